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
 * A view binding class for the layout {@code layout_air_conditioner_modlue2.xml}.
 *
 * @see LayoutAirConditionerModlue2Binding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see LayoutAirConditionerModlue2Binding#bind(View)
 */
public final class LayoutAirConditionerModlue2Binding implements ViewBinding {
    /**
     * Holds the scroll-view root and twenty child views. Four RadioGroups and eight RadioButtons
     * are bound as separate fields, so callers can reach a button without going through its group.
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
    public final RadioButton rbDehum;

    @NonNull
    public final RadioButton rbHot;

    @NonNull
    public final RadioButton rbWind;

    @NonNull
    public final RadioGroup rgParent1;

    @NonNull
    public final RadioGroup rgParent2;

    @NonNull
    public final RadioGroup rgParent3;

    @NonNull
    public final RadioGroup rgParent4;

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
     * Many parameters share a type, such as eight RadioButtons and four RadioGroups. Swapping two
     * of them here or in the call inside bind still compiles but wires the wrong views, so the
     * order must match bind's call exactly.
     */
    private LayoutAirConditionerModlue2Binding(@NonNull NestedScrollView rootView,
            @NonNull ImageView ivDown, @NonNull ImageView ivUp, @NonNull LinearLayout linOnoff,
            @NonNull RadioButton rbA1, @NonNull RadioButton rbA2, @NonNull RadioButton rbB1,
            @NonNull RadioButton rbB2, @NonNull RadioButton rbCool, @NonNull RadioButton rbDehum,
            @NonNull RadioButton rbHot, @NonNull RadioButton rbWind, @NonNull RadioGroup rgParent1,
            @NonNull RadioGroup rgParent2, @NonNull RadioGroup rgParent3,
            @NonNull RadioGroup rgParent4, @NonNull TextView tvBigssd, @NonNull TextView tvSsd,
            @NonNull TextView tvSsdMs, @NonNull TextView tvStatus,
            @NonNull Round2ScaleView viewRounded) {
        this.rootView = rootView;
        this.ivDown = ivDown;
        this.ivUp = ivUp;
        this.linOnoff = linOnoff;
        this.rbA1 = rbA1;
        this.rbA2 = rbA2;
        this.rbB1 = rbB1;
        this.rbB2 = rbB2;
        this.rbCool = rbCool;
        this.rbDehum = rbDehum;
        this.rbHot = rbHot;
        this.rbWind = rbWind;
        this.rgParent1 = rgParent1;
        this.rgParent2 = rgParent2;
        this.rgParent3 = rgParent3;
        this.rgParent4 = rgParent4;
        this.tvBigssd = tvBigssd;
        this.tvSsd = tvSsd;
        this.tvSsdMs = tvSsdMs;
        this.tvStatus = tvStatus;
        this.viewRounded = viewRounded;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of {@link LayoutAirConditionerModlue2Binding} by inflating
     * {@code R.layout.layout_air_conditioner_modlue2} into {@code parent}.
     *
     * @param inflater The LayoutInflater to instantiate the new view.
     * @param parent The view group that will contain the layout. If you do not want to attach the
     *               view hierarchy at the time of binding you can pass {@code null}.
     * @param attachToParent {@code true} to attach the new view hierarchy to the container provided
     *     by {@code parent}.
     * @return A new instance of {@link LayoutAirConditionerModlue2Binding}.
     */
    @NonNull
    public static LayoutAirConditionerModlue2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the NestedScrollView root rather than parent, which
        // bind needs. A non-null parent still supplies layout params.
        final View rootView = inflater.inflate(R.layout.layout_air_conditioner_modlue2, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Inflates a new instance of {@link LayoutAirConditionerModlue2Binding} with
     * {@code inflater}, without attaching it to a parent.
     *
     * @param inflater The LayoutInflater to instantiate the new view.
     * @return A new instance of {@link LayoutAirConditionerModlue2Binding}.
     */
    @NonNull
    public static LayoutAirConditionerModlue2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds the provided {@code rootView} to a new instance of
     * {@link LayoutAirConditionerModlue2Binding}.
     *
     * @param rootView The view that was inflated by an inflater.
     * @return A new instance bound to {@code rootView}.
     * @throws NullPointerException if {@code rootView} contains a {@code null} child with an ID
     * that needs to be bound.
     */
    @NonNull
    public static LayoutAirConditionerModlue2Binding bind(@NonNull View rootView) {
        // Name of the first required view that is missing.
        String missingId;
        // Twenty lookups in field order; the first null stops the search. The message uses the
        // field name, not the resource name: a missing R.id.rb_A1 is reported as "rbA1".
        missingId: {
            // If a view with this id exists but has another type, the assignment throws
            // ClassCastException instead of taking the missing-view path. The same holds for every
            // lookup below.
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

            RadioButton rbDehum = rootView.findViewById(R.id.rb_dehum);
            if (rbDehum == null) {
                missingId = "rbDehum";
                break missingId;
            }

            RadioButton rbHot = rootView.findViewById(R.id.rb_hot);
            if (rbHot == null) {
                missingId = "rbHot";
                break missingId;
            }

            RadioButton rbWind = rootView.findViewById(R.id.rb_wind);
            if (rbWind == null) {
                missingId = "rbWind";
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

            RadioGroup rgParent3 = rootView.findViewById(R.id.rg_parent3);
            if (rgParent3 == null) {
                missingId = "rgParent3";
                break missingId;
            }

            RadioGroup rgParent4 = rootView.findViewById(R.id.rg_parent4);
            if (rgParent4 == null) {
                missingId = "rgParent4";
                break missingId;
            }

            TextView tvBigssd = rootView.findViewById(R.id.tv_bigssd);
            if (tvBigssd == null) {
                missingId = "tvBigssd";
                break missingId;
            }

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

            // Round2ScaleView is a custom view. The layout must declare this id on that class, not
            // on a plain View.
            Round2ScaleView viewRounded = rootView.findViewById(R.id.view_rounded);
            if (viewRounded == null) {
                missingId = "viewRounded";
                break missingId;
            }

            // Argument order must match the constructor's parameter order. Throws
            // ClassCastException if the root is not a NestedScrollView.
            return new LayoutAirConditionerModlue2Binding((NestedScrollView) rootView, ivDown, ivUp,
                    linOnoff, rbA1, rbA2, rbB1, rbB2, rbCool, rbDehum, rbHot, rbWind, rgParent1,
                    rgParent2, rgParent3, rgParent4, tvBigssd, tvSsd, tvSsdMs, tvStatus, viewRounded);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
