package net.drarerio.app.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A device's on/off switch in a row. A tap hands the listener the state it had (true: it was on,
 * so it is being switched off) and then flips.
 */
public class OnOffView extends SlideButton {

    public interface CheckBoxCall {
        void onCall(boolean wasOn);
    }

    private CheckBoxCall call;

    public OnOffView(Context context) {
        this(context, null);
    }

    public OnOffView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnCheckedListener(checked -> {
            if (call != null) {
                call.onCall(!checked);
            }
        });
    }

    /** Shows the device as on (true) or off. */
    public void setDefOff(boolean on) {
        setChecked(on);
    }

    public void setCheckBoxCall(CheckBoxCall call) {
        this.call = call;
    }
}
