/*
 * Binds a view tree rooted at a LinearLayout and exposes an ImageView, a second LinearLayout and a
 * TextView found by id. inflate builds the tree and hands its root to bind. bind checks all three
 * ids in turn and either returns a binding with non-null fields or throws NullPointerException
 * naming the first missing field.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class LayoutSecurityStatusEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivStatus;

    /**
     * findViewById also matches the root itself, so if the root has R.id.lin_empty, this is the
     * same object as getRoot().
     */
    @NonNull
    public final LinearLayout linEmpty;

    @NonNull
    public final TextView tvStatus;

    private LayoutSecurityStatusEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus,
            @NonNull LinearLayout linEmpty, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.ivStatus = ivStatus;
        this.linEmpty = linEmpty;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSecurityStatusEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSecurityStatusEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the inflated root, not parent, because attachToRoot is false; attaching is left
        // to addView.
        View root = inflater.inflate(R.layout.layout_security_status_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSecurityStatusEmptyBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its field name.
        String missingId;
        // Checked in the order ivStatus, linEmpty, tvStatus; the first absent view ends the block.
        missingId: {
            missingId = "ivStatus";
            ImageView ivStatus = rootView.findViewById(R.id.iv_status);
            if (ivStatus == null) {
                break missingId;
            }

            missingId = "linEmpty";
            LinearLayout linEmpty = rootView.findViewById(R.id.lin_empty);
            if (linEmpty == null) {
                break missingId;
            }

            missingId = "tvStatus";
            TextView tvStatus = rootView.findViewById(R.id.tv_status);
            if (tvStatus == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the view given to bind is not a
            // LinearLayout.
            return new LayoutSecurityStatusEmptyBinding((LinearLayout) rootView, ivStatus, linEmpty, tvStatus);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
