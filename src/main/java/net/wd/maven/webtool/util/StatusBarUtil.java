package net.wd.maven.webtool.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Status bar helpers. Plain setup goes through ImmersionBar; the vendor methods use reflection and
 * report by return value whether they worked.
 */
public class StatusBarUtil {


    public static void initStatusBar(Activity activity)
    {
        initStatusBar(activity , null , false);
    }

    public static void initStatusBar(Fragment fragment)
    {
        initStatusBar(fragment , null , false);
    }

    public static void initStatusBar(Activity activity , View barView)
    {
        initStatusBar(activity , barView , false);
    }

    public static void initStatusBar(Fragment fragment , View barView)
    {
        initStatusBar(fragment , barView , false);
    }

    /**
     * A non-null barView is passed to ImmersionBar as the title bar so it is laid out below the
     * status bar. With dark font, 0.2f is the status bar alpha ImmersionBar applies where dark
     * font is unsupported.
     */
    public static void initStatusBar(Activity activity , View barView , boolean isDarkFont)
    {
        if(isDarkFont&&barView!=null){
            ImmersionBar.with(activity).titleBar(barView).statusBarDarkFont(true, 0.2f).init();
        }else if(!isDarkFont&&barView!=null){
            ImmersionBar.with(activity).titleBar(barView).init();
        }
        else if(isDarkFont)
        {
            ImmersionBar.with(activity).statusBarDarkFont(true).init();
        }
        else
        {
            ImmersionBar.with(activity).init();
        }
    }

    /**
     * Same four-way choice as the Activity overload, bound to the fragment.
     */
    public static void initStatusBar(Fragment fragment , View barView , boolean isDarkFont)
    {
        if(isDarkFont&&barView!=null){
            ImmersionBar.with(fragment).titleBar(barView).statusBarDarkFont(true, 0.2f).init();
        }else if(!isDarkFont&&barView!=null){
            ImmersionBar.with(fragment).titleBar(barView).init();
        }
        else if(isDarkFont)
        {
            ImmersionBar.with(fragment).statusBarDarkFont(true).init();
        }
        else
        {
            ImmersionBar.with(fragment).init();
        }
    }

    public static void destoryStatusBar(Activity activity)
    {
    }

    /**
     * Only the fragment overload releases ImmersionBar state; the Activity overload does nothing.
     */
    public static void destoryStatusBar(Fragment fragment)
    {
        ImmersionBar.with(fragment);
        ImmersionBar.destroy(fragment);
    }

    /**
     * 设置透明状态栏，设置传入的Activity
     *
     * @param activity Activity
     */
    public static void transparencyBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                // Translucent flags must be cleared, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set,
                // for setStatusBarColor to take effect.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.getDecorView().setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
                window.setNavigationBarColor(Color.TRANSPARENT);
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KitKat has no setStatusBarColor, so a translucent status bar is the only option
            // there.
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        }
    }

    /**
     * 设置状态栏图标为深色和魅族特定的文字风格
     * 可以用来判断是否为Flyme用户
     *
     * @param window 需要设置的窗口
     * @param dark   是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams params = window.getAttributes();
                // These fields exist only on some ROMs. Elsewhere the lookup throws, the exception
                // is swallowed and false is returned, which lets the result act as a ROM test.
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(params);
                if (dark) {
                    // Only the dark-icon bit is set or cleared; other vendor flag bits are kept.
                    value |= bit;
                } else {
                    value &= ~bit;
                }

                meizuFlags.setInt(params, value);
                // Writing the params back is needed for the changed flag to apply.
                window.setAttributes(params);
                result = true;
            } catch (Exception e) {
            }
        }

        return result;
    }

    /**
     * 设置状态栏图标为深色和小米特定的文字风格，
     * 可以用来判断是否为MIUI用户
     *
     * @param window 需要设置的窗口
     * @param dark   是否把状态栏文字及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public static boolean MIUISetStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();

            try {
                int darkModeFlag = 0;
                // setExtraFlags(value, mask) changes only the masked bits. (flag, flag) sets the
                // dark-mode bit, and (0, flag) clears it.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method setExtraFlags = clazz.getMethod("setExtraFlags", new Class[]{Integer.TYPE, Integer.TYPE});
                if (dark) {
                    setExtraFlags.invoke(window, new Object[]{Integer.valueOf(darkModeFlag), Integer.valueOf(darkModeFlag)});
                } else {
                    setExtraFlags.invoke(window, new Object[]{Integer.valueOf(0), Integer.valueOf(darkModeFlag)});
                }

                result = true;
            } catch (Exception e) {
            }
        }

        return result;
    }

    /**
     * 设置状态栏颜色，支持5.0以上版本
     *
     * @param activity Activity
     * @param color    状态栏颜色值
     */
    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // color is a resource id resolved through getResources, not an ARGB value.
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(color));
        }
    }

    /**
     * android 6.0 亮色，设置6.0的图标为深色也可以改变状态栏颜色
     *
     * @param activity Activity
     */
    public static int StatusBarLightMode(Activity activity) {
        // Returns 3 on M and above, 0 otherwise. Codes match the two-argument overloads: 1 MIUI, 2
        // Flyme, 3 system flag.
        int result = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                activity.getWindow().getDecorView().setSystemUiVisibility(flag);
                result = 3;
            }
        }

        return result;
    }

    public static void StatusBarLightMode(Activity activity, int type) {
        // An unknown type, including 0, leaves the window unchanged.
        switch (type) {
            case 1:
                MIUISetStatusBarLightMode(activity.getWindow(), true);
                break;
            case 2:
                FlymeSetStatusBarLightMode(activity.getWindow(), true);
                break;
            case 3:
                int flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                activity.getWindow().getDecorView().setSystemUiVisibility(flag);
        }
    }


    /**
     * 设置状态栏图标为浅色，依次尝试MIUI、Flyme和android 6.0以上的方式
     *
     * @param activity Activity
     */
    public static int StatusBarDarkMode(Activity activity) {
        // Tries MIUI, then Flyme, then the system flag, and the first success wins. The returned
        // code can be passed to StatusBarDarkMode(Activity, int).
        int result = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (MIUISetStatusBarLightMode(activity.getWindow(), false)) {
                result = 1;
            } else if (FlymeSetStatusBarLightMode(activity.getWindow(), false)) {
                result = 2;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                // Leaving out SYSTEM_UI_FLAG_LIGHT_STATUS_BAR keeps the icons light. This replaces
                // all existing visibility flags.
                activity.getWindow().getDecorView().setSystemUiVisibility(flag);
                result = 3;
            }
        }

        return result;
    }

    public static void StatusBarDarkMode(Activity activity, int type) {
        switch (type) {
            case 1:
                MIUISetStatusBarLightMode(activity.getWindow(), false);
                break;
            case 2:
                FlymeSetStatusBarLightMode(activity.getWindow(), false);
                break;
            case 3:
                // Zero clears every system UI flag, including the fullscreen layout flag set by
                // the other paths.
                activity.getWindow().getDecorView().setSystemUiVisibility(0);
        }
    }





}
