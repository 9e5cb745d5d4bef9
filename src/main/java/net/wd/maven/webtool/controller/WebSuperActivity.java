/*
 * Shows a web page in a screen built in code. onCreate registers the activity with
 * ActivityManagerUtil, reads the intent through doInitArgs, and builds a header over a
 * ProgressWebView. It then routes the view's events to the subclass's webInterface and loads the
 * url last through doLoadData. initRightBtns is only called if webInterface is already set when
 * onCreate reaches that point, so a subclass sets it before then. onResume and onDestroy keep the
 * manager's list and current activity in step with this screen. The back key, activity results and
 * permission results are passed on to the interface, the web view and PermissionUtil.
 */
package net.wd.maven.webtool.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import net.drarerio.app.utils.ActivityManagerUtil;
import net.wd.maven.webtool.util.PermissionUtil;
import net.wd.maven.webtool.widget.BaseWebView;
import net.wd.maven.webtool.widget.ProgressWebView;

/**
 * A screen that shows the page of the intent's "url" under a header (back, title, a row for the
 * subclass's buttons, share). The subclass reacts to the page through its webInterface. It is one of
 * the app's open activities, so the page's actions (pe://drarerio/back ...) act on it.
 */
public abstract class WebSuperActivity extends AppCompatActivity {

    /**
     * These are the callbacks a subclass provides. The activity forwards its web view's page
     * events and its back key to them.
     */
    public interface WebInterface {
        void onGetDescriptionOrKeyWords(String keywords);

        void initRightBtns(LinearLayout llRightBtns, ImageView ivShare, TextView tvTitleTxt);

        /** True when the back key was handled. */
        boolean onKeyBack();

        void onFinish();

        void onPageFinished(WebView webView, String url);

        void onReceivedError();

        /** True when the link was handled and is not to be loaded. */
        boolean shouldOverrideUrlLoading(WebView webView, String url);
    }

    protected String url;
    protected WebInterface webInterface;
    private ProgressWebView webView;

    public WebView getWebView() {
        return webView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManagerUtil.getInstance().addActivity(this);
        doInitArgs();
        // This is 12 dp in pixels, used for the header padding and the gap after the back arrow.
        // At density 3.0 it is 36 px.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = new LinearLayout(this);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(pad, pad, pad, pad);
        TextView back = new TextView(this);
        back.setText("<");
        back.setTextSize(20);
        back.setPadding(0, 0, pad, 0);
        back.setOnClickListener(v -> onBackPressed());
        TextView title = new TextView(this);
        title.setTextSize(18);
        title.setSingleLine();
        LinearLayout rightBtns = new LinearLayout(this);
        ImageView share = new ImageView(this);
        header.addView(back);
        // The title gets zero width and weight 1, so it fills whatever room is left between the
        // back arrow and the buttons on the right.
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(rightBtns);
        header.addView(share);
        webView = new ProgressWebView(this, null);
        root.addView(header);
        // Height 0 with weight 1 gives the web view all of the height below the header.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        webView.setTitleCallBack(title::setText);
        // The adapter reads webInterface at each event rather than once. An interface set after
        // onCreate therefore still gets page events, and while it is null no link is overridden.
        webView.setBaseWebInterface(new BaseWebView.BaseWebInterface() {
            @Override
            public void onGetDescriptionOrKeyWords(String description) {
                if (webInterface != null) webInterface.onGetDescriptionOrKeyWords(description);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (webInterface != null) webInterface.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError() {
                if (webInterface != null) webInterface.onReceivedError();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return webInterface != null && webInterface.shouldOverrideUrlLoading(view, url);
            }
        });
        // Only the header's right-hand row, the share image and the title are handed over. The
        // back arrow is not passed.
        if (webInterface != null) {
            webInterface.initRightBtns(rightBtns, share, title);
        }
        // The page loads last, so the title callback and the event adapter are already in place
        // for its first events.
        doLoadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is set on every resume, so the manager's current activity is whichever of its
        // activities came to the front most recently.
        ActivityManagerUtil.getInstance().setCurrentActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManagerUtil.getInstance().removeActivity(this);
    }

    /** Reads the intent; a subclass calls super first. */
    protected void doInitArgs() {
        // The url is null when the intent has no "url" extra. doLoadData then loads nothing and
        // the page stays blank.
        url = getIntent().getStringExtra("url");
    }

    protected void doLoadData() {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // The order is interface, then page history, then onFinish and close. For example, after
        // one followed link the first back returns to the first page and only the second back
        // finishes.
        if (webInterface != null && webInterface.onKeyBack()) {
            return;
        }
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        if (webInterface != null) {
            webInterface.onFinish();
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The web view gets every activity result after the activity's own handling.
        webView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission answers go to the shared PermissionUtil, which holds the pending requests.
        PermissionUtil.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
