/*
 * Wraps a HippoStorage instance selected by SP_NAME with typed static getters and setters; each
 * accessor looks the instance up by SP_NAME on every call. The static block decodes the encryption
 * key from SecurityConfig when the class loads. tryInit passes the store name and that key to
 * HippoStorage.turnInit together with the application context.
 */
package net.drarerio.app.dso;

import net.drarerio.app.App;
import net.drarerio.app.utils.security.HippoStorage;
import net.drarerio.app.utils.security.SecurityConfig;
import net.drarerio.app.utils.security.SecurityString;

public class Setting {

    public static String SP_NAME = "";
    public static String DOBBIN_AESKEY = "";

    static {
        // Runs once at class load, so DOBBIN_AESKEY is already set by the time tryInit can use it.
        DOBBIN_AESKEY = SecurityString.decode(SecurityConfig.AES_KEY());
    }

    public static void tryInit() {
        HippoStorage.turnInit(App.getContext(), SP_NAME, DOBBIN_AESKEY);
    }

    public static int getInt(String key) {

        return HippoStorage.getInstance(SP_NAME).getInt(key);
    }

    public static int getInt(String key, int defaultValue) {

        return HippoStorage.getInstance(SP_NAME).getInt(key, defaultValue);
    }

    /**
     * Single-argument getters supply fixed defaults: 0 for long and float, false for boolean and
     * the empty string for String. getInt(key) passes no default and leaves the choice to
     * HippoStorage.
     */
    public static long getLong(String key) {

        return HippoStorage.getInstance(SP_NAME).getLong(key, 0);
    }

    public static float getFloat(String key) {

        return HippoStorage.getInstance(SP_NAME).getFloat(key, 0);
    }

    public static float getFloat(String key, float defaultValue) {

        return HippoStorage.getInstance(SP_NAME).getFloat(key, defaultValue);
    }

    public static boolean getBoolean(String key) {

        return HippoStorage.getInstance(SP_NAME).getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {

        return HippoStorage.getInstance(SP_NAME).getBoolean(key, defaultValue);
    }

    public static String getString(String key) {

        return HippoStorage.getInstance(SP_NAME).getString(key, "");
    }

    public static String getString(String key, String defaultValue) {

        return HippoStorage.getInstance(SP_NAME).getString(key, defaultValue);
    }

    public static boolean contains(String key) {

        return HippoStorage.getInstance(SP_NAME).contains(key);
    }

    public static void setInt(String key, int value) {

        HippoStorage.getInstance(SP_NAME).putInt(key, value);
    }

    public static void setLong(String key, long value) {

        HippoStorage.getInstance(SP_NAME).putLong(key, value);
    }

    public static void setFloat(String key, float value) {

        HippoStorage.getInstance(SP_NAME).putFloat(key, value);
    }

    public static void setBoolean(String key, boolean value) {

        HippoStorage.getInstance(SP_NAME).putBoolean(key, value);
    }

    public static void setString(String key, String value) {

        HippoStorage.getInstance(SP_NAME).putString(key, value);
    }

}
