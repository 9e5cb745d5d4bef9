/*
 * Wraps HTTP calls to the server's third-party device endpoints: fetching an access token, listing
 * a device's channels by serial, and posting a remote control command. Each call builds a
 * parameter map and hands it to CMDUtil with a response lambda. The lambda parses the JSON into a
 * view model and calls the Act2 callback with the parsed code and the model.
 */
package net.drarerio.app.dso.cmds;

import java.util.HashMap;
import java.util.Map;

import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.utils.exts.Act2;
import net.drarerio.app.viewModels.HikChannelViewModel;
import net.drarerio.app.viewModels.HikTokenViewModel;
import net.drarerio.app.viewModels.ViewModelBase;

public class HikCMD {
    private static final String TAG = "HikCMD";

    public static void getAccessToken(Act2<Integer, HikTokenViewModel> act) {
        // No parameters are sent, so the map stays empty.
        Map<String, Object> infoMap = new HashMap<String, Object>();
        CMDUtil.Get("app/thirdDevice/getHikAccessToken", infoMap, json -> {
            // the response carries the access token, so it is not logged
            LogUtil.d(TAG, "getHikAccessToken response received");
            HikTokenViewModel vm = GsonUtil.GsonToBean(json, HikTokenViewModel.class);
            act.run(vm.getCode(), vm);
        });
    }

    public static void getChannels(String deviceSerial, Act2<Integer, HikChannelViewModel> act) {
        Map<String, Object> infoMap = new HashMap<String, Object>();
        infoMap.put("deviceSerial", deviceSerial);
        CMDUtil.Get("app/thirdDevice/getHikChannels", infoMap, json -> {
            // Unlike the token reply, the channel reply is logged in full.
            LogUtil.d(TAG, json);
            HikChannelViewModel vm = GsonUtil.GsonToBean(json, HikChannelViewModel.class);
            act.run(vm.getCode(), vm);
        });
    }
    public static void remoteControl(int deviceThirdId,String cmd,Act2<Integer, ViewModelBase<String>> act){
        Map<String, Object> infomap = new HashMap<>();
        // The command string is sent unchanged, next to the numeric third-party device id.
        infomap.put("deviceThirdId",deviceThirdId);
        infomap.put("cmd",cmd);
        CMDUtil.Post("app/thirdDevice/remoteControl", infomap, json -> {
            LogUtil.d(TAG,json);
            ViewModelBase<String> vm = GsonUtil.GsonToBean(json,ViewModelBase.class);
            act.run(vm.getCode(),vm);
        });
    }
}
