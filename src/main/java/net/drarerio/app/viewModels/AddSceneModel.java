/*
 * Backs the scene editor. It sends the scene and detail requests through the websocket command
 * classes, and the host's replies reach callbacks registered on the helper inherited from
 * RegionViewModel. Sends report only transport errors, which are logged. onclear removes both
 * scene callbacks along with the region one.
 */
package net.drarerio.app.viewModels;

import androidx.lifecycle.Lifecycle;

import net.drarerio.app.dso.cmds.CMDWebSocket;
import net.drarerio.app.dso.cmds.RegionCMD;
import net.drarerio.app.dso.websocket.core.listener.ABReceiveCallBack;
import net.drarerio.app.dso.websocket.core.listener.SendValueCallBack;
import net.drarerio.app.models.SceneModel;
import net.drarerio.app.models.SceneTaskModel;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.utils.exts.Act1;
import net.drarerio.app.utils.exts.Act2;
import net.wd.local.tiptool.util.HintUtil;

/**
 * A scene being created or edited: the host's regions for its place, its stored details, and the
 * save.
 */
public class AddSceneModel extends RegionViewModel<SceneTaskModel> {
    /**
     * Shared by both sends. Success is ignored because the answer arrives as a separate response
     * command. Errors are only logged under this tag.
     */
    private static final SendValueCallBack<Object> LOG_SEND_ERROR = new SendValueCallBack<Object>() {
        @Override
        public void onSuccess(Object data) {
        }

        @Override
        public void onError(int code, String msg) {
            LogUtil.e("AddSceneModel", code + " " + msg);
        }
    };

    public AddSceneModel(Lifecycle lifecycle) {
        super(lifecycle);
    }

    /** callback runs when the host saved the scene; a refusal is shown and leaves the editor open. */
    public void registSceneTask(Act1<Boolean> callback) {
        helper.addCallback(CMDWebSocket.SET_SCENE_INFO_RSP, new ABReceiveCallBack<Object>(lifecycle) {
            @Override
            public void onSuccessData(String cmd, Object data) {
                callback.run(true);
            }

            @Override
            public void failure(String cmd, int code) {
                // Hides the loading hint before showing the code. The callback is not run here.
                HintUtil.hideLoading();
                HintUtil.showHint("场景保存失败 " + code);
            }
        });
    }

    public void SetSceneTask(SceneTaskModel model) {
        // Stored before sending, so getData holds the scene being saved even before the host
        // answers.
        setData(model);
        CMDWebSocket.webToSetSceneTask(model, LOG_SEND_ERROR);
    }

    public void SetSceneDetailRequest(String sceneId) {
        RegionCMD.webToSceneDetailsInfo(sceneId, LOG_SEND_ERROR);
    }

    public void registSceneDetailCallback(Act2<Boolean, SceneModel.ScenesInfoDTO> callback) {
        helper.addCallback(RegionCMD.SCENE_DETAILS_INFO_RSP, new ABReceiveCallBack<SceneModel.ScenesInfoDTO>(lifecycle) {
            @Override
            public void onSuccessData(String cmd, SceneModel.ScenesInfoDTO data) {
                callback.run(true, data);
            }

            @Override
            public void failure(String cmd, int code) {
                // Failure passes null details, so callers must check the flag before reading the
                // data.
                callback.run(false, null);
            }
        });
    }

    @Override
    public void onclear() {
        // super drops the region callback first. Without this call, registered callbacks stay in
        // the helper after the screen is gone.
        super.onclear();
        helper.removeCallback(CMDWebSocket.SET_SCENE_INFO_RSP);
        helper.removeCallback(RegionCMD.SCENE_DETAILS_INFO_RSP);
    }
}
