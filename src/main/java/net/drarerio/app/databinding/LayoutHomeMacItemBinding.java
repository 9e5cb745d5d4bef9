/*
 * Binds the three views of layout_home_mac_item under a RelativeLayout root. inflate creates the
 * layout without attaching it, adds it to a parent on request, and passes the root to bind. bind
 * finds ivEQ, ivOnLine and tvEQ by ID in that order and either builds the binding or throws a
 * NullPointerException naming the first one missing.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class LayoutHomeMacItemBinding implements ViewBinding {
    /**
     * The layout's own root view, exposed through getRoot.
     */
    private final RelativeLayout rootView;

    public final ImageView ivEQ;

    public final ImageView ivOnLine;

    public final TextView tvEQ;

    /**
     * Private; bind calls it only once all three views are found.
     */
    private LayoutHomeMacItemBinding(RelativeLayout rootView, ImageView ivEQ, ImageView ivOnLine,
            TextView tvEQ) {
        this.rootView = rootView;
        this.ivEQ = ivEQ;
        this.ivOnLine = ivOnLine;
        this.tvEQ = tvEQ;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and leaves the view unattached.
     */
    @NonNull
    public static LayoutHomeMacItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null; when it is false, parent only informs
     * the root's layout params.
     */
    @NonNull
    public static LayoutHomeMacItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is always the layout's root, which bind
        // casts to RelativeLayout.
        View root = inflater.inflate(R.layout.layout_home_mac_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView and its descendants, so it also works on a tree already inflated elsewhere
     * that contains these IDs.
     */
    @NonNull
    public static LayoutHomeMacItemBinding bind(@NonNull View rootView) {
        // The field name of each view is noted before its lookup so a missing one can be reported.
        String missingId;
        missingId: {
            missingId = "ivEQ";
            ImageView ivEQ = rootView.findViewById(R.id.ivEQ);
            if (ivEQ == null) {
                break missingId;
            }

            missingId = "ivOnLine";
            ImageView ivOnLine = rootView.findViewById(R.id.ivOnLine);
            if (ivOnLine == null) {
                break missingId;
            }

            missingId = "tvEQ";
            TextView tvEQ = rootView.findViewById(R.id.tvEQ);
            if (tvEQ == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new LayoutHomeMacItemBinding((RelativeLayout) rootView, ivEQ, ivOnLine, tvEQ);
        }
        // Example: if ivOnLine is missing, ivEQ is found, missingId is "ivOnLine" at the break,
        // and the message names that field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
