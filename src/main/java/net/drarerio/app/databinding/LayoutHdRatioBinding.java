/*
 * Binds the three views of layout_hd_ratio after inflating them directly into a caller-given
 * parent, which then serves as this binding's root. inflate inflates into the parent and binds the
 * parent; bind finds rb1, rb2 and rgParent by ID and throws a NullPointerException naming the
 * first one not found.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class LayoutHdRatioBinding implements ViewBinding {
    /**
     * Kept as a plain View and never cast, because it is whatever parent inflate was given, or
     * whatever view was passed to bind.
     */
    private final View rootView;

    public final RadioButton rb1;

    public final RadioButton rb2;

    public final RadioGroup rgParent;

    private LayoutHdRatioBinding(View rootView, RadioButton rb1, RadioButton rb2,
            RadioGroup rgParent) {
        this.rootView = rootView;
        this.rb1 = rb1;
        this.rb2 = rb2;
        this.rgParent = rgParent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHdRatioBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent and returns parent, so
        // the lookups in bind search the parent's whole subtree.
        inflater.inflate(R.layout.layout_hd_ratio, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutHdRatioBinding bind(@NonNull View rootView) {
        // The field name of each view is noted before its lookup so a missing one can be reported.
        String missingId;
        missingId: {
            missingId = "rb1";
            RadioButton rb1 = rootView.findViewById(R.id.rb1);
            if (rb1 == null) {
                break missingId;
            }

            missingId = "rb2";
            RadioButton rb2 = rootView.findViewById(R.id.rb2);
            if (rb2 == null) {
                break missingId;
            }

            missingId = "rgParent";
            RadioGroup rgParent = rootView.findViewById(R.id.rg_parent);
            if (rgParent == null) {
                break missingId;
            }

            // Any view type works as the root here, but if the parent already holds other views
            // with these IDs, findViewById may return one of those instead.
            return new LayoutHdRatioBinding(rootView, rb1, rb2, rgParent);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
