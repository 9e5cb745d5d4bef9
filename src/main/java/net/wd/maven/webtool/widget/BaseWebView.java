/*
 * A WebView base that installs a WDWebChromeClient and a WDWebClient at construction and applies
 * the shared WebUtil settings. initData builds the clients and initView installs them; subclasses
 * override both to swap in their own clients. The host wires its interface and title callback
 * through the setters. It must also forward onActivityResult so file-chooser results reach the
 * chrome client.
 */
package net.wd.maven.webtool.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.webkit.WebView;

import net.wd.maven.webtool.util.WebUtil;
import net.wd.maven.webtool.util.exts.Act1;
import net.wd.maven.webtool.util.web.WDWebChromeClient;
import net.wd.maven.webtool.util.web.WDWebClient;

public class BaseWebView extends WebView {
    protected WDWebChromeClient chromeClient;
    protected WDWebClient webClient;
    protected BaseWebInterface webInterface;

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initData must come before initView, which installs the clients it creates. Both may be
        // overridden, and they run while a subclass's constructor has not yet started.
        initData();
        initView(context);
    }

    protected void initData() {
        chromeClient = new WDWebChromeClient(getContext());
        webClient = new WDWebClient(getContext());
    }

    protected void initView(Context context) {
        setWebChromeClient(chromeClient);
        setWebViewClient(webClient);
        WebUtil.getInstance().initParams(context, this);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (chromeClient != null) {
            chromeClient.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void setTitleCallBack(Act1<String> titleAct) {
        chromeClient.setTitleCallback(titleAct);
    }

    public void setBaseWebInterface(BaseWebInterface bwi) {
        if (webClient != null) {
            webClient.setBaseWebInterface(bwi);
        }
    }

    /**
     * The host implements this interface. WDWebClient calls onPageFinished, onReceivedError and
     * shouldOverrideUrlLoading, and a true result from the last one keeps the URL from loading.
     */
    public interface BaseWebInterface {

        public void onGetDescriptionOrKeyWords(String description);

        public void onPageFinished(WebView view, String url);

        public void onReceivedError();

        public boolean shouldOverrideUrlLoading(WebView view, String url);
    }

    public void canCloseAdvertise(boolean canCloseAdvertise) {
        webClient.canCloseAdvertise(canCloseAdvertise);
    }
}
