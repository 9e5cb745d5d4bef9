/*
 * Decides where each navigation of the WebView goes and relays page events to an optional
 * BaseWebInterface. A URL is offered first to BaseUrlDoTurn and then to the interface. Anything
 * still unclaimed that starts with http or www stays in the WebView, and other schemes are
 * launched as system intents. Page-finished and load-error events reach the interface when one is
 * set, and every SSL error cancels the load.
 */
package net.wd.maven.webtool.util.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.wd.maven.webtool.util.BaseUrlDoTurn;
import net.wd.maven.webtool.widget.BaseWebView;

public class WDWebClient extends WebViewClient {
    private Context context = null;
    private BaseWebView.BaseWebInterface baseWebInterface;
    private boolean canCloseAdvertise = false;

    public WDWebClient(Context context) {
        this.context = context;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (baseWebInterface != null) {
            baseWebInterface.onPageFinished(view, url);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Log.i("kb51", "onReceivedError->" + errorCode + "--des->" + description + "--failurl->" + failingUrl);
        if (baseWebInterface != null) {
            baseWebInterface.onReceivedError();
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
        Log.i("kb51", "onReceivedSslError->" + error);
    }

    /**
     * Both overloads share doTurnUrl. This request-based one serves newer WebView versions, and
     * the String one below serves older versions.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (doTurnUrl(view, request.getUrl().toString())) {
            return true;
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.i("kb51", "shouldOverrideUrlLoading->" + url);
        if (doTurnUrl(view, url)) {
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * Returns true when the URL was consumed and WebView must not load it. Priority runs
     * BaseUrlDoTurn, then the interface, then the http/www test, which also matches https. For
     * example, a tel: URL that neither claims fails that test and is started as an intent. The
     * method returns true even if startActivity throws. If an earlier step throws, it returns
     * false and WebView loads the URL itself.
     */
    private boolean doTurnUrl(WebView view, String url) {
        try {
            if (BaseUrlDoTurn.doBaseTurn(url)) {
                return true;
            }
            if (baseWebInterface != null) {
                if (baseWebInterface.shouldOverrideUrlLoading(view, url)) {
                    return true;
                }
            }
            // Web URLs stay in the WebView; other schemes are handed to the system
            if (url.startsWith("http") || url.startsWith("www")) {
                return false;
            }
            try {
                Intent intent = new Intent();
                intent.setData(Uri.parse(url));
                // NEW_TASK allows starting the intent from a Context that is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public void setBaseWebInterface(BaseWebView.BaseWebInterface baseWebInterface) {
        this.baseWebInterface = baseWebInterface;
    }

    public void canCloseAdvertise(boolean canCloseAdvertise) {
        this.canCloseAdvertise = canCloseAdvertise;
    }
}
