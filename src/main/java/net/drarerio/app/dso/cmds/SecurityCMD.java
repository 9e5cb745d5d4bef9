/*
 * Builds guard-mode requests to the gateway and sends each one, together with the caller's
 * callback, through the WsMessageManager singleton. The get helper sends only a method name and
 * seq. The set helper also carries a GuardModeModel as the payload.
 */
package net.drarerio.app.dso.cmds;

import java.util.Map;

import net.drarerio.app.dso.websocket.WsMessageManager;
import net.drarerio.app.dso.websocket.core.listener.SendValueCallBack;
import net.drarerio.app.dso.websocket.result.SendMessage;
import net.drarerio.app.models.GuardModeModel;

/**
 * 安防模式相关的网关指令
 */
public class SecurityCMD {

    private static final String TAG = SecurityCMD.class.getSimpleName();
    public String url;         //请求地址
    public Map<String, String> data; //参数

    /**
     * 网关请求安防模式
     */
    public static final String SECURITY_GUARD_MODE = "get_guard_mode";
    public static final String SECURITY_GUARD_MODE_RSP = "get_guard_mode_rsp";
    /**
     * Names gateway-pushed guard-mode notices; no send helper in this class uses it, so it is only
     * useful to code that matches incoming method names.
     */
    public static final String SECURITY_GUARD_MODE_NOTIFY = "guard_mode_notify";

    public static final String SECURITY_SET_GUARD_MODE = "set_guard_mode";
    public static final String SECURITY_SET_GUARD_MODE_RSP = "set_guard_mode_rsp";


    public static void webToGetguardmode(SendValueCallBack back) {
        SendMessage sendMessage = new SendMessage();
        sendMessage.setMethod(SECURITY_GUARD_MODE);
        // Get and set use different seq values, 151 and 152, so their replies can be told apart by
        // seq as well as by method.
        sendMessage.setSeq(151);
        WsMessageManager.getInstance().sendMessage(sendMessage, back);
    }

    public static void webToSetguardmode(GuardModeModel guardModeModel,SendValueCallBack back) {
        SendMessage sendMessage = new SendMessage();
        // The caller's GuardModeModel goes out unchanged as the info payload; nothing here checks
        // or copies it.
        sendMessage.setInfo(guardModeModel);
        sendMessage.setMethod(SECURITY_SET_GUARD_MODE);
        sendMessage.setSeq(152);
        WsMessageManager.getInstance().sendMessage(sendMessage, back);
    }
}
