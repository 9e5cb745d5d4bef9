package net.drarerio.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * A control panel dialog of the music view.
 */
public class ControlDialog extends Dialog {

    public ControlDialog(Context context) {
        super(context);
    }
}
