// Plain stand-in for the EZVIZ camera SDK (a camera/cloud service) that lets the app's code run:
// its checkable text button (a click toggles the checked state).
package com.videogo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class CheckTextButton extends CompoundButton {

    public CheckTextButton(Context context) {
        super(context);
    }

    public CheckTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
