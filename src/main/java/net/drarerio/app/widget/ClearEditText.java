/*
 * An EditText that shows a clear button as its right-hand compound drawable only while it is
 * focused and holds text, and empties the field when that button area is tapped. Focus changes and
 * text edits both go through setClearIconVisible, which swaps only the right drawable in or out.
 * Every text change also runs the optional callback.
 */
package net.drarerio.app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import net.drarerio.app.utils.exts.Act0;

public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener,
        TextWatcher {

    private Drawable mClearDrawable;
    private boolean showClearBtn = true;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    private boolean hasFoucs;
    private Act0 callback;

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

    }

    private void init() {
        // The right drawable from the layout is kept here so it can be put back after being
        // hidden.
        mClearDrawable = getCompoundDrawables()[2];
        // Bounds must be set because setCompoundDrawables, unlike the intrinsic-bounds variant,
        // draws with whatever bounds the drawable already has.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);

        // 设置焦点改变的监听
        setOnFocusChangeListener(this);
        // 设置输入框里面文字变化的监听
        addTextChangedListener(this);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (getCompoundDrawables()[2] != null) {
                    // The hit area runs from the drawable's left edge (width minus total right
                    // padding, which includes the drawable) to the inner edge of the plain right
                    // padding, and is tested only while the icon shows.
                    boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                            && (event.getX() < ((getWidth() - getPaddingRight())));
                    if (touchable) {
                        // Clearing fires onTextChanged, which hides the icon and runs the
                        // callback, and the event still reaches the superclass below.
                        this.setText("");
                    }
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFoucs) {
        // Starts false, so edits made before any focus never show the icon.
        this.hasFoucs = hasFoucs;
        if (hasFoucs) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    protected void setClearIconVisible(boolean visible) {
        // While showClearBtn is false the current drawables are left as they are.
        if (showClearBtn) {
            Drawable right = visible ? mClearDrawable : null;
            setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
        }
    }

    public void setClearBtnVisible(boolean visible) {
        this.showClearBtn = visible;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (hasFoucs) {
            setClearIconVisible(s.length() > 0);
        }
        // Runs on every change, including programmatic ones and the clear tap.
        if (this.callback != null)
            this.callback.run();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void setOnTextChanged(Act0 callback) {
        this.callback = callback;
    }

}
