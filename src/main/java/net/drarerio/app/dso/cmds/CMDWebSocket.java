/*
 * Builds the WebSocket requests the app sends to the selected host and hands them to the shared
 * WsMessageManager singleton. Each method fills a SendMessage with a method name from the
 * constants below, a fixed seq value and, where needed, an info payload built from its arguments
 * as a model object or a HashMap. Every method except webToLogin passes its message to sendMessage
 * together with the caller's SendValueCallBack. webToLogin instead stores a SendListener on the
 * manager and then calls login. Host details are read from Session at call time rather than kept
 * here.
 */
package net.drarerio.app.dso.cmds;

import com.blankj.utilcode.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

import net.drarerio.app.dso.Session;
import net.drarerio.app.dso.websocket.WsMessageManager;
import net.drarerio.app.dso.websocket.core.listener.SendListener;
import net.drarerio.app.dso.websocket.core.listener.SendValueCallBack;
import net.drarerio.app.dso.websocket.result.SendMessage;
import net.drarerio.app.models.SceneTaskModel;
import net.drarerio.app.models.TimeTaskModel;
import net.drarerio.app.models.WSEnterModel;
import net.drarerio.app.models.WebLoginInfoModel;
import net.drarerio.app.utils.LogUtil;

public class CMDWebSocket {
    private static final String TAG = CMDWebSocket.class.getSimpleName();
    public String                url;
    public Map<String, String>   data;
    /**
     * Request method names placed in SendMessage; each response name in this class is the same
     * string with _rsp appended, for example login becomes login_rsp.
     */
    public static final String METHOD_LOGIN     = "login";       //登录
    public static final String REGION_INFO      = "get_region_info";       //制式
    public static final String SCENE_LIST       = "get_scene_list";      //场景列表
    public static final String DEV_CTRL         = "dev_ctrl";       //控制设备
    public static final String SCENE_CTRL       = "scene_ctrl";       //控制场景
    public static final String METHOD_LOGIN_RSP = "login_rsp";       //登录
    public static final String REGION_INFO_RSP  = "get_region_info_rsp";       //制式
    public static final String SCENE_LIST_RSP   = "get_scene_list_rsp";      //场景列表
    public static final String DEV_CTRL_RSP    = "dev_ctrl_rsp";       //控制设备
    public static final String SCENE_CTRL_RSP   = "scene_ctrl_rsp";       //控制场景


    /**
     * Host object requests: the first is sent with a region id and room id, the second with a
     * class value; both have matching _rsp names.
     */
    public static final String HOME_OBJECTS_INFO     = "sub_host_objects_by_region";       //类型列表
    public static final String HOST_OBJECTS_INFO     = "get_host_object_list";       //类型列表
    public static final String HOME_OBJECTS_INFO_RSP = "sub_host_objects_by_region_rsp";       //类型
    public static final String HOST_OBJECTS_INFO_RSP = "get_host_object_list_rsp";          //类型列表（响应）


    /**
     * Method name used by webToNotifyDev with a vid and attr payload; unlike the other names it
     * has no _rsp counterpart in this class.
     */
    public static final String NOTITY_DEV = "status_notify";         //上报信息

    public static final String TIMED_TASK_LIST     = "get_timed_task";         //定时任务
    public static final String TIMED_TASK_LIST_RSP = "get_timed_task_rsp";         //定时任务
    public static final String TIMED_TASK_ADD      = "set_timed_task";       //定时任务
    public static final String TIMED_TASK_ADD_RSP  = "set_timed_task_rsp";         //定时任务（响应）
    public static final String TIMED_TASK_DEL      = "delete_timed_task";      //定时删除
    public static final String TIMED_TASK_DEL_RSP  = "delete_timed_task_rsp";         //定时删除（响应）


    public static final String SET_SCENE_INFO     = "set_scene_info";      //场景设置
    public static final String SET_SCENE_INFO_RSP = "set_scene_info_rsp";            //场景设置（响应）


    public static final String TIMED_TASK_ENABLE     = "enable_disable_timed_task";      //定时启用禁用
    public static final String TIMED_TASK_ENABLE_RSP = "enable_disable_timed_task_rsp";            //定时启用禁用（响应）

    /**
     * Used by webToLocalLogin, which sends a username and passwd through the general sendMessage
     * path rather than the login listener path.
     */
    public static final String LOCAL_LOGIN     = "auth";      //当前地址登录
    public static final String LOCAL_LOGIN_RSP = "auth_rsp";            //当前地址登录


//------------------------------------------获取信息---------------------------------------------------

