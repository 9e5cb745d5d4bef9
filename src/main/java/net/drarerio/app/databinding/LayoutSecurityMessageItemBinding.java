/*
 * Binds a view tree rooted at a LinearLayout and exposes four TextViews found by id. The inflate
 * overloads create the tree and call bind. bind resolves all four views before constructing and
 * throws NullPointerException naming the first field it could not find.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class LayoutSecurityMessageItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView recStatus;

    @NonNull
    public final TextView tvTitle1;

    @NonNull
    public final TextView tvTitle2;

    @NonNull
    public final TextView tvTitle3;

    /**
     * Private, so the only way to get an instance is through bind after all four lookups succeed.
     */
    private LayoutSecurityMessageItemBinding(@NonNull LinearLayout rootView, @NonNull TextView recStatus,
            @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3) {
        this.rootView = rootView;
        this.recStatus = recStatus;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
        this.tvTitle3 = tvTitle3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSecurityMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so layout_ attributes on the root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSecurityMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the return value as the inflated root, which bind needs; with
        // true the inflater would return parent.
        View root = inflater.inflate(R.layout.layout_security_message_item, parent, false);
        // Adding happens before bind, so if bind throws, the root is still attached.
        // attachToParent true needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSecurityMessageItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its field name.
        String missingId;
        missingId: {
            missingId = "recStatus";
            // rec_status is bound as a TextView; a view of another class under that id throws
            // ClassCastException on assignment rather than reaching the null check.
            TextView recStatus = rootView.findViewById(R.id.rec_status);
            if (recStatus == null) {
                break missingId;
            }

            missingId = "tvTitle1";
            TextView tvTitle1 = rootView.findViewById(R.id.tv_title1);
            if (tvTitle1 == null) {
                break missingId;
            }

            missingId = "tvTitle2";
            TextView tvTitle2 = rootView.findViewById(R.id.tv_title2);
            if (tvTitle2 == null) {
                break missingId;
            }

            missingId = "tvTitle3";
            TextView tvTitle3 = rootView.findViewById(R.id.tv_title3);
            if (tvTitle3 == null) {
                break missingId;
            }

            // Reached only after every lookup is non-null; the root must be a LinearLayout or the
            // cast throws.
            return new LayoutSecurityMessageItemBinding((LinearLayout) rootView, recStatus, tvTitle1, tvTitle2,
                    tvTitle3);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
