/*
 * Draws a pill-shaped track and a round knob; the single checked flag drives both the drawing and
 * clicks. Because setChecked skips the listener, code can show a state without it echoing back as
 * a user change. OnOffView builds its callback on this listener.
 */
package net.drarerio.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A switch: a rounded track with a knob at the left (off) or right (on). A tap flips it and tells
 * the listener; setChecked does not.
 */
public class SlideButton extends View {
    /**
     * ARGB colours for the track when on, the track when off, and the knob.
     */
    private static final int ON = 0xFF2E7D32, OFF = 0xFFBDBDBD, KNOB = 0xFFFFFFFF;

    public interface OnCheckedListener {
        void onCheckedChanged(boolean checked);
    }

    private boolean checked;
    private OnCheckedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SlideButton(Context context) {
        this(context, null);
    }

    public SlideButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Made clickable so taps reach the click listener without any XML attribute.
        setClickable(true);
        setOnClickListener(v -> {
            // The state flips before the listener runs, so the listener receives the new value.
            checked = !checked;
            invalidate();
            if (listener != null) {
                listener.onCheckedChanged(checked);
            }
        });
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setOnCheckedListener(OnCheckedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // Asks for 48x28dp (96x56px at density 2); resolveSize lets an exact or at-most parent
        // size win.
        setMeasuredDimension(resolveSize((int) (48 * d), widthMeasureSpec), resolveSize((int) (28 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // r is half the height, which gives fully round ends.
        float h = getHeight(), w = getWidth(), r = h / 2;
        paint.setColor(checked ? ON : OFF);
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(KNOB);
        // The knob centre sits r in from either end, at 80% of r, leaving a rim of track around
        // it.
        canvas.drawCircle(checked ? w - r : r, r, r * 0.8f, paint);
    }
}
