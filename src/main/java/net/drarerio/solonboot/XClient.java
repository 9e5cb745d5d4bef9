/*
 * Static entry points that wrap a target, a method name and an argument map in an XContext and
 * hand it to the global XApp for execution. call and send differ only in the flag they pass on,
 * and one call overload also passes a callback.
 */
package net.drarerio.solonboot;

import java.util.Map;

import net.drarerio.solonboot.protocol.XCallback;

public class XClient {

    public static boolean call(Object objName, String objMethod, Map<String, Object> args) {
        return do_handle(objName, objMethod, args, null, false);
    }

    public static boolean call(Object objName, String objMethod, Map<String, Object> args, XCallback callback) {
        return do_handle(objName, objMethod, args, callback, false);
    }

    public static boolean send(Object objName, String objMethod, Map<String, Object> args) {
        return do_handle(objName, objMethod, args, null, true);
    }

    // 执行出现异常时返回 false
    private static boolean do_handle(Object objName, String objMethod, Map<String, Object> args, XCallback callback, boolean isSend) {
        XContext ctx = new XContext(objName, objMethod, args, callback);

        try {
            // The result is whatever execute returns, so false can mean either a failed run or a
            // plain false result.
            return XApp.global().execute(ctx, isSend);
        } catch (Exception ex) {
            ex.printStackTrace();

            return false;
        }
    }
}
