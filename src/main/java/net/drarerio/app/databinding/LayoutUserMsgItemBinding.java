/*
 * Binds the layout_user_msg_item resource to a holder with an ImageView and two TextViews beneath
 * a LinearLayout root. The inflate overloads inflate the resource and delegate to bind, which
 * resolves the children in a fixed order and throws naming the first one that is absent.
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

public final class LayoutUserMsgItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    private LayoutUserMsgItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
                                     @NonNull TextView tvName, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutUserMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutUserMsgItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached; a non-null parent only provides layout params, and
        // attaching is done by addView below. Passing attachToParent true with a null parent
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_user_msg_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutUserMsgItemBinding bind(@NonNull View rootView) {
        String missingId;
        // Each lookup first records its name in missingId, so a break reports exactly the child
        // that failed. With ivIcon and tvTime both absent, ivIcon is reported.
        missingId: {
            missingId = "ivIcon";
            ImageView ivIcon = rootView.findViewById(R.id.ivIcon);
            if (ivIcon == null) {
                break missingId;
            }

            missingId = "tvName";
            TextView tvName = rootView.findViewById(R.id.tvName);
            if (tvName == null) {
                break missingId;
            }

            missingId = "tvTime";
            TextView tvTime = rootView.findViewById(R.id.tvTime);
            if (tvTime == null) {
                break missingId;
            }

            // Only reached once all three children are found. The cast fails with
            // ClassCastException for a non-LinearLayout root.
            return new LayoutUserMsgItemBinding((LinearLayout) rootView, ivIcon, tvName, tvTime);
        }
        // Example: without tvName the message reads "Missing required view with ID: tvName".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
