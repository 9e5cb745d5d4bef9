/*
 * Loads the monitor list once and caches it in data, and passes the single requests to MonitorCMD:
 * deleting a monitor, fetching live and playback stream URLs, and fetching an access token. Server
 * messages become hints only when they are non-empty. The URL and token methods call back only on
 * success, so on failure the caller hears nothing.
 */
package net.drarerio.app.viewModels;

import android.text.TextUtils;

import net.drarerio.app.dso.cmds.MonitorCMD;
import net.drarerio.app.models.MonitorModel;
import net.drarerio.app.utils.exts.Act1;
import net.wd.local.tiptool.util.HintUtil;

public class MonitorListViewModel extends ListViewModelBase<MonitorModel> {

    public void getMonitorList(Act1<Boolean> callBack) {
        // A loaded list is reused without a network call; data has to be null again before the
        // list is fetched anew.
        if (data != null) {
            callBack.run(true);
            return;
        }

        MonitorCMD.getMonitorList((code, model) -> {
            if (code == 0) {
                data = model.getData();
                callBack.run(true);
            } else {
                if (!TextUtils.isEmpty(model.getMsg())) {
                    HintUtil.showHint(model.getMsg());
                }
                // Unlike LoginViewModel, failures here always run the callback with false, whether
                // or not the message is empty.
                callBack.run(false);
            }
        });
    }

    public void deleteMonitor(String monitor, Act1<Boolean> callBack) {
        MonitorCMD.deleteMonitor(monitor, (code, model) -> {
            if (code == 0) {
                callBack.run(true);
            } else {
                if (!TextUtils.isEmpty(model.getMsg())) {
                    HintUtil.showHint(model.getMsg());
                }
                callBack.run(false);
            }
        });
    }

    public void getYsCameraLiveUrl(String ysCameraId, int protocol, String verifyCode, int channelNo, Act1<String> callBack) {
        MonitorCMD.getYsCameraLiveUrl(ysCameraId, protocol, verifyCode, channelNo, (code, model) -> {
            // Success is judged by the model's own code, not by the outer code. A null model, or a
            // non-zero model code, leaves the callback uncalled.
            if (model != null) {
                if (model.getCode() == 0) {
                    callBack.run(model.getData());
                } else {
                    if (!TextUtils.isEmpty(model.getMsg())) {
                        HintUtil.showHint(model.getMsg());
                    }
                }

            }
        });
    }

    public void getYs7AccessToken(Act1<String> callBack) {
        MonitorCMD.getYs7AccessToken((code, model) -> {
            // No code is checked here: any non-null model's data is handed on, even when that data
            // is null.
            if (model != null) {
                callBack.run(model.getData());
            }
        });
    }

    public void getYsCameraBackUrl(String ysCameraId, int protocol, String verifyCode,String startTime , String endTime , int quality, int channelNo, Act1<String> callBack){
        MonitorCMD.getYsCameraBackUrl(ysCameraId, protocol, verifyCode,startTime, endTime, quality, channelNo, (code, model) -> {
            // Here the outer code decides. On failure a hint is shown (the message is not checked
            // for emptiness) and the callback is skipped.
            if (code != 0) {
                if (model != null) {
                    HintUtil.showHint(model.getMsg());
                }
                return;
            }
            if (model != null) {
                callBack.run(model.getData());
            }
        });
    }
}
