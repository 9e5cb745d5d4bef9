package net.drarerio.app.dso.jpush;

import cn.jpush.android.api.JPushInterface;

import net.drarerio.app.App;
import net.drarerio.app.dso.Session;

/**
 * Ties push messages to the logged-in user: the alias is the user's id.
 */
public class JPushUtil {
    private static int sequence;

    public static void setAlias() {
        JPushInterface.setAlias(App.getContext(), ++sequence, String.valueOf(Session.getUserInfo().getId()));
    }

    public static void deleteAlias() {
        JPushInterface.deleteAlias(App.getContext(), ++sequence);
    }
}
