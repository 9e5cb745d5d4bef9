// Stand-in for SpringView (com.liaoinstan.springview), written from the app's calls: a layout
// around one content view; pulling down past the header's height calls onRefresh(), pulling up
// past the footer's height calls onLoadmore(), and the header or footer stays shown until
// onFinishFreshAndLoad().
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SpringView extends ViewGroup {

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    private View header;
    private View footer;
    private OnFreshListener listener;
    private boolean enableFooter = true;
    private final int touchSlop;
    private float downY, lastY;
    /** Pull distance in pixels: above 0 the header shows, below 0 the footer. */
    private float pull;
    private boolean dragging;
    private boolean busy;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeader(View header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        addView(header);
    }

    public void setFooter(View footer) {
        if (this.footer != null) {
            removeView(this.footer);
        }
        this.footer = footer;
        addView(footer);
        footer.setVisibility(enableFooter ? VISIBLE : GONE);
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    /** Without the footer, pulling up does nothing. */
    public void setEnableFooter(boolean enable) {
        enableFooter = enable;
        if (footer != null) {
            footer.setVisibility(enable ? VISIBLE : GONE);
        }
    }

    /** Ends a refresh or load: the header or footer slides away. */
    public void onFinishFreshAndLoad() {
        busy = false;
        setPull(0);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = content();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
            height = resolveSize(content.getMeasuredHeight(), heightMeasureSpec);
        }
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (View v : new View[]{header, footer}) {
            if (v != null) {
                v.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), unspecified);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        View content = content();
        if (content != null) {
            content.layout(0, 0, width, height);
        }
        if (header != null) {
            header.layout(0, -header.getMeasuredHeight(), width, 0);
        }
        if (footer != null) {
            footer.layout(0, height, width, height + footer.getMeasuredHeight());
        }
    }

    private boolean canPullDown() {
        View content = content();
        return header != null && (content == null || !content.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        View content = content();
        return footer != null && enableFooter && (content == null || !content.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (busy) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (Math.abs(dy) > touchSlop && (dy > 0 ? canPullDown() : canPullUp())) {
                    lastY = event.getY();
                    dragging = true;
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (busy) {
            return false;
        }
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                // half the finger's travel, and only in a direction that is allowed
                float next = pull + (y - lastY) / 2;
                lastY = y;
                if (next > 0 && !canPullDown() || next < 0 && !canPullUp()) {
                    next = 0;
                }
                setPull(next);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                release();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void release() {
        if (header != null && pull >= header.getHeight() && pull > 0) {
            busy = true;
            setPull(header.getHeight());
            if (listener != null) {
                listener.onRefresh();
            }
        } else if (footer != null && -pull >= footer.getHeight() && pull < 0) {
            busy = true;
            setPull(-footer.getHeight());
            if (listener != null) {
                listener.onLoadmore();
            }
        } else {
            setPull(0);
        }
    }

    private void setPull(float pull) {
        this.pull = pull;
        // Every offset change, including the return to 0 on release or in onFinishFreshAndLoad(),
        // is applied at once here, without the animated slide the library gives it.
        scrollTo(0, (int) -pull);
    }
}
