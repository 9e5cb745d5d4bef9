package net.drarerio.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image dragged up and down between minY and maxY (pixels of offset). Its place is reported as
 * progress: 0 at minY (top), 1 at maxY (bottom). Until setMaxY is called the range is the height
 * of its parent less its own, as DaliModule sets it by hand (a 320dp track less the 40dp image).
 */
public class SeekImageView extends AppCompatImageView {

    public interface DistanceListener {
        /** While dragging: the move in pixels and the new progress. */
        void listener(int dy, float progress);

        /** On release: the final progress. */
        void confirm(float progress);
    }

    private DistanceListener listener;
    private int minY, maxY;
    private float lastRawY;

    public SeekImageView(Context context) {
        this(context, null);
    }

    public SeekImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(DistanceListener listener) {
        this.listener = listener;
    }

    public void setMinY(int minY) {
        this.minY = minY;
    }

    public void setMaxY(int maxY) {
        this.maxY = maxY;
    }

    /** Puts the image at percent (0..100) of its way from minY to maxY. */
    public void setCurrentY(int percent) {
        setTranslationY(minY + (maxY() - minY) * Math.max(0, Math.min(100, percent)) / 100f);
    }

    private int maxY() {
        return maxY == 0 && getParent() instanceof View ? ((View) getParent()).getHeight() - getHeight() : maxY;
    }

    private float progress() {
        return maxY() == minY ? 0 : (getTranslationY() - minY) / (maxY() - minY);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastRawY = event.getRawY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float before = getTranslationY();
                float y = Math.max(minY, Math.min(maxY(), before + event.getRawY() - lastRawY));
                lastRawY = event.getRawY();
                setTranslationY(y);
                if (listener != null) {
                    listener.listener((int) (y - before), progress());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.confirm(progress());
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
