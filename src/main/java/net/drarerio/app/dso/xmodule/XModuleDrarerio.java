package net.drarerio.app.dso.xmodule;

import android.app.Activity;

import java.util.Map;

import net.drarerio.app.Navigation;
import net.drarerio.app.utils.ActivityManagerUtil;
import net.drarerio.app.utils.AppUtil;
import net.drarerio.app.utils.UiCommon;
import net.drarerio.solonboot.XApp;
import net.drarerio.solonboot.XContext;
import net.drarerio.solonboot.protocol.XHandler;
import net.drarerio.solonboot.protocol.XModule;

public class XModuleDrarerio implements XModule, XHandler {
    @Override
    public void start(XApp app) {
        app.reg(this, "pe://drarerio/**", this);
    }

    @Override
    public void handle(XContext ctx) throws Exception {
        String path = ctx.path();
        Map<String, String> params = ctx.paramMap();
        // Fetched on each request, so an action targets whichever activity is current when the
        // link is handled, not when the module started.
        Activity activity = ActivityManagerUtil.getInstance().getCurrentActivity();
        switch (path) {
            case "/web":
                // Each case acts only when its key is present; a /web request without a url
                // parameter reaches break with no effect.
                if (params != null && params.containsKey("url")) {
                    Navigation.GoToWebShow(activity, params.get("url").toString());
                }
                break;
            case "/tel":
                if (params != null) {
                    params.containsKey("tel");
                }
                break;
            case "/schemes":
                if (params != null && params.containsKey("app")) {
                    AppUtil.openAppWithPackageName(activity, params.get("app").toString());
                }
                break;
            case "/sms":
                if (params != null && params.containsKey("sms")) {
                    UiCommon.sendSms(activity, params.get("sms").toString());
                }
                break;
            case "/save_img":
                if (params != null && params.containsKey("img")) {
                    UiCommon.saveNetImg(activity, params.get("img").toString());
                }
                break;
            case "/back":
                // Needs no parameter and closes the activity fetched above.
                activity.finish();
                break;
        }
    }

}
