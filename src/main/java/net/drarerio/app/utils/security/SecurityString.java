package net.drarerio.app.utils.security;

/**
 * Where the storage key is turned back into its working form. It decodes nothing: the value is
 * handed back as given.
 */
public class SecurityString {

    public static String decode(String value) {
        return value;
    }
}
