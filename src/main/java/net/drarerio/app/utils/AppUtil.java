/*
 * Static helpers that convert between dp and pixels, read package and device details, look up
 * resources by name, check the device vendor and launch other installed apps. Many of them read
 * through App.getContext(), so that context must be ready before they are called. The density,
 * package name, version name and version code are cached in static fields after the first
 * successful read. The generated device ID is kept in Setting under one key. logoutClearData
 * chains the clean-up calls used when an account logs out or switches.
 */
package net.drarerio.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

import net.drarerio.app.App;
import net.drarerio.app.R;
import net.drarerio.app.dso.Session;
import net.drarerio.app.dso.Setting;
import net.drarerio.app.dso.jpush.JPushUtil;
import net.drarerio.app.dso.websocket.WsMessageManager;
import net.drarerio.app.dso.xmodule.XModuleHome;

public class AppUtil {

    /**
     * Density cache shared by dip2px and px2dip. 0 means it has not been read yet.
     */
    public static float scale = 0;
    private static String _VERSION;
    private static int _BUILDER;
    private static String _PackageName;

    // dip转像素
    public static int dip2px(float dipValue) {
        if (0 == scale) {
            scale = App.getContext().getResources().getDisplayMetrics().density;
        }
        // Adding 0.5 before truncating rounds positive values to the nearest integer. For example,
        // 10dp at density 2.75 gives 27.5 + 0.5, which truncates to 28 px.
        return (int) (dipValue * scale + 0.5f);
    }

    // 像素转dip
    public static int px2dip(float pxValue) {
        if (0 == scale) {
            scale = App.getContext().getResources().getDisplayMetrics().density;
        }
        // Uses the same rounding in the other direction: 28 px at density 2.75 gives 10.18 + 0.5,
        // which truncates to 10 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Returns null if the label lookup throws; the failure is logged, not rethrown. Because the
     * method is synchronized, concurrent callers run one at a time.
     */
    public synchronized static String getAppName(Context context) {
        String appName = null;
        PackageManager pm = context.getPackageManager();
        try {
            appName = pm.getApplicationLabel(
                    pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA))
                    .toString();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("GsonUtils", "Exception=" + e.toString());
        }
        return appName;
    }

