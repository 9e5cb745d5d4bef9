/*
 * Shows a web page inside the WebSuperActivity shell and supplies callbacks that hide or show a
 * header container depending on whether the current URL contains "notitle". doInitArgs installs
 * the callback object and registers this activity on the event bus, and onDestroy unregisters it,
 * so the two calls must stay paired. doLoadData loads the page only when the device is online.
 * Permission results go to the superclass first and then to PermissionUtil.
 */
package net.drarerio.app.controller.web;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.drarerio.app.utils.BusProviderUtil;
import net.drarerio.app.utils.CallUtil;
import net.drarerio.app.utils.NetworkUtil;
import net.drarerio.app.utils.PermissionUtil;
import net.drarerio.app.utils.WebUtil;
import net.wd.maven.webtool.controller.WebSuperActivity;

public class WebShowActivity extends WebSuperActivity {
    /**
     * Container passed in through initRightBtns. Both URL callbacks change its visibility, so
     * initRightBtns must have run before either of them.
     */
    private LinearLayout llHeader;

    @Override
    protected void doInitArgs() {
        super.doInitArgs();
        webInterface = new WebInterface() {

            @Override
            public void onGetDescriptionOrKeyWords(String keywords){
            }

            @Override
            public void initRightBtns(
                    LinearLayout llRightBtns,
                    ImageView ivShare,
                    TextView tvTitleTxt){
                llHeader = llRightBtns;

            }

            @Override
            public boolean onKeyBack() {
                // The notitle check runs inside the CallUtil.mainCall callback, which is given
                // 100. The WebView's URL is therefore read when that callback runs, not at the
                // moment the key event arrives.
                CallUtil.mainCall(100, () -> {
                    if(getWebView() != null
                            && !TextUtils.isEmpty(getWebView().getUrl())
                            && getWebView().getUrl().contains("notitle")){
                        llHeader.setVisibility(View.GONE);

                    }else {
                        llHeader.setVisibility(View.VISIBLE);
                    }
                });
                return false;
            }

            @Override
            public void onFinish(){
            }

            @Override
            public void onPageFinished(WebView m_wb, String url){

            }

            @Override
            public void onReceivedError(){

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url){
                // Returning true tells the WebView not to load the URL itself, and happens once
                // WebUtil.doURLTurn reports that it handled the URL. The match below is a plain
                // substring test, so "notitle" anywhere in the URL, in the path or the query,
                // hides the header.
                if(WebUtil.doURLTurn(webView, url)){
                    return true;

                }else {
                    if(url.contains("notitle")){
                        llHeader.setVisibility(View.GONE);

                    }else {
                        llHeader.setVisibility(View.VISIBLE);
                    }

                    return false;
                }
            }
        };

        BusProviderUtil.getInstance().register(this);
    }

    @Override
    protected void doLoadData(){
        // Nothing loads when the device is offline or when url is null or empty. Otherwise the URL
        // is first rewritten by WebUtil.dealWithUrl.
        if(NetworkUtil.isConnected()
                && !TextUtils.isEmpty(url)){
            getWebView().loadUrl(WebUtil.dealWithUrl(url));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtil.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProviderUtil.getInstance().unregister(this);
    }
}
