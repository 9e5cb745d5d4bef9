package net.drarerio.app.dso.xmodule;

import android.app.Activity;

import java.util.Map;

import net.drarerio.app.utils.ActivityManagerUtil;
import net.drarerio.app.utils.AppUtil;
import net.drarerio.solonboot.XApp;
import net.drarerio.solonboot.XContext;
import net.drarerio.solonboot.protocol.XHandler;
import net.drarerio.solonboot.protocol.XModule;

public class XModulePackage implements XModule, XHandler {
    @Override
    public void start(XApp app) {
        app.reg(this, "kabao://package/**", this);
    }

    @Override
    public void handle(XContext ctx) throws Exception {
        String path = ctx.path();
        Map<String, String> params = ctx.paramMap();
        // Read on each request, so the call uses the activity that is current when the link is
        // handled.
        Activity activity = ActivityManagerUtil.getInstance().getCurrentActivity();
        switch (path) {
            case "/jump/miniprogram":

                break;
            case "/jump/app":
                if (params != null && params.containsKey("packagename")) {
                    AppUtil.openAppWithPackageName(activity, params.get("packagename").toString());
                }
                break;
        }
    }
}