    public static String getPackageName() {
        try {
            // The value is cached after the first success. On failure the method returns "" and
            // leaves the cache null, so the next call tries again.
            if (_PackageName == null) {
                _PackageName = App.getContext().getPackageManager().getPackageInfo(App.getContext().getPackageName(), 0).packageName;
            }

            return _PackageName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getVersion() {
        try {
            if (_VERSION == null) {
                _VERSION = App.getContext().getPackageManager().getPackageInfo(App.getContext().getPackageName(), 0).versionName;
            }

            // Logs on every call, whether the value is cached or not.
            LogUtil.i("kb51", "version->" + _VERSION);
            return _VERSION;
        } catch (Exception e) {
            return "";
        }
    }

    public static int getBuilder() {
        try {
            // 0 also means "not fetched", so a version code of 0 is read from the package manager
            // on every call. On failure the method returns the cached value, which is 0 if it was
            // never set.
            if (_BUILDER == 0) {
                _BUILDER = App.getContext().getPackageManager().getPackageInfo(App.getContext().getPackageName(), 0).versionCode;
            }
            return _BUILDER;
        } catch (Exception e) {
            return _BUILDER;
        }
    }

    /**
     * @return sys_udid
     */
    public static String getUDID() {
        String udid = Setting.getString("sys_udid", "");
        // The first call makes a 32-character hex ID, a random UUID with its four hyphens removed.
        // It saves the ID under the same key it reads, so later calls return that value for as
        // long as Setting keeps it.
        if (udid.length() == 0) {
            udid = UUID.randomUUID().toString().replace("-", "");
            Setting.setString("sys_udid", udid);
        }
        return udid;
    }

    /**
     * 获取设备id
     */
    public static String getDeviceId() {
        String id = android.provider.Settings.Secure.getString(App.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // When ANDROID_ID equals this one fixed value, the method returns the generated UDID
        // instead. Any other value, including null, is returned as it is.
        if ("9774d56d682e549c".equals(id)) {
            return getUDID();
        }
        return id;
    }

    /**
     * 手机型号
     *
     * @return
     */
    public static String getSystemModel() {
        // Concatenating "" turns a null MODEL into the string "null".
        return Build.MODEL + "";
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight() {
        Resources resources = App.getContext().getResources();
        // If the system has no such dimen, the identifier is 0 and getDimensionPixelSize throws
        // Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen",
                "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * 获取相关配置中心出的key
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getString returns null for an absent key. "" is returned only when the
            // package lookup fails.
            return appInfo.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static int getResourceByReflect(String imageName) {
        Class draw = R.mipmap.class;
        Field field = null;
        int r_id = 0;
        try {
            field = draw.getField(imageName);
            // The field is static, so the object passed to getInt is ignored. An unknown name
            // makes the method return 0.
            r_id = field.getInt(field.getName());
        } catch (NoSuchFieldException e) {
            r_id = 0;
        } catch (IllegalAccessException e) {
            r_id = 0;
        }
        return r_id;
    }

    public static int getMipmapResource(String name){
        // Looks up the same mipmap type by name; getIdentifier returns 0 when no such resource
        // exists.
        return App.getContext().getResources().getIdentifier(name, "mipmap", App.getContext().getPackageName());
    }

    /**
     * 检查应用是否安装
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isApplicationAvilible(Context context, String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            // Removes every space, so "com.a .b" is looked up as "com.a.b".
            packageName = packageName.replace(" ", "");
        }

        PackageManager manager = context.getPackageManager();

        List<PackageInfo> listPackageInfo = manager.getInstalledPackages(0);
        if (listPackageInfo != null) {
            for (int i = 0; i < listPackageInfo.size(); i++) {
                // An exact match, so only the installed package with exactly this name counts.
                if (listPackageInfo.get(i).packageName.equals(packageName)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 打开第三方App
     *
     * @param activity
     * @param packcageName
     */
    public static boolean openAppWithPackageName(Activity activity, String packcageName) {
        if (!TextUtils.isEmpty(packcageName)) {
            packcageName = packcageName.replace(" ", "");
        }

        //清单文件中获取要跳转的Activity
        Intent resolveIntent = activity.getPackageManager().getLaunchIntentForPackage(packcageName);
        // A null launch intent means the package is not installed or has no launcher activity;
        // that case returns false.
        if (resolveIntent != null) {
            activity.startActivity(resolveIntent);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否是魅族flyme操作系统
     *
     * @return
     */
    public static boolean isMeizuFlymeOS() {
        // getSystemProperty returns null on any reflection failure, and the isEmpty check treats
        // null as no match. The display id is matched case-insensitively against the lower-case
        // marker.
        String meizuFlymeOSFlag = getSystemProperty("ro.build.display.id", "");
        if (TextUtils.isEmpty(meizuFlymeOSFlag)) {
            return false;
        } else if (meizuFlymeOSFlag.contains("flyme") || meizuFlymeOSFlag.toLowerCase().contains("flyme")) {
            return true;
        }
        return false;
    }

    /**
     * Reads a hidden platform class by reflection. The receiver passed to invoke is ignored
     * because get is static. Any reflection failure returns null, not defaultValue.
     */
    private static String getSystemProperty(String key, String defaultValue) {
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method get = clz.getMethod("get", String.class, String.class);
            return (String) get.invoke(clz, key, defaultValue);
        } catch (ClassNotFoundException e) {
        } catch (NoSuchMethodException e) {
        } catch (IllegalAccessException e) {
        } catch (IllegalArgumentException e) {
        } catch (InvocationTargetException e) {
        }
        return null;
    }

    /**
     * 是否是MIUI小米操作系统
     *
     * @return
     */
    public static boolean isMIUI() {
        String manufacturer = Build.MANUFACTURER;
        // Logs the manufacturer on every call. The match ignores case and compares against one
        // fixed name.
        LogUtil.e("jsmith", manufacturer);
        //这个字符串可以自己定义,例如判断华为就填写huawei, 魅族就填写meizu
        if ("xiaomi".equalsIgnoreCase(manufacturer)) {
            return true;
        }
        return false;
    }

    /**
     * 退出或切换账号情况下，清除用户相关数据
     */
    public static void logoutClearData() {
        // Clears the session, module data, push alias and websocket login in that order. No step
        // is guarded, so an exception in one stops the calls after it.
        Session.clear();
        XModuleHome.clear();
        JPushUtil.deleteAlias();
        WsMessageManager.getInstance().logout();
    }

}
