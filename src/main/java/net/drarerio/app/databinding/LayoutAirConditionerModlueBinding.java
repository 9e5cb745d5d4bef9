/*
 * Binds the views of layout_air_conditioner_modlue to typed fields so callers can reach them
 * without their own lookups. Either inflate overload builds the view tree from the layout
 * resource, optionally adds it to a parent, then hands the root to bind. bind finds 24 required
 * child views by ID in a fixed order, stops at the first one that is absent, and otherwise passes
 * them with the root into the private constructor. The resulting object only holds references; it
 * keeps no other state, and getRoot returns the same view that bind received.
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

/**
 * A view binding class for the layout {@code layout_air_conditioner_modlue.xml}.
 *
 * @see LayoutAirConditionerModlueBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see LayoutAirConditionerModlueBinding#bind(View)
 */
public final class LayoutAirConditionerModlueBinding implements ViewBinding {
    /**
     * Holds the exact view passed to bind, cast to NestedScrollView; it backs getRoot and is the
     * view a caller adds to a hierarchy.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView ivDown;

    @NonNull
    public final ImageView ivUp;

    @NonNull
    public final LinearLayout linOnoff;

    @NonNull
    public final RadioButton rbA1;

    @NonNull
    public final RadioButton rbA2;

    @NonNull
    public final RadioButton rbB1;

    @NonNull
    public final RadioButton rbB2;

    @NonNull
    public final RadioButton rbCool;

    @NonNull
    public final RadioButton rbCoolYk;

    @NonNull
    public final RadioButton rbDnHotYk;

    @NonNull
    public final RadioButton rbDnYk;

    @NonNull
    public final RadioButton rbHot;

    @NonNull
    public final RadioButton rbHotYk;

    @NonNull
    public final RadioButton rbReal;

    @NonNull
    public final RadioButton rbRealYk;

    @NonNull
    public final RadioGroup rgParent;

    @NonNull
    public final RadioGroup rgParent1;

    @NonNull
    public final RadioGroup rgParent2;

    @NonNull
    public final RadioGroup rgParentYk;

    @NonNull
    public final TextView tvBigssd;

    @NonNull
    public final TextView tvSsd;

    @NonNull
    public final TextView tvSsdMs;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final Round2ScaleView viewRounded;

    /**
     * Private, so bind is the only way to create an instance, which means every field has passed a
     * null check before it is stored.
     */
    private LayoutAirConditionerModlueBinding(@NonNull NestedScrollView rootView,
            @NonNull ImageView ivDown, @NonNull ImageView ivUp, @NonNull LinearLayout linOnoff,
            @NonNull RadioButton rbA1, @NonNull RadioButton rbA2, @NonNull RadioButton rbB1,
            @NonNull RadioButton rbB2, @NonNull RadioButton rbCool,
            @NonNull RadioButton rbCoolYk, @NonNull RadioButton rbDnHotYk,
            @NonNull RadioButton rbDnYk, @NonNull RadioButton rbHot, @NonNull RadioButton rbHotYk,
            @NonNull RadioButton rbReal, @NonNull RadioButton rbRealYk,
            @NonNull RadioGroup rgParent, @NonNull RadioGroup rgParent1,
            @NonNull RadioGroup rgParent2, @NonNull RadioGroup rgParentYk,
            @NonNull TextView tvBigssd, @NonNull TextView tvSsd, @NonNull TextView tvSsdMs,
            @NonNull TextView tvStatus, @NonNull Round2ScaleView viewRounded) {
        this.rootView = rootView;
        this.ivDown = ivDown;
        this.ivUp = ivUp;
        this.linOnoff = linOnoff;
        this.rbA1 = rbA1;
        this.rbA2 = rbA2;
        this.rbB1 = rbB1;
        this.rbB2 = rbB2;
        this.rbCool = rbCool;
        this.rbCoolYk = rbCoolYk;
        this.rbDnHotYk = rbDnHotYk;
        this.rbDnYk = rbDnYk;
        this.rbHot = rbHot;
        this.rbHotYk = rbHotYk;
        this.rbReal = rbReal;
        this.rbRealYk = rbRealYk;
        this.rgParent = rgParent;
        this.rgParent1 = rgParent1;
        this.rgParent2 = rgParent2;
        this.rgParentYk = rgParentYk;
        this.tvBigssd = tvBigssd;
        this.tvSsd = tvSsd;
        this.tvSsdMs = tvSsdMs;
        this.tvStatus = tvStatus;
        this.viewRounded = viewRounded;
    }

