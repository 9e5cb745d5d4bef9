/*
 * One shared instance applies the starting settings for every web view: JavaScript, DOM storage
 * and file access are switched on, pages are fitted to the screen width, and the cache mode is the
 * default.
 */
package net.wd.maven.webtool.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The settings every web view of the app starts with.
 */
public class WebUtil {
    private static final WebUtil instance = new WebUtil();

    public static WebUtil getInstance() {
        return instance;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initParams(Context context, WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        // A wide viewport with overview mode lays a page out at its own viewport width and then
        // zooms out so it fits the view.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }
}
