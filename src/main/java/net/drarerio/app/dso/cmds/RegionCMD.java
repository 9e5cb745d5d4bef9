/*
 * Builds two WebSocket requests and hands them to the shared WsMessageManager: a region info
 * request with no payload and seq 1, and a scene detail request for one scene id. The region
 * request is built the same way as CMDWebSocket.webToRegionInfo, with the same method name and
 * seq.
 */
package net.drarerio.app.dso.cmds;

import java.util.Map;

import net.drarerio.app.dso.websocket.WsMessageManager;
import net.drarerio.app.dso.websocket.core.listener.SendValueCallBack;
import net.drarerio.app.dso.websocket.result.SendMessage;
import net.drarerio.app.models.SceneDetailRequest;

public class RegionCMD {
    private static final String TAG = RegionCMD.class.getSimpleName();
    public String                url;
    public Map<String, String>   data;

    /**
     * These strings equal the region constants in CMDWebSocket, and the scene detail pair follows
     * the same _rsp naming.
     */
    public static final String REGION_INFO      = "get_region_info";       //制式
    public static final String REGION_INFO_RSP  = "get_region_info_rsp";       //制式

    //场景信息
    public static final String SCENE_DETAILS_INFO      = "get_scene_details";       //场景详情
    public static final String SCENE_DETAILS_INFO_RSP  = "get_scene_details_rsp";       //场景详情

//------------------------------------------获取信息---------------------------------------------------


    /**
     * 区域信息
     */
    public static void webToRegionInfo(SendValueCallBack valueCallBack) {
        SendMessage<String> sendMessage = new SendMessage<>();
        sendMessage.setMethod(REGION_INFO);
        sendMessage.setSeq(1);
        WsMessageManager.getInstance().sendMessage(sendMessage, valueCallBack);
    }

    /**
     * 场景详情 get_scene_details
     */
    public static void webToSceneDetailsInfo(String scene_id, SendValueCallBack valueCallBack) {

        SendMessage<SceneDetailRequest> sendMessage = new SendMessage<>();
        // The scene id is wrapped in a SceneDetailRequest as the info payload and sent with seq
        // 16.
        SceneDetailRequest _info = new SceneDetailRequest();
        _info.setScene_id(scene_id);
        sendMessage.setInfo(_info);
        sendMessage.setMethod(SCENE_DETAILS_INFO);
        sendMessage.setSeq(16);


        WsMessageManager.getInstance().sendMessage(sendMessage, valueCallBack);
    }



}
