/*
 * Holds device settings as static fields that are not final, so any code can reassign them at
 * runtime.
 */
package net.drarerio.app.controller.security.cst;

public class ConfigCst {
    public static String DEVICE_SERIAL = "YOUR_DEVICE_SERIAL";
    public static int DEVICE_CHANNEL_NO = 1;
    public static String VERIFY_CODE = "YOUR_VERIFY_CODE";
    public static String OAUTH_TOKEN = "";
}
