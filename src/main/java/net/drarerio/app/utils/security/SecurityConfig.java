package net.drarerio.app.utils.security;

/**
 * The key that encrypts the app's stored settings.
 */
public class SecurityConfig {

    public static String AES_KEY() {
        return "drarerio.setting.storage.key";
    }
}
