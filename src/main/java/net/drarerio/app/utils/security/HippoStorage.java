/*
 * turnInit keeps one instance per preferences name in a static map, and each instance derives its
 * AES key from the passphrase. Every getter and putter goes through read or write, so all values
 * are stored as encrypted text whatever their type.
 */
package net.drarerio.app.utils.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * SharedPreferences whose values are stored AES-encrypted (CBC, a random IV before each value,
 * Base64). turnInit opens a store under its name; getInstance hands it out.
 */
public class HippoStorage {
    private static final Map<String, HippoStorage> instances = new HashMap<>();

    private final SharedPreferences prefs;
    private final SecretKeySpec secret;

    private HippoStorage(Context context, String spName, String aesKey) {
        prefs = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(aesKey.getBytes(StandardCharsets.UTF_8));
            // The key is the first 16 bytes of the passphrase's SHA-256 hash, so AES-128. The same
            // passphrase always gives the same key, so values written in an earlier run can be
            // read again.
            secret = new SecretKeySpec(hash, 0, 16, "AES");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized void turnInit(Context ctx, String spName, String aesKey) {
        // Calling again with the same name replaces the stored instance. The application context
        // is kept rather than the context passed in.
        instances.put(spName, new HippoStorage(ctx.getApplicationContext(), spName, aesKey));
    }

    public static synchronized HippoStorage getInstance(String spName) {
        // Returns null until turnInit has run for that name.
        return instances.get(spName);
    }

    private String encrypt(String plain) {
        try {
            byte[] iv = new byte[16];
            // A fresh random IV on every call means the same value encrypts differently each time.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secret, new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] all = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, all, 0, iv.length);
            System.arraycopy(body, 0, all, iv.length, body.length);
            // The layout is the IV, then the ciphertext. For example, 42 pads to 16 bytes, giving
            // 32 bytes in all and 44 Base64 characters.
            return Base64.encodeToString(all, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stored text of key, or null when it is missing or can't be read with this key. */
    private String read(String k) {
        String stored = prefs.getString(k, null);
        if (stored == null) {
            return null;
        }
        try {
            byte[] all = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The first 16 decoded bytes are the IV and the rest are ciphertext. Bad Base64, a
            // wrong key's bad padding or data that is too short all end in the catch.
            cipher.init(Cipher.DECRYPT_MODE, secret, new IvParameterSpec(all, 0, 16));
            return new String(cipher.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private void write(String k, Object value) {
        prefs.edit().putString(k, encrypt(String.valueOf(value))).apply();
    }

    public int getInt(String k) {
        return getInt(k, 0);
    }

    public int getInt(String k, int defaultValue) {
        String v = read(k);
        // Values are stored as text, so a value written by putLong reads back here if it fits an
        // int. Text that isn't a number throws NumberFormatException.
        return v == null ? defaultValue : Integer.parseInt(v);
    }

    public long getLong(String k, long defaultValue) {
        String v = read(k);
        return v == null ? defaultValue : Long.parseLong(v);
    }

    public float getFloat(String k, float defaultValue) {
        String v = read(k);
        return v == null ? defaultValue : Float.parseFloat(v);
    }

    public boolean getBoolean(String k, boolean defaultValue) {
        String v = read(k);
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    public String getString(String k, String defaultValue) {
        String v = read(k);
        return v == null ? defaultValue : v;
    }

    public boolean contains(String k) {
        // Checks the raw entry, so it can be true while a getter still returns its default because
        // the value can't be decrypted.
        return prefs.contains(k);
    }

    public void putInt(String k, int value) {
        write(k, value);
    }

    public void putLong(String k, long value) {
        write(k, value);
    }

    public void putFloat(String k, float value) {
        write(k, value);
    }

    public void putBoolean(String k, boolean value) {
        write(k, value);
    }

    public void putString(String k, String value) {
        if (value == null) {
            // A null value removes the key, so getString then returns its default.
            prefs.edit().remove(k).apply();
        } else {
            write(k, value);
        }
    }
}
