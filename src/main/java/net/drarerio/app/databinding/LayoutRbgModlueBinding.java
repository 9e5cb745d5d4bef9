/*
 * Wraps one inflated view tree whose root is a NestedScrollView and exposes nine views found under
 * it: a ColorWheelView, three RadioButtons, a RadioGroup, a CurtainSeekBar and three TextViews.
 * Callers either inflate the layout through one of the two inflate methods, which both end in
 * bind, or pass a tree inflated elsewhere to bind directly. bind resolves every view by id before
 * constructing the object, so a returned binding never holds a null field.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;
import net.drarerio.app.widget.CurtainSeekBar;
import net.drarerio.app.widget.rgbselect.ColorWheelView;

public final class LayoutRbgModlueBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ColorWheelView csColor;

    @NonNull
    public final RadioButton rbHxms;

    @NonNull
    public final RadioButton rbPtms;

    @NonNull
    public final RadioButton rbXcms;

    @NonNull
    public final RadioGroup rgParent;

    @NonNull
    public final CurtainSeekBar seekBar;

    @NonNull
    public final TextView tvAlpha;

    @NonNull
    public final TextView tvRatio;

    @NonNull
    public final TextView tvRgb;

    /**
     * Private so an instance exists only after bind has checked every view; the arguments arrive
     * in the same order in which bind looks them up.
     */
    private LayoutRbgModlueBinding(@NonNull NestedScrollView rootView, @NonNull ColorWheelView csColor,
            @NonNull RadioButton rbHxms, @NonNull RadioButton rbPtms, @NonNull RadioButton rbXcms,
            @NonNull RadioGroup rgParent, @NonNull CurtainSeekBar seekBar, @NonNull TextView tvAlpha,
            @NonNull TextView tvRatio, @NonNull TextView tvRgb) {
        this.rootView = rootView;
        this.csColor = csColor;
        this.rbHxms = rbHxms;
        this.rbPtms = rbPtms;
        this.rbXcms = rbXcms;
        this.rgParent = rgParent;
        this.seekBar = seekBar;
        this.tvAlpha = tvAlpha;
        this.tvRatio = tvRatio;
        this.tvRgb = tvRgb;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRbgModlueBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's own layout_ attributes have no parent to build
        // LayoutParams from, so they are dropped; use the three-argument form when they matter.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRbgModlueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true, because with true
        // LayoutInflater returns the parent instead of the inflated root and bind would then
        // search the wrong tree. The parent is still passed so the root gets LayoutParams that
        // match it.
        View root = inflater.inflate(R.layout.layout_rbg_modlue, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView, after
        // inflation has already run.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRbgModlueBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its field name.
        String missingId;
        // Each name is stored before its lookup, so a break leaves missingId naming the view that
        // failed. Lookups run in field-name order, so when several views are absent only the first
        // is reported, e.g. csColor before seekBar.
        missingId: {
            missingId = "csColor";
            // findViewById is generic, so a view with this id but of another class fails the
            // implicit cast with ClassCastException rather than reaching the null check.
            ColorWheelView csColor = rootView.findViewById(R.id.cs_color);
            if (csColor == null) {
                break missingId;
            }

            missingId = "rbHxms";
            RadioButton rbHxms = rootView.findViewById(R.id.rb_hxms);
            if (rbHxms == null) {
                break missingId;
            }

            missingId = "rbPtms";
            RadioButton rbPtms = rootView.findViewById(R.id.rb_ptms);
            if (rbPtms == null) {
                break missingId;
            }

            missingId = "rbXcms";
            RadioButton rbXcms = rootView.findViewById(R.id.rb_xcms);
            if (rbXcms == null) {
                break missingId;
            }

            missingId = "rgParent";
            RadioGroup rgParent = rootView.findViewById(R.id.rg_parent);
            if (rgParent == null) {
                break missingId;
            }

            missingId = "seekBar";
            CurtainSeekBar seekBar = rootView.findViewById(R.id.seekBar);
            if (seekBar == null) {
                break missingId;
            }

            missingId = "tvAlpha";
            TextView tvAlpha = rootView.findViewById(R.id.tv_alpha);
            if (tvAlpha == null) {
                break missingId;
            }

            missingId = "tvRatio";
            TextView tvRatio = rootView.findViewById(R.id.tv_ratio);
            if (tvRatio == null) {
                break missingId;
            }

            missingId = "tvRgb";
            TextView tvRgb = rootView.findViewById(R.id.tv_rgb);
            if (tvRgb == null) {
                break missingId;
            }

            // This cast runs only after all nine lookups succeed; a root that is not a
            // NestedScrollView throws ClassCastException here.
            return new LayoutRbgModlueBinding((NestedScrollView) rootView, csColor, rbHxms, rbPtms, rbXcms,
                    rgParent, seekBar, tvAlpha, tvRatio, tvRgb);
        }
        // Reached only through a break; the message carries the field name, e.g. csColor, rather
        // than the resource name cs_color.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
