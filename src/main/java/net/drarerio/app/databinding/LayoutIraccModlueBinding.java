/*
 * Binds nineteen views of the layout_iracc_modlue layout, including RadioButtons, RadioGroups and
 * a Round2ScaleView, to final fields next to the NestedScrollView root. The inflate overloads
 * inflate the layout resource, attach it to a parent if asked, and pass the root to bind. bind
 * resolves each id in a fixed order and builds the instance only when every view exists and has
 * the declared type. Otherwise it throws, naming the first missing field. After construction the
 * references never change, so the binding reflects the tree exactly as it stood when bind ran.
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

public final class LayoutIraccModlueBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Each public field is final and is filled from a lookup that bind has checked for null, so
     * none is null in a built instance, and each one points into the tree under rootView.
     */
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
    public final RadioButton rbAuto;

    @NonNull
    public final RadioButton rbB1;

    @NonNull
    public final RadioButton rbCool;

    @NonNull
    public final RadioButton rbDehum;

    @NonNull
    public final RadioButton rbHot;

    @NonNull
    public final RadioButton rbWind;

    /**
     * The RadioGroups are held separately from the RadioButtons; bind checks only that each id
     * exists with the right type, not which group a button sits in.
     */
    @NonNull
    public final RadioGroup rgParent1;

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

    /**
     * Typed as Round2ScaleView from net.drarerio.app.widget, so callers can use that class's own
     * members without casting.
     */
    @NonNull
    public final Round2ScaleView viewRounded;

    /**
     * Private, so instances exist only after bind's checks pass; the parameter order must match
     * the constructor call in bind, which has twenty arguments.
     */
    private LayoutIraccModlueBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivDown,
        @NonNull ImageView ivUp, @NonNull LinearLayout linOnoff, @NonNull RadioButton rbA1,
        @NonNull RadioButton rbA2, @NonNull RadioButton rbAuto, @NonNull RadioButton rbB1,
        @NonNull RadioButton rbCool, @NonNull RadioButton rbDehum, @NonNull RadioButton rbHot,
        @NonNull RadioButton rbWind, @NonNull RadioGroup rgParent1, @NonNull RadioGroup rgParent3,
        @NonNull RadioGroup rgParent4, @NonNull TextView tvBigssd, @NonNull TextView tvSsd,
        @NonNull TextView tvSsdMs, @NonNull TextView tvStatus,
        @NonNull Round2ScaleView viewRounded) {
        this.rootView = rootView;
        this.ivDown = ivDown;
        this.ivUp = ivUp;
        this.linOnoff = linOnoff;
        this.rbA1 = rbA1;
        this.rbA2 = rbA2;
        this.rbAuto = rbAuto;
        this.rbB1 = rbB1;
        this.rbCool = rbCool;
        this.rbDehum = rbDehum;
        this.rbHot = rbHot;
        this.rbWind = rbWind;
        this.rgParent1 = rgParent1;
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
     * Uses a null parent without attaching, so the root has no parent layout params until the
     * caller adds getRoot to a container.
     */
    @NonNull
    public static LayoutIraccModlueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent set to true requires a non-null parent, since addView is invoked on it.
     */
    @NonNull
    public static LayoutIraccModlueBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so the value it returns is the layout root and not the
        // parent; a non-null parent only provides layout params, and attaching happens in the next
        // step.
        View root = inflater.inflate(R.layout.layout_iracc_modlue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutIraccModlueBinding bind(@NonNull View rootView) {
        int id;
        String name;
        // Any null lookup breaks out of this labeled block to the throw. The return at the end of
        // the block is the only normal exit, so reaching the throw always means a view was
        // missing.
        missingId:
        {
            // name is assigned before each lookup. After a break, it names the field that failed,
            // and later lookups are skipped.
            id = R.id.iv_down;
            name = "ivDown";
            ImageView ivDown = rootView.findViewById(id);
            if (ivDown == null) {
                break missingId;
            }

            id = R.id.iv_up;
            name = "ivUp";
            ImageView ivUp = rootView.findViewById(id);
            if (ivUp == null) {
                break missingId;
            }

            id = R.id.lin_onoff;
            name = "linOnoff";
            LinearLayout linOnoff = rootView.findViewById(id);
            if (linOnoff == null) {
                break missingId;
            }

            id = R.id.rb_A1;
            name = "rbA1";
            RadioButton rbA1 = rootView.findViewById(id);
            if (rbA1 == null) {
                break missingId;
            }

            id = R.id.rb_A2;
            name = "rbA2";
            RadioButton rbA2 = rootView.findViewById(id);
            if (rbA2 == null) {
                break missingId;
            }

            id = R.id.rb_auto;
            name = "rbAuto";
            RadioButton rbAuto = rootView.findViewById(id);
            if (rbAuto == null) {
                break missingId;
            }

            id = R.id.rb_B1;
            name = "rbB1";
            RadioButton rbB1 = rootView.findViewById(id);
            if (rbB1 == null) {
                break missingId;
            }

            id = R.id.rb_cool;
            name = "rbCool";
            RadioButton rbCool = rootView.findViewById(id);
            if (rbCool == null) {
                break missingId;
            }

            id = R.id.rb_dehum;
            name = "rbDehum";
            RadioButton rbDehum = rootView.findViewById(id);
            if (rbDehum == null) {
                break missingId;
            }

            id = R.id.rb_hot;
            name = "rbHot";
            RadioButton rbHot = rootView.findViewById(id);
            if (rbHot == null) {
                break missingId;
            }

            id = R.id.rb_wind;
            name = "rbWind";
            RadioButton rbWind = rootView.findViewById(id);
            if (rbWind == null) {
                break missingId;
            }

            id = R.id.rg_parent1;
            name = "rgParent1";
            RadioGroup rgParent1 = rootView.findViewById(id);
            if (rgParent1 == null) {
                break missingId;
            }

            id = R.id.rg_parent3;
            name = "rgParent3";
            RadioGroup rgParent3 = rootView.findViewById(id);
            if (rgParent3 == null) {
                break missingId;
            }

            id = R.id.rg_parent4;
            name = "rgParent4";
            RadioGroup rgParent4 = rootView.findViewById(id);
            if (rgParent4 == null) {
                break missingId;
            }

            id = R.id.tv_bigssd;
            name = "tvBigssd";
            TextView tvBigssd = rootView.findViewById(id);
            if (tvBigssd == null) {
                break missingId;
            }

            id = R.id.tv_ssd;
            name = "tvSsd";
            TextView tvSsd = rootView.findViewById(id);
            if (tvSsd == null) {
                break missingId;
            }

            id = R.id.tv_ssd_ms;
            name = "tvSsdMs";
            TextView tvSsdMs = rootView.findViewById(id);
            if (tvSsdMs == null) {
                break missingId;
            }

            id = R.id.tv_status;
            name = "tvStatus";
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            // This lookup comes last, so a missing view_rounded is reported only when the eighteen
            // earlier views were all found.
            id = R.id.view_rounded;
            name = "viewRounded";
            // Round2ScaleView comes from net.drarerio.app.widget. The view with this id must be that
            // class or a subclass, otherwise the assignment throws ClassCastException.
            Round2ScaleView viewRounded = rootView.findViewById(id);
            if (viewRounded == null) {
                break missingId;
            }

            // The root is cast to NestedScrollView only after every lookup succeeds; a root of any
            // other type throws ClassCastException here.
            return new LayoutIraccModlueBinding((NestedScrollView) rootView, ivDown, ivUp, linOnoff,
                rbA1, rbA2, rbAuto, rbB1, rbCool, rbDehum, rbHot, rbWind, rgParent1, rgParent3,
                rgParent4, tvBigssd, tvSsd, tvSsdMs, tvStatus, viewRounded);
        }
        // For example, if iv_down and iv_up exist but lin_onoff does not, name is linOnoff and the
        // message reads Missing required view with ID: linOnoff.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
