/*
 * Formats and parses dates in the default locale, building a new SimpleDateFormat on each call
 * because that class is not thread-safe.
 */
package net.drarerio.app.utils.exts;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss"; null when the text doesn't fit.
     */
    public static Date getDate(String text) {
        try {
            // parse reads from the start of the text and may ignore trailing characters after the
            // seconds.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
