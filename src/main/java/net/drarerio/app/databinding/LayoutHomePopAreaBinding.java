/*
 * Binds the single llFloor view of layout_home_pop_area under a LinearLayout root. inflate
 * inflates the layout without attaching it, adds it to a parent if asked, and binds the root. bind
 * looks up llFloor by ID and throws a NullPointerException if it is absent.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class LayoutHomePopAreaBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned as a LinearLayout by getRoot.
     */
    private final LinearLayout rootView;

    public final LinearLayout llFloor;

    private LayoutHomePopAreaBinding(LinearLayout rootView, LinearLayout llFloor) {
        this.rootView = rootView;
        this.llFloor = llFloor;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and leaves the view unattached.
     */
    @NonNull
    public static LayoutHomePopAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static LayoutHomePopAreaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, root is the layout's own LinearLayout, never the parent, which
        // the cast in bind needs.
        View root = inflater.inflate(R.layout.layout_home_pop_area, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomePopAreaBinding bind(@NonNull View rootView) {
        // With only one view to check, no labeled block is used: the field name goes straight into
        // the message.
        LinearLayout llFloor = rootView.findViewById(R.id.llFloor);
        if (llFloor == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("llFloor"));
        }
        // The root is cast to LinearLayout, so a layout with any other root type fails here with
        // ClassCastException.
        return new LayoutHomePopAreaBinding((LinearLayout) rootView, llFloor);
    }
}