    /**
     * 登录
     * netDrarerioUser转web
     */
    public static void webToLogin(SendListener loginListener) {
        // Every field is read from Session.getSelectHost() at call time, and the result is
        // dereferenced directly five times, so a host must already be selected.
        WebLoginInfoModel webLoginInfoModel = new WebLoginInfoModel();
        webLoginInfoModel.setSn(Session.getSelectHost().getSn());
        webLoginInfoModel.setCop_ver(Session.getSelectHost().getCopVer());
        webLoginInfoModel.setHost_type(Session.getSelectHost().getHostType());
        webLoginInfoModel.setHost_location(Session.getSelectHost().getHostLocation());
        webLoginInfoModel.setHost_ver(Session.getSelectHost().getHostVer());
        // The login request uses seq 1, the same fixed value that webToRegionInfo and
        // webToLocalLogin use.
        SendMessage<WebLoginInfoModel> sendMessage = new SendMessage<>();
        sendMessage.setInfo(webLoginInfoModel);
        sendMessage.setMethod(METHOD_LOGIN);
        sendMessage.setSeq(1);
        // The listener is stored on the shared manager before login is called, so the manager
        // already holds it when the request goes out; this path takes no SendValueCallBack.
        WsMessageManager.getInstance().setLoginListener(loginListener);
        WsMessageManager.getInstance().login(sendMessage);

    }


    /**
     * 区域信息
     */
    public static void webToRegionInfo(SendValueCallBack valueCallBack) {
        // No info is set, so the request carries only the method name and seq.
        SendMessage<String> sendMessage = new SendMessage<>();
        sendMessage.setMethod(REGION_INFO);
        sendMessage.setSeq(1);
        WsMessageManager.getInstance().sendMessage(sendMessage, valueCallBack);
    }

    /**
     * 按区域订阅 sub_host_objects_by_region
     */
    public static void webToHomeObjectsInfo(String region_id, String room_id, SendValueCallBack valueCallBack) {
        // Both ids are stored in the model without any check.
        WSEnterModel wsEnterModel = new WSEnterModel();
        wsEnterModel.setRegion_id(region_id);
        wsEnterModel.setRoom_id(room_id);

        SendMessage<WSEnterModel> sendMessage = new SendMessage<>();
        sendMessage.setInfo(wsEnterModel);
        sendMessage.setMethod(HOME_OBJECTS_INFO);
        // Seq 16 is also used by the scene list, host object list and dev_ctrl requests, so the
        // value alone does not tell these requests apart.
        sendMessage.setSeq(16);


        WsMessageManager.getInstance().sendMessage(sendMessage, valueCallBack);
    }

    /**
     * 场景列表 get_scene_list
     */
    public static void webToScenList(SendValueCallBack valueCallBack) {


        // Like the region request, the scene list sends no info payload.
        SendMessage<String> sendMessage = new SendMessage<>();
        sendMessage.setMethod(SCENE_LIST);
        sendMessage.setSeq(16);


        WsMessageManager.getInstance().sendMessage(sendMessage, valueCallBack);
    }
    /**
     * 定时任务列表
     */
    public static void webToTimedTaskList(SendValueCallBack valueCallBack) {
        // No payload is set, and seq 131 is used only by this request in this class.
        SendMessage<String> sendMessage = new SendMessage<>();
        sendMessage.setMethod(TIMED_TASK_LIST);
        sendMessage.setSeq(131);


        WsMessageManager.getInstance().sendMessage(sendMessage, valueCallBack);
    }


    /**
     * 定时任务删除
     */
    public static void webToDELTimedTask(String rule_id, SendValueCallBack valueCallBack) {
        // Only rule_id is set on the model, so it is the sole value sent with the delete request.
        WSEnterModel wsEnterModel = new WSEnterModel();
        wsEnterModel.setRule_id(rule_id);

        SendMessage<WSEnterModel> sendMessage = new SendMessage<>();
        sendMessage.setInfo(wsEnterModel);


        sendMessage.setInfo(wsEnterModel);
        sendMessage.setMethod(TIMED_TASK_DEL);
        sendMessage.setSeq(7);


        WsMessageManager.getInstance().sendMessage(sendMessage, valueCallBack);
    }

    /**
     * 定时任务启用禁用 rule_id
     */
    public static void webToEnableTimedTask(String rule_id, String active, SendValueCallBack valueCallBack) {
        // The active flag is sent as a String exactly as the caller passes it, with no conversion
        // or check. This request shares seq 7 with the delete request.
        WSEnterModel wsEnterModel = new WSEnterModel();

        wsEnterModel.setRule_id(rule_id);
        wsEnterModel.setActive(active);

        SendMessage<WSEnterModel> sendMessage = new SendMessage<>();
        sendMessage.setInfo(wsEnterModel);
        sendMessage.setMethod(TIMED_TASK_ENABLE);
        sendMessage.setSeq(7);


        WsMessageManager.getInstance().sendMessage(sendMessage, valueCallBack);
    }

