/*
 * Manages the third-party cameras registered under the selected host and fetches the URLs and
 * access token needed to view them, all over HTTP through CMDUtil. Listing and adding take the
 * host's deviceId from Session at call time, while updating and deleting identify a camera by its
 * third-party id. Each reply is parsed with GsonUtil into a view model, whose code and model go to
 * the Act2 callback. The live and playback URL requests take an access token from the caller
 * rather than fetching one themselves.
 */
package net.drarerio.app.dso.cmds;

import java.util.HashMap;
import java.util.Map;

import net.drarerio.app.dso.Session;
import net.drarerio.app.models.MonitorModel;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.utils.exts.Act2;
import net.drarerio.app.viewModels.MonitorListViewModel;
import net.drarerio.app.viewModels.ViewModelBase;

public class MonitorCMD {
    private static final String TAG = "MonitorCMD";

    public static void getMonitorList(Act2<Integer, MonitorListViewModel> act) {
        Map<String, Object> infoMap = new HashMap<String, Object>();
        // A host must be selected, since the result of getSelectHost() is dereferenced directly.
        infoMap.put("deviceId", Session.getSelectHost().getDeviceId());
        CMDUtil.Get("app/thirdDevice/getDeviceThirdList", infoMap, json -> {
            LogUtil.d(TAG, json);
            MonitorListViewModel vm = GsonUtil.GsonToBean(json, MonitorListViewModel.class);
            act.run(vm.getCode(), vm);
        });
    }

    public static void deleteMonitor(String deviceThirdId, Act2<Integer, ViewModelBase> act) {

        Map<String, Object> infomap = new HashMap<>();
        infomap.put("deviceThirdId", deviceThirdId);

        CMDUtil.Post("app/thirdDevice/deleteThirdDevice", infomap, json -> {
            // Logs under the literal tag monitor_dbg rather than TAG.
            LogUtil.d("monitor_dbg", json);
            ViewModelBase vm = GsonUtil.GsonToBean(json, ViewModelBase.class);
            act.run(vm.getCode(), vm);
        });
    }

    public static void addMonitor(MonitorModel model, Act2<Integer, ViewModelBase> act) {

        Map<String, Object> infomap = new HashMap<>();
        infomap.put("deviceSerial", model.getDeviceSerial());
        infomap.put("validateCode", model.getValidateCode());
        // The host deviceId comes from Session, not from the model, so the camera is always added
        // under the currently selected host.
        infomap.put("deviceId", Session.getSelectHost().getDeviceId());
        infomap.put("deviceName", model.getDeviceName());
        infomap.put("regionDesc", model.getRegionDesc());
        infomap.put("roomDesc", model.getRoomDesc());

        CMDUtil.Post("app/thirdDevice/addYsCamera", infomap, json -> {
            ViewModelBase vm = GsonUtil.GsonToBean(json, ViewModelBase.class);
            act.run(vm.getCode(), vm);
        });
    }

    public static void updateMonitor(MonitorModel model, Act2<Integer, ViewModelBase> act) {
        Map<String, Object> infomap = new HashMap<>();
        // The model's id is sent as deviceThirdId, and channelNo is fixed at 1 whatever the model
        // holds.
        infomap.put("deviceThirdId", model.getId());
        infomap.put("deviceName", model.getDeviceName());
        infomap.put("roomId", model.getRoomId());
        infomap.put("roomDesc", model.getRoomDesc());
        infomap.put("regionId", model.getRegionId());
        infomap.put("regionDesc", model.getRegionDesc());
        infomap.put("channelNo", 1);
        CMDUtil.Post("app/thirdDevice/updateDeviceThirdInfo", infomap, json -> {
            ViewModelBase vm = GsonUtil.GsonToBean(json, ViewModelBase.class);
            act.run(vm.getCode(), vm);
        });
    }

    public static void getYsCameraLiveUrl(String cameraId, int protocol, String accessToken, int channelNo, Act2<Integer, ViewModelBase<String>> act) {
        Map<String, Object> infomap = new HashMap<String, Object>();
        infomap.put("cameraId", cameraId);
        infomap.put("protocol", protocol);
        // The access token is sent under the key code.
        infomap.put("code", accessToken);
        infomap.put("channelNo", channelNo);
        CMDUtil.Get("app/thirdDevice/getYsCameraLiveUrl", infomap, json -> {
            ViewModelBase vm = GsonUtil.GsonToBean(json, ViewModelBase.class);
            act.run(vm.getCode(), vm);
        });
    }

    public static void getYs7AccessToken(Act2<Integer, ViewModelBase<String>> act) {
        Map<String, Object> infoMap = new HashMap<String, Object>();
        CMDUtil.Get("app/thirdDevice/getYs7AccessToken", infoMap, json -> {
            ViewModelBase vm = GsonUtil.GsonToBean(json, ViewModelBase.class);
            // The callback runs before the log line, so the code is logged only after the caller
            // has been handed the result.
            act.run(vm.getCode(), vm);
            // the token itself is not logged
            LogUtil.d(TAG, "getYs7AccessToken code=" + vm.getCode());
        });
    }

    public static void getYsCameraBackUrl(String cameraId, int protocol, String accessToken, String startTime, String stopTime, int quality, int channelNo, Act2<Integer, ViewModelBase<String>> act) {
        Map<String, Object> infomap = new HashMap<String, Object>();
        infomap.put("cameraId", cameraId);
        infomap.put("protocol", protocol);
        infomap.put("code", accessToken);
        // Start and stop times are passed on as the caller's strings, without parsing or
        // validation.
        infomap.put("startTime", startTime);
        infomap.put("stopTime", stopTime);
        infomap.put("quality", quality);
        infomap.put("channelNo", channelNo);
        CMDUtil.Get("app/thirdDevice/getYsCameraBackUrl", infomap, json -> {
            ViewModelBase vm = GsonUtil.GsonToBean(json, ViewModelBase.class);
            act.run(vm.getCode(), vm);
        });
    }
}
