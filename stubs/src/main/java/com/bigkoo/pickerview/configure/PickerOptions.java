// Stand-in for Android-PickerView (com.bigkoo.pickerview), written from the app's calls:
// the settings a picker is built from.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class PickerOptions {
    public static final int TYPE_PICKER_OPTIONS = 1;

    public final int type;
    public Context context;
    /** Centred dialog; otherwise the dialog sits at the bottom of the screen. */
    public boolean isDialog;
    /** Whether a touch outside the dialog closes it. */
    public boolean cancelable = true;
    public int itemsVisibleCount = 5;
    public OnOptionsSelectListener optionsSelectListener;
    /** 0 for the built-in layout (wheels with cancel and confirm buttons). */
    public int layoutRes;
    public CustomListener customListener;

    public PickerOptions(int type) {
        this.type = type;
    }
}
