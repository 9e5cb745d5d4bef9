/*
 * Binds the layout_transfer_admin_item resource to a holder exposing an ImageView and two
 * TextViews under a LinearLayout root. inflate produces the view tree and passes it to bind, which
 * resolves the three children in order and fails on the first absent one.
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

public final class LayoutTransferAdminItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivSelected;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTip;

    private LayoutTransferAdminItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelected,
                                          @NonNull TextView tvName, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.ivSelected = ivSelected;
        this.tvName = tvName;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTransferAdminItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTransferAdminItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here; a non-null parent only shapes layout params until the
        // addView below. A null parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_transfer_admin_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTransferAdminItemBinding bind(@NonNull View rootView) {
        String missingId;
        // missingId always names the lookup currently being tried, so breaking out reports the
        // first missing child: ivSelected, then tvName, then tvTip.
        missingId: {
            missingId = "ivSelected";
            ImageView ivSelected = rootView.findViewById(R.id.ivSelected);
            if (ivSelected == null) {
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

            // The root itself is not searched for; it is cast, and a root of another type throws
            // ClassCastException.
            return new LayoutTransferAdminItemBinding((LinearLayout) rootView, ivSelected, tvName,
                    tvTip);
        }
        // Example: missing tvTip gives "Missing required view with ID: tvTip".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
