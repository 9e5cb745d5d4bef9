/*
 * Adds a thin horizontal progress bar to the top of BaseWebView. A chrome-client subclass drives
 * it, hiding the bar at 100 and otherwise showing and updating it. Each scroll moves the bar's
 * layout position to keep it pinned to the visible area.
 */
package net.wd.maven.webtool.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import net.wd.maven.webtool.R;
import net.wd.maven.webtool.util.exts.Act1;
import net.wd.maven.webtool.util.web.WDWebChromeClient;

public class ProgressWebView extends BaseWebView {
    private ProgressBar progressbar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The BaseWebView constructor has already run the overridden initData and initView, and
        // progressbar has no initialiser to reset it. So this block runs only if that left the bar
        // null.
        if (progressbar == null) {
            initData();
            initView(context);
        }
    }

    protected void initData() {
        super.initData();
        // This replaces the base chrome client so progress reaches the bar. Because it is built
        // last, it is also the one that re-initialises WebFileUtil.
        chromeClient = new WDProgressWebChromeClient(getContext());
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        setWebChromeClient(chromeClient);
        progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The bar is 2 pixels high at position 0,0 in the WebView's absolute layout coordinates.
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, 2, 0, 0));
        Drawable drawable = context.getResources().getDrawable(R.drawable.wt_progress_bar_states);
        progressbar.setProgressDrawable(drawable);
        addView(progressbar);
    }

    class WDProgressWebChromeClient extends WDWebChromeClient {
        public WDProgressWebChromeClient(Context context) {
            super(context);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden. Any lower value shows it again, so the next page load
            // brings it back.
            if (newProgress == 100) {
                progressbar.setVisibility(GONE);
            } else {
                if (progressbar.getVisibility() == GONE)
                    progressbar.setVisibility(VISIBLE);
                progressbar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Moving x and y to the scroll offsets keeps the bar at the top of the visible area
        // instead of scrolling away with the content.
        LayoutParams lp = (LayoutParams) progressbar.getLayoutParams();
        lp.x = l;
        lp.y = t;
        progressbar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setTitleCallBack(Act1<String> titleAct) {
        super.setTitleCallBack(titleAct);
    }
}
