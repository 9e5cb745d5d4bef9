/*
 * Fetches electricity energy figures for one device on the selected host over HTTP GET through
 * CMDUtil, sending the host sn, the device vid and a type. The JSON reply is parsed into an
 * ElectricViewModel, and its code together with the model is passed to the Act2 callback. Only the
 * total-energy request logs the raw reply.
 */
package net.drarerio.app.dso.cmds;

import java.util.HashMap;
import java.util.Map;

import net.drarerio.app.dso.Session;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.utils.exts.Act2;
import net.drarerio.app.viewModels.ElectricViewModel;

public class ElectricCMD {
    private static final String TAG = "ElectricCMD";

    public static void getTotalEnergy(String vid, int type, Act2<Integer, ElectricViewModel> act) {
        // The sn comes from Session at call time, so a host must be selected before either request
        // is made.
        Map<String, Object> infoMap = new HashMap<String, Object>();
        infoMap.put("sn", Session.getSelectHost().getSn());
        infoMap.put("vid", vid);
        infoMap.put("type", type);
        CMDUtil.Get("app/elec/getCurrrentTotalEnergy", infoMap, json -> {
            LogUtil.d(TAG, "getCurrrentTotalEnergy -------------------- " + json);
            ElectricViewModel vm = GsonUtil.GsonToBean(json, ElectricViewModel.class);
            act.run(vm.getCode(), vm);
        });
    }

    public static void getEnergy(String vid, int type, Act2<Integer, ElectricViewModel> act) {
        Map<String, Object> infoMap = new HashMap<String, Object>();
        infoMap.put("sn", Session.getSelectHost().getSn());
        infoMap.put("vid", vid);
        infoMap.put("type", type);
        CMDUtil.Get("app/elec/getEnergy", infoMap, json -> {
            ElectricViewModel vm = GsonUtil.GsonToBean(json, ElectricViewModel.class);
            act.run(vm.getCode(), vm);
        });
    }
}
