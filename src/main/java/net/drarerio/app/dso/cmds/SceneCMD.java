/*
 * Builds scene requests to the gateway and sends them through the shared WsMessageManager
 * singleton; the icon list is the one exception and goes over HTTP through CMDUtil. Each websocket
 * helper creates a new SendMessage and sets its method name and a fixed sequence number. The
 * delete helper also attaches a payload. The message and the caller's callback then go to the
 * manager. The _RSP constants hold the method names of the matching replies.
 */
package net.drarerio.app.dso.cmds;

import java.util.HashMap;
import java.util.Map;

import net.drarerio.app.dso.websocket.WsMessageManager;
import net.drarerio.app.dso.websocket.core.listener.SendValueCallBack;
import net.drarerio.app.dso.websocket.result.SendMessage;
import net.drarerio.app.models.SceneId;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.exts.Act2;
import net.drarerio.app.viewModels.SelectIconModel;

/**
 * 场景相关的网关指令与网络请求
 */
public class SceneCMD {

    private static final String TAG = SceneCMD.class.getSimpleName();
    public String url;         //请求地址
    public Map<String, String> data; //参数

    /**
     * 网关请求场景配置
     */
    public static final String SCENES_CONFIG_INFO = "get_scenes_config_info";
    public static final String SCENES_CONFIG_INFO_RSP = "get_scenes_config_info_rsp";

    public static void webToScenesConfigInfo(SendValueCallBack back) {
        SendMessage sendMessage = new SendMessage();
        sendMessage.setMethod(SceneCMD.SCENES_CONFIG_INFO);
        // The config request and the list request both use seq 16, so the seq value alone does not
        // tell their replies apart.
        sendMessage.setSeq(16);
        WsMessageManager.getInstance().sendMessage(sendMessage, back);
    }

    /**
     * 网关请求场景列表
     */
    public static final String SCENES_LIST_INFO = "get_scene_list";
    public static final String SCENES_LIST_RSP = "get_scene_list_rsp";

    public static void webToSceneList(SendValueCallBack back) {
        SendMessage sendMessage = new SendMessage();
        sendMessage.setMethod(SceneCMD.SCENES_LIST_INFO);
        sendMessage.setSeq(16);
        WsMessageManager.getInstance().sendMessage(sendMessage, back);
    }

    /**
     * 获取图标列表
     */
    public static void icon_list(Act2<Integer, SelectIconModel> act) {
        // GET with no query parameters; the response string is parsed into a SelectIconModel, and
        // its code is passed to the callback along with the whole model.
        CMDUtil.Get("app/icon/list", new HashMap<>(), resp -> {
                    SelectIconModel data = GsonUtil.GsonToBean(resp, SelectIconModel.class);
                    act.run(data.getCode(), data);
                }
        );
    }
    public static final String SCENES_TO_DELETE_INFO = "delete_scene";
    public static final String SCENES_TO_DELETE_INFO_RSP = "delete_scene_rsp";
    public  static void webToDelete(String sceneId,SendValueCallBack back) {
        SendMessage sendMessage = new SendMessage();
        // The scene id is wrapped in a SceneId and set as the message info, so the gateway gets it
        // inside the payload rather than as a bare field.
        SceneId info=new SceneId();
        info.setScene_id(sceneId);
        sendMessage.setInfo(info);
        sendMessage.setMethod(SCENES_TO_DELETE_INFO);
        // Delete uses seq 7, unlike the seq 16 shared by the two read requests above.
        sendMessage.setSeq(7);
        WsMessageManager.getInstance().sendMessage(sendMessage, back);
    }
}
