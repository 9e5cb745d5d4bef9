/*
 * Converts strings to and from Base64 with NO_WRAP, so encoded text has no line breaks.
 */
package net.drarerio.app.utils;

import android.util.Base64;

import java.nio.charset.Charset;

public class Base64Util {


    /**
     * 编码
     *
     * @param str
     * @return
     */
    static public String encode(String str) {
        // Encodes the UTF-8 bytes; for example, "hi" becomes "aGk=".
        return Base64.encodeToString(str.getBytes(Charset
                .forName("UTF-8")), Base64.NO_WRAP);
    }

    /**
     * 解码
     *
     * @param str
     * @return
     */
    static public String decode(String str) {
        try {
            // Uses the default charset, which is UTF-8 on Android. Invalid Base64 throws
            // IllegalArgumentException, which is caught here so the method returns "".
            byte[] bytes = Base64.decode(str.getBytes(), Base64.NO_WRAP);
            return new String(bytes);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
