/*
 * Binds a view tree rooted at a NestedScrollView and exposes eighteen views found by id: one
 * LinearLayout, eleven RadioButtons, four RadioGroups and two TextViews. Both inflate overloads
 * create the tree and pass its root to bind, and bind can also be called on a tree inflated
 * elsewhere. bind checks every id before the constructor runs, so an instance never has a null
 * field, and the first missing view aborts the whole binding.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class LayoutRedAirConditModlueBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final LinearLayout linOnoff;

    /**
     * The binding only holds references; it checks neither which RadioGroup a RadioButton sits in
     * nor any selection state.
     */
    @NonNull
    public final RadioButton rbA1;

    @NonNull
    public final RadioButton rbA2;

    @NonNull
    public final RadioButton rbAuto;

    @NonNull
    public final RadioButton rbB1;

    @NonNull
    public final RadioButton rbB2;

    @NonNull
    public final RadioButton rbC1;

    @NonNull
    public final RadioButton rbC2;

    @NonNull
    public final RadioButton rbCool;

    @NonNull
    public final RadioButton rbDehum;

    @NonNull
    public final RadioButton rbHot;

    @NonNull
    public final RadioButton rbReal;

    /**
     * The four RadioGroups are bound by separate ids, and no button field is tied to a particular
     * group here, so that pairing exists only in the layout.
     */
    @NonNull
    public final RadioGroup rgParent;

    @NonNull
    public final RadioGroup rgParent1;

    @NonNull
    public final RadioGroup rgParent2;

    @NonNull
    public final RadioGroup rgParent3;

    @NonNull
    public final TextView tvDu;

    @NonNull
    public final TextView tvSsd;

    /**
     * Private and reached only from bind; the nineteen arguments follow bind's lookup order, so
     * adding a view means changing the field, the parameter and the lookup together.
     */
    private LayoutRedAirConditModlueBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout linOnoff,
            @NonNull RadioButton rbA1, @NonNull RadioButton rbA2, @NonNull RadioButton rbAuto,
            @NonNull RadioButton rbB1, @NonNull RadioButton rbB2, @NonNull RadioButton rbC1,
            @NonNull RadioButton rbC2, @NonNull RadioButton rbCool, @NonNull RadioButton rbDehum,
            @NonNull RadioButton rbHot, @NonNull RadioButton rbReal, @NonNull RadioGroup rgParent,
            @NonNull RadioGroup rgParent1, @NonNull RadioGroup rgParent2, @NonNull RadioGroup rgParent3,
            @NonNull TextView tvDu, @NonNull TextView tvSsd) {
        this.rootView = rootView;
        this.linOnoff = linOnoff;
        this.rbA1 = rbA1;
        this.rbA2 = rbA2;
        this.rbAuto = rbAuto;
        this.rbB1 = rbB1;
        this.rbB2 = rbB2;
        this.rbC1 = rbC1;
        this.rbC2 = rbC2;
        this.rbCool = rbCool;
        this.rbDehum = rbDehum;
        this.rbHot = rbHot;
        this.rbReal = rbReal;
        this.rgParent = rgParent;
        this.rgParent1 = rgParent1;
        this.rgParent2 = rgParent2;
        this.rgParent3 = rgParent3;
        this.tvDu = tvDu;
        this.tvSsd = tvSsd;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRedAirConditModlueBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is created without a parent, so its
        // layout_ attributes are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRedAirConditModlueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to
        // the parent while still returning the new root rather than the parent.
        View root = inflater.inflate(R.layout.layout_red_air_condit_modlue, parent, false);
        // Attachment happens before bind, so if bind then throws, the root is already in parent. A
        // null parent with attachToParent true makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRedAirConditModlueBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its field name.
        String missingId;
        // missingId is assigned before every lookup, so a break leaves the name of the view that
        // failed. With several views absent, only the earliest in this fixed order, which follows
        // the sorted field names, is reported.
        missingId: {
            missingId = "linOnoff";
            LinearLayout linOnoff = rootView.findViewById(R.id.lin_onoff);
            if (linOnoff == null) {
                break missingId;
            }

            missingId = "rbA1";
            // Resource names here mix cases, e.g. rb_A1, while the reported name is the field name
            // rbA1.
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

            missingId = "rbC1";
            RadioButton rbC1 = rootView.findViewById(R.id.rb_C1);
            if (rbC1 == null) {
                break missingId;
            }

            missingId = "rbC2";
            RadioButton rbC2 = rootView.findViewById(R.id.rb_C2);
            if (rbC2 == null) {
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
            // rg_parent, rg_parent1, rg_parent2 and rg_parent3 are distinct ids; a layout that
            // defines only some of them fails at the first one that is missing.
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

            missingId = "tvDu";
            TextView tvDu = rootView.findViewById(R.id.tv_du);
            if (tvDu == null) {
                break missingId;
            }

            missingId = "tvSsd";
            // findViewById casts to the declared type, so an id on a view of another class throws
            // ClassCastException instead of breaking out with a name.
            TextView tvSsd = rootView.findViewById(R.id.tv_ssd);
            if (tvSsd == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups are non-null; the root cast then fails with
            // ClassCastException unless the view given to bind is a NestedScrollView.
            return new LayoutRedAirConditModlueBinding((NestedScrollView) rootView, linOnoff, rbA1, rbA2, rbAuto,
                    rbB1, rbB2, rbC1, rbC2, rbCool, rbDehum, rbHot, rbReal, rgParent, rgParent1, rgParent2, rgParent3,
                    tvDu, tvSsd);
        }
        // Only a break lands here, because the success path returns inside the block; the message
        // ends with the field name, e.g. tvSsd for R.id.tv_ssd.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
