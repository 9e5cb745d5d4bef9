/*
 * Binds the views of the layout_gdy_air_conditioner_modlue layout to typed public fields, so
 * callers can reach its 21 child views without doing their own lookups. Either inflate overload
 * inflates the layout without attaching it, adds it to a parent if asked, and hands the root to
 * bind. bind looks up each child by resource ID in field order and builds an instance around the
 * root, cast to NestedScrollView, only when every lookup succeeds. The first ID that is not found
 * stops the lookups and raises a NullPointerException naming that field. Each field is set once
 * and points at a view inside the inflated tree, so changes made through it show on screen.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;
import net.drarerio.app.widget.Round2ScaleView;

public final class LayoutGdyAirConditionerModlueBinding implements ViewBinding {
    /**
     * Root of the bound tree, handed out only through getRoot.
     */
    private final NestedScrollView rootView;

    /**
     * Every public field below is final and filled by the constructor from bind, so a field never
     * changes to another view after binding.
     */
    public final ImageView ivDown;

    public final ImageView ivUp;

    public final LinearLayout linOnoff;

    public final RadioButton rbA1;

    public final RadioButton rbA2;

    public final RadioButton rbAuto;

    public final RadioButton rbB1;

    public final RadioButton rbB2;

    public final RadioButton rbCool;

    public final RadioButton rbDehum;

    public final RadioButton rbHot;

    public final RadioButton rbReal;

    /**
     * bind looks up each of the four RadioGroups by its own ID, separately from the RadioButtons;
     * nothing in this class ties a button to a group.
     */
    public final RadioGroup rgParent;

    public final RadioGroup rgParent1;

    public final RadioGroup rgParent2;

    public final RadioGroup rgParent3;

    public final TextView tvBigssd;

    public final TextView tvSsd;

    public final TextView tvSsdMs;

    public final TextView tvStatus;

    /**
     * The view found under R.id.view_rounded must be a Round2ScaleView or a subclass of it,
     * because findViewById's generic return is cast to the variable's type, and any other class
     * fails with ClassCastException in bind.
     */
    public final Round2ScaleView viewRounded;

    /**
     * Private, so bind is the only way in, and an instance exists only after all 21 lookups have
     * returned non-null views.
     */
    private LayoutGdyAirConditionerModlueBinding(NestedScrollView rootView,
            ImageView ivDown,
            ImageView ivUp,
            LinearLayout linOnoff,
            RadioButton rbA1,
            RadioButton rbA2,
            RadioButton rbAuto,
            RadioButton rbB1,
            RadioButton rbB2,
            RadioButton rbCool,
            RadioButton rbDehum,
            RadioButton rbHot,
            RadioButton rbReal,
            RadioGroup rgParent,
            RadioGroup rgParent1,
            RadioGroup rgParent2,
            RadioGroup rgParent3,
            TextView tvBigssd,
            TextView tvSsd,
            TextView tvSsdMs,
            TextView tvStatus,
            Round2ScaleView viewRounded) {
        this.rootView = rootView;
        this.ivDown = ivDown;
        this.ivUp = ivUp;
        this.linOnoff = linOnoff;
        this.rbA1 = rbA1;
        this.rbA2 = rbA2;
        this.rbAuto = rbAuto;
        this.rbB1 = rbB1;
        this.rbB2 = rbB2;
        this.rbCool = rbCool;
        this.rbDehum = rbDehum;
        this.rbHot = rbHot;
        this.rbReal = rbReal;
        this.rgParent = rgParent;
        this.rgParent1 = rgParent1;
        this.rgParent2 = rgParent2;
        this.rgParent3 = rgParent3;
        this.tvBigssd = tvBigssd;
        this.tvSsd = tvSsd;
        this.tvSsdMs = tvSsdMs;
        this.tvStatus = tvStatus;
        this.viewRounded = viewRounded;
    }

    /**
     * Narrows ViewBinding's View return type to NestedScrollView, so callers can use scrolling
     * methods without a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the view is not attached, and with no parent the
     * inflater has no parent type to build the root's layout params from.
     */
    @NonNull
    public static LayoutGdyAirConditionerModlueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it; when
     * it is false, parent is only passed to the inflater to build layout params.
     */
    @NonNull
    public static LayoutGdyAirConditionerModlueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view by hand afterwards means root is always the layout's
        // own root, never the parent, which the NestedScrollView cast in bind depends on.
        View root = inflater.inflate(R.layout.layout_gdy_air_conditioner_modlue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also works on a tree inflated elsewhere, since findViewById searches rootView and all of its
     * descendants; lookups run in field order from ivDown to viewRounded.
     */
    @NonNull
    public static LayoutGdyAirConditionerModlueBinding bind(@NonNull View rootView) {
        // The field name of each view is noted before its lookup so a missing one can be reported.
        String missingId;
        // A failed lookup breaks out of this labeled block and lands on the single throw below;
        // the block otherwise always ends by returning.
        missingId: {
            missingId = "ivDown";
            ImageView ivDown = rootView.findViewById(R.id.iv_down);
            if (ivDown == null) {
                break missingId;
            }

            missingId = "ivUp";
            ImageView ivUp = rootView.findViewById(R.id.iv_up);
            if (ivUp == null) {
                break missingId;
            }

            missingId = "linOnoff";
            LinearLayout linOnoff = rootView.findViewById(R.id.lin_onoff);
            if (linOnoff == null) {
                break missingId;
            }

            missingId = "rbA1";
            RadioButton rbA1 = rootView.findViewById(R.id.rb_A1);
            if (rbA1 == null) {
                break missingId;
            }

            missingId = "rbA2";
            RadioButton rbA2 = rootView.findViewById(R.id.rb_A2);
            if (rbA2 == null) {
                break missingId;
            }

            missingId = "rbAuto";
            RadioButton rbAuto = rootView.findViewById(R.id.rb_auto);
            if (rbAuto == null) {
                break missingId;
            }

            missingId = "rbB1";
            RadioButton rbB1 = rootView.findViewById(R.id.rb_B1);
            if (rbB1 == null) {
                break missingId;
            }

            missingId = "rbB2";
            RadioButton rbB2 = rootView.findViewById(R.id.rb_B2);
            if (rbB2 == null) {
                break missingId;
            }

            missingId = "rbCool";
            RadioButton rbCool = rootView.findViewById(R.id.rb_cool);
            if (rbCool == null) {
                break missingId;
            }

            missingId = "rbDehum";
            RadioButton rbDehum = rootView.findViewById(R.id.rb_dehum);
            if (rbDehum == null) {
                break missingId;
            }

            missingId = "rbHot";
            RadioButton rbHot = rootView.findViewById(R.id.rb_hot);
            if (rbHot == null) {
                break missingId;
            }

            missingId = "rbReal";
            RadioButton rbReal = rootView.findViewById(R.id.rb_real);
            if (rbReal == null) {
                break missingId;
            }

            missingId = "rgParent";
            RadioGroup rgParent = rootView.findViewById(R.id.rg_parent);
            if (rgParent == null) {
                break missingId;
            }

            missingId = "rgParent1";
            RadioGroup rgParent1 = rootView.findViewById(R.id.rg_parent1);
            if (rgParent1 == null) {
                break missingId;
            }

            missingId = "rgParent2";
            RadioGroup rgParent2 = rootView.findViewById(R.id.rg_parent2);
            if (rgParent2 == null) {
                break missingId;
            }

            missingId = "rgParent3";
            RadioGroup rgParent3 = rootView.findViewById(R.id.rg_parent3);
            if (rgParent3 == null) {
                break missingId;
            }

            missingId = "tvBigssd";
            TextView tvBigssd = rootView.findViewById(R.id.tv_bigssd);
            if (tvBigssd == null) {
                break missingId;
            }

            missingId = "tvSsd";
            TextView tvSsd = rootView.findViewById(R.id.tv_ssd);
            if (tvSsd == null) {
                break missingId;
            }

            missingId = "tvSsdMs";
            TextView tvSsdMs = rootView.findViewById(R.id.tv_ssd_ms);
            if (tvSsdMs == null) {
                break missingId;
            }

            missingId = "tvStatus";
            TextView tvStatus = rootView.findViewById(R.id.tvStatus);
            if (tvStatus == null) {
                break missingId;
            }

            missingId = "viewRounded";
            Round2ScaleView viewRounded = rootView.findViewById(R.id.view_rounded);
            if (viewRounded == null) {
                break missingId;
            }

            // The layout's root element must be a NestedScrollView; any other type fails here with
            // ClassCastException, and only after all 21 lookups have passed.
            return new LayoutGdyAirConditionerModlueBinding((NestedScrollView) rootView, ivDown,
                    ivUp, linOnoff, rbA1, rbA2, rbAuto, rbB1, rbB2, rbCool, rbDehum, rbHot,
                    rbReal, rgParent, rgParent1, rgParent2, rgParent3, tvBigssd, tvSsd, tvSsdMs,
                    tvStatus, viewRounded);
        }
        // Example: if rb_cool is absent, the lookups from ivDown through rbB2 succeed, missingId
        // holds "rbCool" at the break, and the message ends with that field name rather than the
        // XML ID rb_cool.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
