/*
 * Lists, adds, edits and deletes third-party video intercom devices through CMDUtil HTTP calls.
 * Each call builds a parameter map and parses the JSON response into a view model. The parsed code
 * and model go to the caller's Act2. Listing and adding read the device id from the host selected
 * in Session, so a host must be selected before either is called.
 */
package net.drarerio.app.dso.cmds;

import java.util.HashMap;
import java.util.Map;

import net.drarerio.app.dso.Session;
import net.drarerio.app.models.VideoIntercomModel;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.utils.exts.Act2;
import net.drarerio.app.viewModels.VideoIntercomListViewModel;
import net.drarerio.app.viewModels.ViewModelBase;

public class VideoIntercomCMD {
    private static final String TAG = "VideoIntercomCMD";

    /**
     * 获取视频对讲列表
     */
    public static void getVideoIntercomList(Act2<Integer, VideoIntercomListViewModel> act) {
        Map<String, Object> map = new HashMap<>();
        // Session.getSelectHost() is dereferenced directly, so it must return a host at the time
        // of the call.
        map.put("deviceId", Session.getSelectHost().getDeviceId());
        CMDUtil.Get("app/thirdDevice/getDeviceThirdList", map,
                resp -> {
                    // The raw list response is logged at debug level before it is parsed.
                    LogUtil.d(TAG, resp);
                    VideoIntercomListViewModel d = GsonUtil.GsonToBean(resp, VideoIntercomListViewModel.class);
                    act.run(d.getCode(), d);
                });
    }


    /**
     * 删除视频对讲
     */
    public static void deleteVideoIntercom(String deviceThirdId, Act2<Integer, ViewModelBase> act) {
        Map<String, Object> map = new HashMap<>();
        // Only the third-party record id is needed to delete; the host is not sent.
        map.put("deviceThirdId", deviceThirdId);
        CMDUtil.Post("app/thirdDevice/deleteThirdDevice", map, resp -> {
            LogUtil.d("devuser", resp);
            ViewModelBase d = GsonUtil.GsonToBean(resp, ViewModelBase.class);
            act.run(d.getCode(), d);
        });
    }

    /**
     * 添加视频对讲
     */
    public static void addVideoIntercom(VideoIntercomModel model, Act2<Integer, ViewModelBase> act) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSerial", model.getDeviceSerial());
        map.put("validateCode", model.getValidateCode());
        // The host id comes from the session, not the model, so the new intercom is tied to
        // whatever host is selected at that moment.
        map.put("deviceId", Session.getSelectHost().getDeviceId());
        map.put("deviceName", model.getDeviceName());
        map.put("regionDesc", model.getRegionDesc());
        map.put("roomDesc", model.getRoomDesc());
        CMDUtil.Post("app/thirdDevice/addHikVideo", map, resp -> {
            ViewModelBase d = GsonUtil.GsonToBean(resp, ViewModelBase.class);
            act.run(d.getCode(), d);
        });
    }

    /**
     * 修改视频对讲
     */
    public static void updateVideoIntercom(VideoIntercomModel model, Act2<Integer, ViewModelBase> act) {
        Map<String, Object> map = new HashMap<>();
        // The model's id is sent as deviceThirdId; unlike add, the update carries room and region
        // ids as well as their descriptions.
        map.put("deviceThirdId", model.getId());
        map.put("deviceName", model.getDeviceName());
        map.put("roomId", model.getRoomId());
        map.put("roomDesc", model.getRoomDesc());
        map.put("regionId", model.getRegionId());
        map.put("regionDesc", model.getRegionDesc());
        // The channel number is fixed at 1 for every update, whatever the model holds.
        map.put("channelNo", 1);
        CMDUtil.Post("app/thirdDevice/updateDeviceThirdInfo", map, resp -> {
            ViewModelBase d = GsonUtil.GsonToBean(resp, ViewModelBase.class);
            act.run(d.getCode(), d);
        });
    }


}
