/*
 * Handles the page-facing browser callbacks of a WebView. Location prompts and JavaScript alerts
 * become TipDialog confirmations, file-chooser requests go to the shared WebFileUtil singleton,
 * and page titles go to an optional callback. Pop-up windows get a child WebView whose navigations
 * are sent to the system instead. The hosting activity must forward its results to
 * onActivityResult so WebFileUtil can answer the page's pending chooser.
 */
package net.wd.maven.webtool.util.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.util.Log;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.wd.local.tiptool.widget.dialog.TipDialog;
import net.wd.maven.webtool.util.exts.Act1;

public class WDWebChromeClient extends WebChromeClient {
    private Context context;
    private WebFileUtil webFileUtil;
    private Act1<String> titleAct;

    /**
     * Every construction re-initialises the shared WebFileUtil with this context, so the most
     * recently built client owns its dialog and activity. The context must be an Activity because
     * init casts it.
     */
    public WDWebChromeClient(Context context) {
        this.context = context;
        webFileUtil = WebFileUtil.getInstance();
        webFileUtil.init(context);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        try {
            // The dialog appears only for a live Activity. Otherwise, or if building the dialog
            // throws, control falls through to the denial below so the page always gets an answer.
            // The final false in each invoke keeps the choice from being retained.
            if (context instanceof Activity && !((Activity) context).isFinishing()) {
                TipDialog dialog = new TipDialog(context, origin + " wants to use your location", new TipDialog.DialogListener() {
                    @Override
                    public void onConfrim() {
                        callback.invoke(origin, true, false);
                    }

                    @Override
                    public void onCancl() {
                        callback.invoke(origin, false, false);
                    }
                });
                dialog.show();
                // Returning here skips the fallback denial, since the dialog's buttons will answer
                // the callback later.
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        callback.invoke(origin, false, false);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
    }

    public void openFileChooser(ValueCallback<Uri> uploadFile) {
        webFileUtil.handle(uploadFile, "");
    }

    public void openFileChooser(ValueCallback uploadFile, String acceptType) {
        webFileUtil.handle(uploadFile, acceptType);
    }

    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        webFileUtil.handle(uploadFile, acceptType);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Returning true tells WebView this client took the callback; WebFileUtil answers it later
        // through handleCallback.
        webFileUtil.onShowFileChooser(filePathCallback, fileChooserParams);
        return true;
    }


    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        Log.e("webtool_dev", title);
        if (titleAct != null) {
            titleAct.run(title);
        }
    }

    public void setTitleCallback(Act1<String> titleAct) {
        this.titleAct = titleAct;
    }


    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // The new WebView is attached to the opener and handed back through the transport message.
        // sendToTarget must follow setWebView so the pop-up content loads into it.
        WebView newWebView = new WebView(context);
        view.addView(newWebView);
        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(newWebView);
        resultMsg.sendToTarget();
        newWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning true stops the pop-up from loading any URL itself, even when
                // startActivity fails.
                return true;
            }
        });
        return true;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        try {
            // The alert is shown only for a live Activity, and the JsResult is completed from the
            // dialog's buttons.
            if (context instanceof Activity) {
                if (!((Activity) context).isFinishing()) {
                    TipDialog dialog = new TipDialog(context, message, new TipDialog.DialogListener() {
                        @Override
                        public void onConfrim() {
                            result.confirm();
                        }

                        @Override
                        public void onCancl() {
                            result.cancel();
                        }
                    });
                    dialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning true tells WebView the alert is handled here, so its default dialog is not
        // shown.
        return true;
    }


    /**
     * Only VIDEO_REQUEST results are handled. A cancelled capture, or an OK result without data,
     * passes null so the pending chooser is still answered and cleared.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == webFileUtil.VIDEO_REQUEST) {
            Uri uri = null;
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && resultCode == Activity.RESULT_OK) {
                    uri = data.getData();
                }
                Log.d("webtool_dev", "onActivityResult path=" + (uri != null ? uri.getPath() : null));
                webFileUtil.handleCallback(uri);
            } else {
                webFileUtil.handleCallback(null);
            }
        }
    }
}
