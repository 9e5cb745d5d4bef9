/*
 * Inflates the dialog_custom layout, or wraps an existing view from it, and holds its
 * RelativeLayout root and three children: the FrameLayout frContainer, the ImageView ivClose and
 * the TextView tvTitle. The inflate overloads funnel into bind, which looks the three up in that
 * order and throws a NullPointerException naming the first one it cannot find; otherwise it builds
 * the holder through the private constructor.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

/**
 * 定制对话框
 */
public final class DialogCustomBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout frContainer;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvTitle;

    private DialogCustomBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout frContainer, @NonNull ImageView ivClose,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.frContainer = frContainer;
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets matching LayoutParams; with attachToRoot
        // false, the root is attached below through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCustomBinding bind(@NonNull View rootView) {
        // Each step records the binding field name reported when its view is missing.
        int id;
        String missingId;
        // frContainer is checked first, so when both it and tvTitle are absent the error names
        // frContainer alone.
        missingId: {
            id = R.id.fr_container;
            missingId = "frContainer";
            FrameLayout frContainer = rootView.findViewById(id);
            if (frContainer == null) {
                break missingId;
            }

            id = R.id.iv_close;
            missingId = "ivClose";
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_title;
            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast runs after the three lookups, so a non-RelativeLayout root holding all
            // three ids fails with ClassCastException rather than the missing-view error.
            return new DialogCustomBinding((RelativeLayout) rootView, frContainer, ivClose,
                    tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
