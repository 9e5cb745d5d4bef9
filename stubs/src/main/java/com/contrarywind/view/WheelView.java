// Stand-in for WheelView (com.contrarywind), written from the app's calls: a plain view that
// shows a list of items around a selection band; dragging scrolls it and a tap picks a row, and
// the item in the band is the current one.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class WheelView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private List<?> items = Collections.emptyList();
    private int visibleCount = 5;
    private int currentItem;
    /** Scroll position in pixels; item i is in the band at i * itemHeight. */
    private float offset;
    private float downY, lastY;
    private boolean dragged;
    private OnItemSelectedListener listener;
    private final float itemHeight;
    private final int touchSlop;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = 40 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setTextSize(16 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** Shows these items; an item names itself through IPickerViewData, otherwise toString(). */
    public void setItems(List<?> items) {
        this.items = items == null ? Collections.emptyList() : items;
        setCurrentItem(currentItem);
    }

    public void setVisibleCount(int count) {
        visibleCount = Math.max(1, count);
        requestLayout();
    }

    public void setCurrentItem(int index) {
        currentItem = Math.max(0, Math.min(index, items.size() - 1));
        offset = currentItem * itemHeight;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Called when the user settles the wheel on another item. */
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (visibleCount * itemHeight), heightMeasureSpec));
    }

    /**
     * Rows are drawn flat in this stub, while the library's wheel draws them on a curved,
     * drum-like face.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float center = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, center - itemHeight / 2, getWidth(), center - itemHeight / 2, paint);
        canvas.drawLine(0, center + itemHeight / 2, getWidth(), center + itemHeight / 2, paint);
        int selected = Math.round(offset / itemHeight);
        float textShift = -(paint.ascent() + paint.descent()) / 2;
        for (int i = 0; i < items.size(); i++) {
            float y = center + i * itemHeight - offset;
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            paint.setColor(i == selected ? Color.BLACK : Color.GRAY);
            canvas.drawText(text(items.get(i)), getWidth() / 2f, y + textShift, paint);
        }
    }

    private static String text(Object item) {
        if (item instanceof IPickerViewData) {
            String text = ((IPickerViewData) item).getPickerViewText();
            return text == null ? "" : text;
        }
        return String.valueOf(item);
    }

    /**
     * Lifting the finger settles on the nearest row at once here; the library's wheel also flings
     * with the finger's speed and then eases into place.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = y;
                dragged = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(y - downY) > touchSlop) {
                    dragged = true;
                }
                offset = Math.max(0, Math.min(offset - (y - lastY), (items.size() - 1) * itemHeight));
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragged) {
                    select(Math.round(offset / itemHeight));
                } else {
                    select(currentItem + Math.round((y - getHeight() / 2f) / itemHeight));
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                select(Math.round(offset / itemHeight));
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void select(int index) {
        int before = currentItem;
        setCurrentItem(index);
        if (currentItem != before && listener != null) {
            listener.onItemSelected(currentItem);
        }
    }
}
