package net.wd.maven.webtool;

import android.app.Activity;

/**
 * The web tool's view of the application: the tip tool's App plus the activity in front, which the
 * hosting app reports by overriding currentActivity().
 */
public class App extends net.wd.local.tiptool.App {

    public static Activity getCurrentActivity() {
        net.wd.local.tiptool.App app = getCurrent();
        return app instanceof App ? ((App) app).currentActivity() : null;
    }

    protected Activity currentActivity() {
        return null;
    }
}
