/*
 * Binds the scene_grid_item resource to a holder with an ImageView and three TextViews under a
 * ConstraintLayout root. inflate produces the view tree and passes it to bind, which resolves the
 * four children in a fixed order and throws, naming the first missing one, so a returned holder is
 * fully populated.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class SceneGridItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTitle1;

    @NonNull
    public final TextView tvTitle2;

    private SceneGridItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
                                 @NonNull TextView tvConfirm, @NonNull TextView tvTitle1,
                                 @NonNull TextView tvTitle2) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvConfirm = tvConfirm;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SceneGridItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SceneGridItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false; a non-null parent contributes layout params only, and addView
        // below attaches when asked. attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.scene_grid_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SceneGridItemBinding bind(@NonNull View rootView) {
        String missingId;
        // missingId is written before each lookup, so a break names the failed child. Labels are
        // field names, so a missing tv_title1 is reported as "tvTitle1". Checking order is ivIcon,
        // tvConfirm, tvTitle1, tvTitle2.
        missingId: {
            missingId = "ivIcon";
            ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
            if (ivIcon == null) {
                break missingId;
            }

            missingId = "tvConfirm";
            TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
            if (tvConfirm == null) {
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

            // The root is cast rather than searched, so a root that is not a ConstraintLayout
            // throws ClassCastException.
            return new SceneGridItemBinding((ConstraintLayout) rootView, ivIcon, tvConfirm, tvTitle1,
                    tvTitle2);
        }
        // Example: no tv_confirm child gives "Missing required view with ID: tvConfirm".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