    /**
     * Returns the stored root rather than a fresh lookup, so repeated calls give the same view
     * instance.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of {@link LayoutAirConditionerModlueBinding} by inflating
     * {@code R.layout.layout_air_conditioner_modlue} into {@code parent}.
     *
     * @param inflater The LayoutInflater to instantiate the new view.
     * @param parent The view group that will contain the layout. If you do not want to attach the
     *               view hierarchy at the time of binding you can pass {@code null}.
     * @param attachToParent {@code true} to attach the new view hierarchy to the container provided
     *     by {@code parent}.
     * @return A new instance of {@link LayoutAirConditionerModlueBinding}.
     */
    @NonNull
    public static LayoutAirConditionerModlueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed to the inflater as false even when the caller wants attachment,
        // because with true LayoutInflater returns the parent instead of the layout's root, and
        // bind would then search and cast the wrong view. The parent is still passed so the root's
        // layout attributes are turned into LayoutParams suited to that parent.
        final View rootView = inflater.inflate(R.layout.layout_air_conditioner_modlue, parent, false);
        // Attaching is done by hand here; if attachToParent is true while parent is null, addView
        // throws a NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(rootView);
        }
        // bind searches only within the inflated subtree, so whether or not it was attached to
        // parent makes no difference to which views are found.
        return bind(rootView);
    }

    /**
     * Inflates a new instance of {@link LayoutAirConditionerModlueBinding} with {@code inflater},
     * without attaching it to a parent.
     *
     * @param inflater The LayoutInflater to instantiate the new view.
     * @return A new instance of {@link LayoutAirConditionerModlueBinding}.
     */
    @NonNull
    public static LayoutAirConditionerModlueBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot convert the root's layout_ attributes into
        // LayoutParams, so the caller must supply suitable params when adding the root to a
        // container later.
        return inflate(inflater, null, false);
    }

    /**
     * Binds the provided {@code rootView} to a new instance of {@link LayoutAirConditionerModlueBinding}.
     *
     * @param rootView The view that was inflated by an inflater.
     * @return A new instance bound to {@code rootView}.
     * @throws NullPointerException if {@code rootView} contains a {@code null} child with an ID
     * that needs to be bound.
     */
    @NonNull
    public static LayoutAirConditionerModlueBinding bind(@NonNull View rootView) {
        // Name of the first required view that is missing.
        String missingId;
        // Labeled block used as a single exit for failures: each missing view records its field
        // name in missingId and breaks to the throw after the block, while full success returns
        // from inside it, so the throw is only reached when a lookup failed.
        missingId: {
            // findViewById checks rootView itself and all its descendants and returns the first
            // match; the generic return type is inferred from the local variable, so a view of
            // another class under this ID fails with ClassCastException here rather than with the
            // missing-view exception.
            ImageView ivDown = rootView.findViewById(R.id.iv_down);
            if (ivDown == null) {
                missingId = "ivDown";
                break missingId;
            }

            ImageView ivUp = rootView.findViewById(R.id.iv_up);
            if (ivUp == null) {
                missingId = "ivUp";
                break missingId;
            }

            LinearLayout linOnoff = rootView.findViewById(R.id.lin_onoff);
            if (linOnoff == null) {
                missingId = "linOnoff";
                break missingId;
            }

            // The four A/B buttons are looked up one by one; because the checks run in declaration
            // order, if both rb_A2 and rb_B1 are absent only rbA2 is reported.
            RadioButton rbA1 = rootView.findViewById(R.id.rb_A1);
            if (rbA1 == null) {
                missingId = "rbA1";
                break missingId;
            }

            RadioButton rbA2 = rootView.findViewById(R.id.rb_A2);
            if (rbA2 == null) {
                missingId = "rbA2";
                break missingId;
            }

            RadioButton rbB1 = rootView.findViewById(R.id.rb_B1);
            if (rbB1 == null) {
                missingId = "rbB1";
                break missingId;
            }

            RadioButton rbB2 = rootView.findViewById(R.id.rb_B2);
            if (rbB2 == null) {
                missingId = "rbB2";
                break missingId;
            }

            RadioButton rbCool = rootView.findViewById(R.id.rb_cool);
            if (rbCool == null) {
                missingId = "rbCool";
                break missingId;
            }

            // Each button is bound by its own ID even though RadioGroups are also bound, so
            // listeners and checked state can be set on a single button without walking a group's
            // children.
            RadioButton rbCoolYk = rootView.findViewById(R.id.rb_cool_yk);
            if (rbCoolYk == null) {
                missingId = "rbCoolYk";
                break missingId;
            }

            RadioButton rbDnHotYk = rootView.findViewById(R.id.rb_dn_hot_yk);
            if (rbDnHotYk == null) {
                missingId = "rbDnHotYk";
                break missingId;
            }

            RadioButton rbDnYk = rootView.findViewById(R.id.rb_dn_yk);
            if (rbDnYk == null) {
                missingId = "rbDnYk";
                break missingId;
            }

            RadioButton rbHot = rootView.findViewById(R.id.rb_hot);
            if (rbHot == null) {
                missingId = "rbHot";
                break missingId;
            }

            RadioButton rbHotYk = rootView.findViewById(R.id.rb_hot_yk);
            if (rbHotYk == null) {
                missingId = "rbHotYk";
                break missingId;
            }

            RadioButton rbReal = rootView.findViewById(R.id.rb_real);
            if (rbReal == null) {
                missingId = "rbReal";
                break missingId;
            }

            RadioButton rbRealYk = rootView.findViewById(R.id.rb_real_yk);
            if (rbRealYk == null) {
                missingId = "rbRealYk";
                break missingId;
            }

            // Groups are looked up after their buttons; a layout missing both rb_real and
            // rg_parent reports rbReal, since only the first gap is named.
            RadioGroup rgParent = rootView.findViewById(R.id.rg_parent);
            if (rgParent == null) {
                missingId = "rgParent";
                break missingId;
            }

            RadioGroup rgParent1 = rootView.findViewById(R.id.rg_parent1);
            if (rgParent1 == null) {
                missingId = "rgParent1";
                break missingId;
            }

            RadioGroup rgParent2 = rootView.findViewById(R.id.rg_parent2);
            if (rgParent2 == null) {
                missingId = "rgParent2";
                break missingId;
            }

            RadioGroup rgParentYk = rootView.findViewById(R.id.rg_parent_yk);
            if (rgParentYk == null) {
                missingId = "rgParentYk";
                break missingId;
            }

            TextView tvBigssd = rootView.findViewById(R.id.tv_bigssd);
            if (tvBigssd == null) {
                missingId = "tvBigssd";
                break missingId;
            }

            // When several text views are absent, the first in this sequence wins: missing tv_ssd
            // and tv_status yields the message naming tvSsd.
            TextView tvSsd = rootView.findViewById(R.id.tv_ssd);
            if (tvSsd == null) {
                missingId = "tvSsd";
                break missingId;
            }

            TextView tvSsdMs = rootView.findViewById(R.id.tv_ssd_ms);
            if (tvSsdMs == null) {
                missingId = "tvSsdMs";
                break missingId;
            }

            TextView tvStatus = rootView.findViewById(R.id.tv_status);
            if (tvStatus == null) {
                missingId = "tvStatus";
                break missingId;
            }

            // Round2ScaleView is an app widget class; the lookup only succeeds if the view under
            // this ID is that class or a subclass of it.
            Round2ScaleView viewRounded = rootView.findViewById(R.id.view_rounded);
            if (viewRounded == null) {
                missingId = "viewRounded";
                break missingId;
            }

            // The root cast runs only after all 24 lookups succeed, so a layout whose root is not
            // a NestedScrollView fails here with ClassCastException even though every child was
            // found.
            return new LayoutAirConditionerModlueBinding((NestedScrollView) rootView, ivDown, ivUp,
                    linOnoff, rbA1, rbA2, rbB1, rbB2, rbCool, rbCoolYk, rbDnHotYk, rbDnYk, rbHot,
                    rbHotYk, rbReal, rbRealYk, rgParent, rgParent1, rgParent2, rgParentYk, tvBigssd,
                    tvSsd, tvSsdMs, tvStatus, viewRounded);
        }
        // The message carries the Java field name, not the resource ID name, for example "Missing
        // required view with ID: rgParentYk" when rg_parent_yk is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
