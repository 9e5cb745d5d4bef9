/*
 * Binds six views of layout_home_house under a RelativeLayout root to public fields. The inflate
 * overloads inflate the layout without attaching it, add it to a parent only when asked, and pass
 * the root to bind. bind finds each view by ID in declaration order, throws a NullPointerException
 * naming the first field whose ID is absent, and otherwise wraps the root, cast to RelativeLayout.
 * Fields are final and point into the inflated tree.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;
import net.drarerio.app.widget.RoundCornerImageView;

public final class LayoutHomeHouseBinding implements ViewBinding {
    /**
     * Root of the inflated tree; getRoot returns it already typed as RelativeLayout.
     */
    private final RelativeLayout rootView;

    public final ImageView closeAcBtn;

    public final ImageView closeLightBtn;

    /**
     * The view under R.id.ivBack must be a RoundCornerImageView or a subclass, or the assignment
     * in bind throws ClassCastException.
     */
    public final RoundCornerImageView ivBack;

    public final LinearLayout llEquipments;

    public final TextView tvName;

    public final TextView tvTip;

    /**
     * Called only by bind, once all six lookups have returned views.
     */
    private LayoutHomeHouseBinding(RelativeLayout rootView, ImageView closeAcBtn,
            ImageView closeLightBtn, RoundCornerImageView ivBack, LinearLayout llEquipments,
            TextView tvName, TextView tvTip) {
        this.rootView = rootView;
        this.closeAcBtn = closeAcBtn;
        this.closeLightBtn = closeLightBtn;
        this.ivBack = ivBack;
        this.llEquipments = llEquipments;
        this.tvName = tvName;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload: no parent, no attaching.
     */
    @NonNull
    public static LayoutHomeHouseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is then called on it.
     */
    @NonNull
    public static LayoutHomeHouseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false means root is the layout's RelativeLayout, not the
        // parent, so the cast in bind holds whether or not a parent is given.
        View root = inflater.inflate(R.layout.layout_home_house, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run closeAcBtn, closeLightBtn, ivBack, llEquipments, tvName, tvTip, each searching
     * rootView and all its descendants.
     */
    @NonNull
    public static LayoutHomeHouseBinding bind(@NonNull View rootView) {
        // The field name of each view is noted before its lookup so a missing one can be reported.
        String missingId;
        missingId: {
            missingId = "closeAcBtn";
            ImageView closeAcBtn = rootView.findViewById(R.id.close_ac_btn);
            if (closeAcBtn == null) {
                break missingId;
            }

            missingId = "closeLightBtn";
            ImageView closeLightBtn = rootView.findViewById(R.id.close_light_btn);
            if (closeLightBtn == null) {
                break missingId;
            }

            missingId = "ivBack";
            RoundCornerImageView ivBack = rootView.findViewById(R.id.ivBack);
            if (ivBack == null) {
                break missingId;
            }

            missingId = "llEquipments";
            LinearLayout llEquipments = rootView.findViewById(R.id.llEquipments);
            if (llEquipments == null) {
                break missingId;
            }

            missingId = "tvName";
            TextView tvName = rootView.findViewById(R.id.tvName);
            if (tvName == null) {
                break missingId;
            }

            missingId = "tvTip";
            TextView tvTip = rootView.findViewById(R.id.tvTip);
            if (tvTip == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a RelativeLayout, even after
            // every lookup has succeeded.
            return new LayoutHomeHouseBinding((RelativeLayout) rootView, closeAcBtn, closeLightBtn,
                    ivBack, llEquipments, tvName, tvTip);
        }
        // Example: if llEquipments is absent, the three lookups before it pass, missingId is
        // "llEquipments" when the break runs, and that field name is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
