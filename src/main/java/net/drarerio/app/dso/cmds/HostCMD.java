/*
 * Sends the app's host account requests over HTTP through CMDUtil. These cover listing and binding
 * hosts, managing the users and extension users allowed on a host, reading and clearing alarm
 * messages, and updating a host's name and password. Every method follows the same pattern: put
 * its arguments into a HashMap, call CMDUtil.Get or CMDUtil.Post with an endpoint path, parse the
 * JSON reply with GsonUtil into a view model, and pass the model's code and the model to the Act2
 * callback. Nothing is stored between calls, so any ordering, such as the two binding steps, is
 * left to the caller.
 */
package net.drarerio.app.dso.cmds;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.exts.Act2;
import net.drarerio.app.viewModels.AdminViewModel;
import net.drarerio.app.viewModels.AlarmListViewModel;
import net.drarerio.app.viewModels.HostListViewModel;
import net.drarerio.app.viewModels.HostViewModel;
import net.drarerio.app.viewModels.ViewModelBase;

public class HostCMD {
    /*
     * 获取主机列表
     * */
    public static void getHostList(Act2<Integer, HostListViewModel> act) {
        // A fresh empty map is passed, so the list request carries no parameters.
        CMDUtil.Get("app/device/list", new HashMap<>(), json -> {
            HostListViewModel vm = GsonUtil.GsonToBean(json, HostListViewModel.class);
            act.run(vm.getCode(), vm);
        });
    }


    /*
     * 添加主机
     * */
    public static void bindStep1(String sn, Act2<Integer, ViewModelBase> act) {
        Map<String, Object> infomap = new HashMap<>();
        // Only the serial number is sent, and the reply is parsed into the plain ViewModelBase.
        infomap.put("sn", sn);
        CMDUtil.Post("app/device/bindStep1", infomap, json -> {
            ViewModelBase vm = GsonUtil.GsonToBean(json, ViewModelBase.class);
            act.run(vm.getCode(), vm);
        });
    }

    public static void bindStep2(String code, Act2<Integer, HostViewModel> act) {
        Map<String, Object> infomap = new HashMap<>();
        // Sends the single code value and parses the reply into a HostViewModel rather than the
        // base model.
        infomap.put("code", code);
        CMDUtil.Post("app/device/bindStep2", infomap, json -> {
            HostViewModel vm = GsonUtil.GsonToBean(json, HostViewModel.class);
            act.run(vm.getCode(), vm);
        });
    }

    /*
     *权限相关
     * */
    public static void getUserList(long deviceId, Act2<Integer, AdminViewModel> act) {
        Map<String, Object> infomap = new HashMap<>();
        // The device id is sent as a long, and the reply is parsed into AdminViewModel, the same
        // type used for the extension user list.
        infomap.put("deviceId", deviceId);
        CMDUtil.Get("app/device/userList", infomap, json -> {
            AdminViewModel vm = GsonUtil.GsonToBean(json, AdminViewModel.class);
            act.run(vm.getCode(), vm);
        });
    }

    public static void transferAdmin(long relaId, Act2<Integer, ViewModelBase> act) {
        Map<String, Object> infomap = new HashMap<>();
        infomap.put("relaId", relaId);
        CMDUtil.Post("app/device/updateMain", infomap, json -> {
            ViewModelBase vm = GsonUtil.GsonToBean(json, ViewModelBase.class);
            act.run(vm.getCode(), vm);
        });
    }

    public static void unbindAdmin(long relaId, Act2<Integer, ViewModelBase> act) {
        // transferAdmin and unbindAdmin send the same single relaId payload and differ only in
        // endpoint path.
        Map<String, Object> infomap = new HashMap<>();
        infomap.put("relaId", relaId);
        CMDUtil.Post("app/device/unbind", infomap, json -> {
            ViewModelBase vm = GsonUtil.GsonToBean(json, ViewModelBase.class);
            act.run(vm.getCode(), vm);
        });
    }

    /*
     *   relaId 更新时需要
     *   deviceId 设备id
     *   tel 手机号码
     *   remark 用户昵称
     *   tag 分组
     *   roomIds 附加权限的房间id号 ；以逗号分隔，为空表示没有权限；如果不填则不更改
     *   securityPerm 0 无权限，1 观察者，2 代理者 4不变
     *   scenePerm 0 无权限，1 执行者，2 编辑者 4不变
     * */
    public static void authUser(long relaId, long deviceId, String tel, String remark, String tag, String tagColor, String roomIds,
                                int securityPerm, int scenePerm, Act2<Integer, ViewModelBase> act) {
        // All nine values go into the map unconditionally, including null strings. None of them is
        // range-checked here, so a securityPerm of 3, for example, is sent as 3.
        Map<String, Object> infomap = new HashMap<>();
        infomap.put("relaId", relaId);
        infomap.put("deviceId", deviceId);
        infomap.put("tel", tel);
        infomap.put("remark", remark);
        infomap.put("tag", tag);
        infomap.put("tagColor", tagColor);
        infomap.put("roomIds", roomIds);
        infomap.put("securityPerm", securityPerm);
        infomap.put("scenePerm", scenePerm);

        CMDUtil.Post("app/device/authUser", infomap, json -> {
            ViewModelBase vm = GsonUtil.GsonToBean(json, ViewModelBase.class);
            act.run(vm.getCode(), vm);
        });
    }

