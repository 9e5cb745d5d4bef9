package net.drarerio.app;

import android.app.Activity;
import android.content.Context;

import net.drarerio.app.dso.Setting;
import net.drarerio.app.dso.xmodule.XModuleDrarerio;
import net.drarerio.app.dso.xmodule.XModuleHome;
import net.drarerio.app.dso.xmodule.XModulePackage;
import net.drarerio.app.utils.ActivityManagerUtil;
import net.drarerio.solonboot.XApp;

/**
 * The application: opens the encrypted settings before anything reads the session, and starts the
 * router's modules.
 */
public class App extends net.wd.maven.webtool.App {

    /** The application context, for Kotlin callers. */
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Setting.SP_NAME = "drarerio_setting";
        Setting.tryInit();
        XApp.start(new XModuleHome(), new XModuleDrarerio(), new XModulePackage());
    }

    @Override
    protected Activity currentActivity() {
        return ActivityManagerUtil.getInstance().getCurrentActivity();
    }
}