    /**
     * 定时任务添加
     */
    public static void webToSetTimedTask(TimeTaskModel model, SendValueCallBack valueCallBack) {

        // The caller's TimeTaskModel becomes the info payload as is, so every field to send must
        // already be filled in.
        SendMessage<TimeTaskModel> sendMessage = new SendMessage<>();
        sendMessage.setInfo(model);
        sendMessage.setMethod(TIMED_TASK_ADD);
        sendMessage.setSeq(133);


        WsMessageManager.getInstance().sendMessage(sendMessage, valueCallBack);
    }

    /**
     * 场景设置 set_scene_info
     */
    public static void webToSetSceneTask(SceneTaskModel model, SendValueCallBack valueCallBack) {

        // The SceneTaskModel is sent unchanged as the payload with seq 17, a value no other
        // request in this class uses.
        SendMessage<SceneTaskModel> sendMessage = new SendMessage<>();
        sendMessage.setInfo(model);
        sendMessage.setMethod(SET_SCENE_INFO);
        sendMessage.setSeq(17);


        WsMessageManager.getInstance().sendMessage(sendMessage, valueCallBack);
    }
    /**
     * 按类型获取主机对象列表 get_host_object_list
     */
    public static void webToHostObjectsInfo(String v_class, SendValueCallBack valueCallBack) {

        // The payload is a one-entry map whose key is the literal string class, holding the
        // caller's v_class value.
        Map<String, String> map = new HashMap<String, String>();
        map.put("class", v_class);
        SendMessage<Map<String, String>> sendMessage = new SendMessage<>();
        sendMessage.setInfo(map);
        sendMessage.setMethod(HOST_OBJECTS_INFO);
        sendMessage.setSeq(16);


        WsMessageManager.getInstance().sendMessage(sendMessage, valueCallBack);
    }

    //------------------------------------------控制---------------------------------------------

    /**
     * 控制 dev_ctrl
     */
    public static void webToCtrlDev(String vid, Map<String, Object> attr, SendValueCallBack valueCallBack) {
        // The attr map is nested as a single value under attr next to vid, so its own entries are
        // not flattened into the payload.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("vid", vid);
        map.put("attr", attr);


        SendMessage<Map> sendMessage = new SendMessage<>();
        sendMessage.setInfo(map);
        sendMessage.setMethod(DEV_CTRL);
        sendMessage.setSeq(16);
        // The whole message, including the attr values, is logged as JSON through LogUtils before
        // it is sent.
        LogUtils.json("webToCtrlDev",sendMessage);

        LogUtil.d(TAG, "sendMessage--------------------------");
        WsMessageManager.getInstance().sendMessage(sendMessage, valueCallBack);
    }

    /**
     * 控制场景
     */
    public static void webToCtrlScene(String scene_id, SendValueCallBack valueCallBack) {
        // A one-entry map with scene_id is the whole payload; seq 9 is used only here.
        Map<String, String> map = new HashMap<String, String>();
        map.put("scene_id", scene_id);
        SendMessage<Map> sendMessage = new SendMessage<>();
        sendMessage.setInfo(map);
        sendMessage.setMethod(SCENE_CTRL);
        sendMessage.setSeq(9);
        WsMessageManager.getInstance().sendMessage(sendMessage, valueCallBack);
    }

    //------------------------------------------上报---------------------------------------------
    /**
     * 上报信息（推送） status_notify
     */
    public static void webToNotifyDev(String vid, Map<String, Object> attr, SendValueCallBack valueCallBack) {
        // Builds the same vid and attr payload as webToCtrlDev, but under the notify method name
        // and seq 123.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("vid", vid);
        map.put("attr", attr);
        SendMessage<Map> sendMessage = new SendMessage<>();
        sendMessage.setInfo(map);
        sendMessage.setMethod(NOTITY_DEV);
        sendMessage.setSeq(123);
        WsMessageManager.getInstance().sendMessage(sendMessage, valueCallBack);

    }

    //auth
    public static void webToLocalLogin(String username, String passwd, SendValueCallBack valueCallBack) {
        // The credentials go into a plain map under username and passwd and are sent with seq 1
        // through sendMessage, so the caller's valueCallBack is handed to the manager instead of a
        // login listener.
        Map<String, String> map = new HashMap<String, String>();
        map.put("username", username);
        map.put("passwd", passwd);
        SendMessage<Map> sendMessage = new SendMessage<>();
        sendMessage.setInfo(map);
        sendMessage.setMethod(LOCAL_LOGIN);
        sendMessage.setSeq(1);
        WsMessageManager.getInstance().sendMessage(sendMessage, valueCallBack);

    }
}
