/*
 * Both methods open the same private preferences file on each call. putDataApply picks the editor
 * method from the value's class, and getData picks the getter from the default's class.
 */
package net.drarerio.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import net.drarerio.app.App;

/**
 * Plain (unencrypted) app preferences, typed by the value or default given.
 */
public class SharedPreferencesUtil {
    private static final String NAME = "drarerio_prefs";

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putDataApply(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, null included, is stored as its text: a Double 1.5 becomes the
            // String "1.5", and null becomes the String "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background, but the in-memory value is visible to getData at
        // once.
        editor.apply();
    }

    public static Object getData(String key, Object defaultValue) {
        SharedPreferences sp = prefs();
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // With a String, Double or null default, the stored value comes back as a String, so the
        // Double above reads back as the text 1.5.
        return sp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }
}
