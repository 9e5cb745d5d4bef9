/*
 * Sends device and scene control commands over CMDWebSocket and reports their dev_ctrl_rsp and
 * scene_ctrl_rsp replies to the caller. A device command whose attributes need feedback is stored
 * as pending in vid and attr. When the next dev_ctrl_rsp succeeds, those attributes are sent on as
 * a notify with webToNotifyDev and the pending fields are cleared. A failed reply or a failed send
 * clears them without sending. Only one command is pending at a time, and a newer feedback command
 * replaces an older one. registCtrlDev has to be registered for the notify to go out, and
 * unregistHomeWS removes both reply callbacks.
 */
package net.drarerio.app.viewModels;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import java.util.Map;

import net.drarerio.app.dso.cmds.CMDWebSocket;
import net.drarerio.app.dso.websocket.ReceiveCallBackHelper;
import net.drarerio.app.dso.websocket.core.listener.ABReceiveCallBack;
import net.drarerio.app.dso.websocket.core.listener.SendValueCallBack;
import net.drarerio.app.models.WSModel;
import net.drarerio.app.utils.EquipmentConstant;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.utils.exts.Act1;

public class OperatorViewModel extends ViewModelBase {

    public final String TAG = getClass().getSimpleName();
    private Lifecycle mLifecycle;
    private ReceiveCallBackHelper helper;

    public OperatorViewModel(Lifecycle lifecycle) {
        this.mLifecycle = lifecycle;
        this.helper = new ReceiveCallBackHelper();
    }


    /**
     * The caller hears of the reply first; the pending notify, if any, is then sent at most once.
     */
    public void registCtrlDev(Act1<Boolean> callBack) {
        helper.addCallback("dev_ctrl_rsp", new ABReceiveCallBack<WSModel>(mLifecycle) {
            @Override
            public void onSuccessData(String type, WSModel data) {
                callBack.run(true);

                // A reply that arrives with nothing pending, for instance for a command that
                // needed no feedback, only reports success.
                if (!TextUtils.isEmpty(vid) && attr != null) {
                    CMDWebSocket.webToNotifyDev(vid, attr, new SendValueCallBack() {
                        @Override
                        public void onError(int errorCode, String errorMsg) {

                        }

                        @Override
                        public void onSuccess(Object data) {

                        }
                    });

                    // Cleared right after the notify is started, so a later reply cannot resend
                    // the same attributes. The notify's own send result is ignored.
                    vid = null;
                    attr = null;
                }
            }

            @Override
            public void failure(String errMsg, int errorCode) {
                // A refused command is not reported: its pending notify is dropped here, or the
                // next successful reply would send it.
                vid = null;
                attr = null;
                callBack.run(false);
            }
        });
    }

    /**
     * Scene replies carry no pending state and just pass true or false on to the caller.
     */
    public void registCtrlScene(Act1<Boolean> callBack) {
        helper.addCallback("scene_ctrl_rsp", new ABReceiveCallBack<WSModel>(mLifecycle) {
            @Override
            public void onSuccessData(String type, WSModel data) {
                callBack.run(true);
            }

            @Override
            public void failure(String errMsg, int errorCode) {
                callBack.run(false);
            }
        });
    }


    /**
     * Sends the map as a device control to deviceId and only logs the send result. Unlike ctrlDev,
     * it never stores a pending notify.
     */
    public void getMusicList(String deviceId, Map<String, Object> map) {
        CMDWebSocket.webToCtrlDev(deviceId, map, new SendValueCallBack() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                LogUtil.d(TAG, "发送失败--->" + errorCode + "  " + errorMsg);
            }

            @Override
            public void onSuccess(Object data) {
                LogUtil.d(TAG, "发送成功");
            }
        });
    }


    public void ctrlDev(String type, String vid, Map<String, Object> attr) {
        // Only commands with an attribute that EquipmentConstant marks as needing feedback are
        // held for the notify after the reply. They are held before sending, because the reply
        // can be handled before the send is confirmed.
        boolean needFeedBack = false;
        // Stops at the first key that needs feedback. An empty attr map never needs feedback.
        for (String key : attr.keySet()) {
            if (EquipmentConstant.needFeedBack(type, key)) {
                needFeedBack = true;
                break;
            }
        }
        // A command that needs no feedback leaves any earlier pending notify in place, to be sent
        // on the next successful reply.
        if (needFeedBack) {
            this.vid = vid;
            this.attr = attr;
        }
        CMDWebSocket.webToCtrlDev(vid, attr, new SendValueCallBack() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                LogUtil.d(TAG, "发送失败--->" + errorCode + "  " + errorMsg);
                // Not sent, so no reply will come for it.
                if (OperatorViewModel.this.attr == attr) {
                    OperatorViewModel.this.vid = null;
                    OperatorViewModel.this.attr = null;
                }
            }

            @Override
            public void onSuccess(Object data) {
                LogUtil.d(TAG, "发送成功");
            }
        });
    }

    /**
     * The pending notify target and attributes, shared by ctrlDev, its send callback and the
     * dev_ctrl_rsp callback. Both are null when nothing is pending.
     */
    private String vid;
    private Map<String, Object> attr;

    /**
     * Sends a scene command for devId. Its outcome reaches the caller only through
     * registCtrlScene's scene_ctrl_rsp callback.
     */
    public void ctrlScene(String devId) {
        CMDWebSocket.webToCtrlScene(devId, new SendValueCallBack() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                LogUtil.d(TAG, "发送失败--->" + errorCode + "  " + errorMsg);
            }

            @Override
            public void onSuccess(Object data) {
                LogUtil.d(TAG, "发送成功");
            }
        });
    }

    public void unregistHomeWS() {
        helper.removeCallback("dev_ctrl_rsp");

        helper.removeCallback("scene_ctrl_rsp");
    }

}
