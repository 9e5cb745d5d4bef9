/*
 * Binds the scene_list_header resource to a holder exposing two ImageViews and a TextView under a
 * LinearLayout root. The inflate overloads inflate the resource and delegate to bind, which looks
 * up the three children in order and throws, naming the first one it cannot find.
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

public final class SceneListHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivHorizontal;

    @NonNull
    public final ImageView ivVertical;

    @NonNull
    public final TextView tvTitle;

    private SceneListHeaderBinding(@NonNull LinearLayout rootView,
                                   @NonNull ImageView ivHorizontal,
                                   @NonNull ImageView ivVertical,
                                   @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivHorizontal = ivHorizontal;
        this.ivVertical = ivVertical;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SceneListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the header root carries no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SceneListHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; a non-null parent only provides layout params until addView below.
        // attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.scene_list_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SceneListHeaderBinding bind(@NonNull View rootView) {
        String missingId;
        // Each lookup first records its camelCase name in missingId, so a missing iv_vertical is
        // reported as "ivVertical". With both image views absent, ivHorizontal is named, since it
        // is checked first.
        missingId: {
            missingId = "ivHorizontal";
            ImageView ivHorizontal = rootView.findViewById(R.id.iv_horizontal);
            if (ivHorizontal == null) {
                break missingId;
            }

            missingId = "ivVertical";
            ImageView ivVertical = rootView.findViewById(R.id.iv_vertical);
            if (ivVertical == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // All three children were found; a root that is not a LinearLayout throws
            // ClassCastException at this cast.
            return new SceneListHeaderBinding((LinearLayout) rootView, ivHorizontal, ivVertical,
                    tvTitle);
        }
        // Example: without tv_title the message is "Missing required view with ID: tvTitle".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
