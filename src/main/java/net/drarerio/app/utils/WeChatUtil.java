package net.drarerio.app.utils;

import android.app.Activity;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Sign-in with WeChat: asks the WeChat app for an auth code, which it hands to
 * wxapi.WXEntryActivity.
 */
public class WeChatUtil {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public static void login(Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, APP_ID, true);
        api.registerApp(APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "drarerio_login";
        api.sendReq(req);
    }
}