    /*
     *扩展用户相关
     * */
    public static void getExtendUserList(long deviceId, Act2<Integer, AdminViewModel> act) {
        Map<String, Object> infomap = new HashMap<>();
        infomap.put("deviceId", deviceId);
        // Same request shape as getUserList, sent to the extension user endpoint.
        CMDUtil.Get("app/device/extendUserList", infomap, json -> {
            AdminViewModel vm = GsonUtil.GsonToBean(json, AdminViewModel.class);
            act.run(vm.getCode(), vm);
        });
    }

    /*
     *   relaId 更新时需要
     *   deviceId 设备号
     *   tel 用户id
     *   remark 用户昵称
     *   extendNo 扩展用户编号 0~9
     *   tag 分组
     *   roomIds 附加权限的房间id号 ；以逗号分隔，为空表示没有权限；如果不填则不更改
     *   securityPerm 0 无权限，1 观察者，2 代理者 4不变
     *   scenePerm 0 无权限，1 执行者，2 编辑者 4不变
     * */
    public static void authExtendUser(long relaId, long deviceId, String tel, String remark, int extendNo,
                                      String tag, String tagColor, String roomIds,
                                      int securityPerm, int scenePerm, Act2<Integer, ViewModelBase> act) {
        Map<String, Object> infomap = new HashMap<>();
        infomap.put("relaId", relaId);
        infomap.put("deviceId", deviceId);
        infomap.put("tel", tel);
        infomap.put("remark", remark);
        // extendNo is sent as given, with no check of its range.
        infomap.put("extendNo", extendNo);
        infomap.put("tag", tag);
        infomap.put("tagColor", tagColor);
        infomap.put("roomIds", roomIds);
        infomap.put("securityPerm", securityPerm);
        infomap.put("scenePerm", scenePerm);

        CMDUtil.Post("app/device/authExtendUser", infomap, json -> {
            ViewModelBase vm = GsonUtil.GsonToBean(json, ViewModelBase.class);
            act.run(vm.getCode(), vm);
        });
    }

    public static void updateExtendUserPwd(String name,String pwd, Act2<Integer,ViewModelBase> act) {
        Map<String, Object> infomap = new HashMap<>();
        // TextUtils.isEmpty is true for both null and empty text, so such values are left out of
        // the map. With name empty and pwd set, only pwd is sent; with both empty, the map is
        // posted with no entries.
        if(!TextUtils.isEmpty((pwd))){
            infomap.put("pwd", pwd);
        }
        if(!TextUtils.isEmpty((name))){
            infomap.put("name", name);
        }

        CMDUtil.Post("app/device/authExtendUser/pwdUpdate", infomap, json -> {
            ViewModelBase vm = GsonUtil.GsonToBean(json, ViewModelBase.class);
            act.run(vm.getCode(), vm);
        });
    }

    public static void removeExtendUser(long relaId, Act2<Integer, ViewModelBase> act) {
        Map<String, Object> infomap = new HashMap<>();
        infomap.put("relaId", relaId);
        // Removes an extension user by relaId alone, like unbindAdmin but on the extension user
        // path.
        CMDUtil.Post("app/device/authExtendUser/remove", infomap, json -> {
            ViewModelBase vm = GsonUtil.GsonToBean(json, ViewModelBase.class);
            act.run(vm.getCode(), vm);
        });
    }

    /*
     * 获取消息列表
     * */
    public static void alarm_list(String sn, Act2<Integer, AlarmListViewModel> act) {
        Map<String, Object> infomap = new HashMap<>();
        // The alarm list and clear requests both carry only the host serial number, one as a GET
        // and the other as a POST.
        infomap.put("sn",sn);

        CMDUtil.Get("app/alarm/list", infomap, json -> {
            AlarmListViewModel vm = GsonUtil.GsonToBean(json, AlarmListViewModel.class);
            act.run(vm.getCode(), vm);
        });
    }

    public static void delete_alarm_list(String sn, Act2<Integer, ViewModelBase> act) {
        Map<String, Object> infomap = new HashMap<>();
        infomap.put("sn",sn);

        CMDUtil.Post("app/alarm/clear", infomap, json -> {
            ViewModelBase vm = GsonUtil.GsonToBean(json, ViewModelBase.class);
            act.run(vm.getCode(), vm);
        });
    }

    /*
    * 更改
    * */
    public static void updateInfo(String name,String pwd,long deviceId, Act2<Integer, ViewModelBase> act){
        Map<String, Object> infomap = new HashMap<>();
        // Uses the same omission rule as updateExtendUserPwd for pwd and name, but deviceId is
        // always added, so a call with both empty still posts deviceId alone.
        if(!TextUtils.isEmpty((pwd))){
            infomap.put("pwd", pwd);
        }
        if(!TextUtils.isEmpty((name))){
            infomap.put("name", name);
        }
        infomap.put("deviceId", deviceId);
        CMDUtil.Post("app/device/updateInfo", infomap, json -> {
            ViewModelBase vm = GsonUtil.GsonToBean(json, ViewModelBase.class);
            act.run(vm.getCode(), vm);
        });
    }
}
