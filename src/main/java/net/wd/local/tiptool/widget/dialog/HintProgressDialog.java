/*
 * Builds a loading dialog in code, styled by R.style.tt_dialog: a vertical, centred layout with an
 * image above a message. If the image resource turns out to be an animation list, its animation
 * starts at once.
 */
package net.wd.local.tiptool.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.wd.local.tiptool.R;

/**
 * Loading dialog: an animated image over a message.
 */
public class HintProgressDialog extends Dialog {

    public HintProgressDialog(Context context, String message, int animDrawableRes) {
        super(context, R.style.tt_dialog);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // The padding is 16 dp converted to pixels. At density 2.0 that is 32 px on every side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        ImageView image = new ImageView(context);
        image.setImageResource(animDrawableRes);
        content.addView(image);
        TextView text = new TextView(context);
        text.setText(message);
        content.addView(text);
        setContentView(content);
        // The drawable is read back after setImageResource. Only a resource that inflates to an
        // AnimationDrawable is started; any other drawable is simply shown still.
        Drawable drawable = image.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }
}
