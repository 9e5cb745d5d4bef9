/*
 * Clips the whole layout, background and children alike, to a rounded rectangle by wrapping draw
 * instead of onDraw.
 */
package net.drarerio.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout whose background and children are clipped to rounded corners (12dp).
 */
public class CornersLinearLayout extends LinearLayout {
    private final Path clip = new Path();
    private final RectF rect = new RectF();

    public CornersLinearLayout(Context context) {
        this(context, null);
    }

    public CornersLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        // 12dp in pixels, e.g. 36px at density 3.
        float r = 12 * getResources().getDisplayMetrics().density;
        rect.set(0, 0, getWidth(), getHeight());
        clip.reset();
        // Rebuilt from the current size on every draw, so a resize needs no extra handling.
        clip.addRoundRect(rect, r, r, Path.Direction.CW);
        canvas.save();
        // Clipping before super.draw covers the background and every child drawn after it.
        canvas.clipPath(clip);
        super.draw(canvas);
        canvas.restore();
    }
}
