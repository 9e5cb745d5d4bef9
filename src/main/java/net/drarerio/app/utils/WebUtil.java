package net.drarerio.app.utils;

import android.webkit.WebView;

import net.drarerio.solonboot.XClient;

/**
 * The app's handling of links inside its web pages.
 */
public class WebUtil {

    /**
     * App links (pe://, kabao://) go through the router and are not loaded; true when the link was
     * taken.
     */
    public static boolean doURLTurn(WebView webView, String url) {
        if (url.startsWith("pe://") || url.startsWith("kabao://")) {
            XClient.call(webView.getContext(), url, null);
            return true;
        }
        return false;
    }

    /** A page address given without scheme gets http://. */
    public static String dealWithUrl(String url) {
        return url.contains("://") ? url : "http://" + url;
    }
}
