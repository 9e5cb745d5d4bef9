/*
 * Keeps a static reference to the running Application so static helpers can reach a Context,
 * display metrics and shared preferences without one being passed in. onCreate sets the reference;
 * until then getContext falls back to reflection on the framework's ActivityThread.
 */
package net.wd.local.tiptool;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Process;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.lang.reflect.Method;
import java.util.List;
import java.util.ListIterator;

public class App extends Application
{
    private static App mCurrent = null;

    @Override
    public void onCreate()
    {
        super.onCreate();
        String processName = getAppName(Process.myPid());
        mCurrent = this;
        if (TextUtils.isEmpty(processName)) {

        }
    }

    @Override
    public void onTerminate()
    {
        super.onTerminate();
    }

    /**
     * Scans running processes for the given pid. If the label lookup throws for that entry, the
     * exception is printed and scanning continues, so null can be returned.
     */
    private String getAppName(int pID)
    {
        String processName = null;
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List l = am.getRunningAppProcesses();
        ListIterator i = l.listIterator();
        PackageManager pm = this.getPackageManager();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
            try {
                if (info.pid == pID) {
                    pm.getApplicationLabel(pm.getApplicationInfo(info.processName, PackageManager.GET_META_DATA));
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return processName;
    }

    public static App getCurrent() {
        return mCurrent;
    }

    public static Context getContext() {
        // Prefers the stored instance; before onCreate runs, it resolves the context reflectively,
        // which may yield null.
        return mCurrent != null ? mCurrent.getApplicationContext() : getAppContext();
    }

    private static Context getAppContext() {
        Context context = null;
        try {
            Class<?> activClass = Class.forName("android.app.ActivityThread");
            Method method = activClass.getDeclaredMethod("currentActivityThread");
            // currentActivityThread is static, so it is invoked with a null receiver.
            Object currentActivity = method.invoke(null);

            method = activClass.getDeclaredMethod("getApplication");
            Application application = (Application) method.invoke(currentActivity);
            context = (application.getApplicationContext());
        } catch (Exception e) {
            // Any reflection failure, including a null application, is printed and null is
            // returned instead.
            e.printStackTrace();
        }

        return context;
    }

    public static DisplayMetrics getDisplayMetrics() {
        // Needs a non-null context; a null from getContext surfaces here as a
        // NullPointerException.
        return App.getContext().getResources().getDisplayMetrics();
    }

    public static SharedPreferences getSettings(String name  , int mode) {
        return getContext().getSharedPreferences(name, mode);
    }
}
