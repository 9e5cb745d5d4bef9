/*
 * Turns given character ranges of a string into clickable, coloured, non-underlined links on a
 * TextView. Each range gets its own span that runs its model's action when tapped.
 */
package net.drarerio.app.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import net.drarerio.app.models.AgreementModel;

public class AgreementUtil {

    public static void doChange(TextView textView, String str, List<AgreementModel> list){
        doChange(textView, str, "#222222", list);
    }

    /**
     * Does nothing if list or textView is null or str is empty. color must be a string
     * Color.parseColor accepts, or it throws IllegalArgumentException.
     */
    public static void doChange(TextView textView, String str, String color, List<AgreementModel> list){
        if (list == null || TextUtils.isEmpty(str) || textView == null) {
            return;
        }
        SpannableString spanString = new SpannableString(str);
        for (final AgreementModel model : list) {
            ClickableSpan span = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // A model with no action still gives a coloured link, but tapping it does
                    // nothing.
                    if (model.act0 != null) {
                        model.act0.run();
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            };
            // endIndex is inclusive, and the +1 makes the exclusive end. For example, beginIndex 2
            // and endIndex 5 cover characters 2 to 5. A range outside str throws
            // IndexOutOfBoundsException.
            spanString.setSpan(span, model.beginIndex, model.endIndex + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), model.beginIndex, model.endIndex + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // Without LinkMovementMethod the ClickableSpans get no taps. The transparent highlight
        // hides the background flash when a link is pressed.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(textView.getResources().getColor(android.R.color.transparent));
        textView.setText(spanString);
    }
}
