/*
 * Inflates the dialog_scene_exec_success layout, or wraps an existing view from it, and holds its
 * ConstraintLayout root with four children: the plain View sceneExecDivider and the TextViews
 * sceneExecName, sceneExecTip and sceneExecTitle. Both inflate overloads create the view and pass
 * it to bind. bind looks the children up in that order and throws a NullPointerException naming
 * the first field whose id is absent. Otherwise it casts the root and builds the holder through
 * the private constructor.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

/**
 * 场景执行成功弹出的对话框
 */
public final class DialogSceneExecSuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Held as a plain View, so the layout may use any view class for this id.
     */
    @NonNull
    public final View sceneExecDivider;

    @NonNull
    public final TextView sceneExecName;

    @NonNull
    public final TextView sceneExecTip;

    @NonNull
    public final TextView sceneExecTitle;

    private DialogSceneExecSuccessBinding(@NonNull ConstraintLayout rootView,
            @NonNull View sceneExecDivider, @NonNull TextView sceneExecName,
            @NonNull TextView sceneExecTip, @NonNull TextView sceneExecTitle) {
        this.rootView = rootView;
        this.sceneExecDivider = sceneExecDivider;
        this.sceneExecName = sceneExecName;
        this.sceneExecTip = sceneExecTip;
        this.sceneExecTitle = sceneExecTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSceneExecSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSceneExecSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only shapes LayoutParams; attaching is left to
        // addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_scene_exec_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSceneExecSuccessBinding bind(@NonNull View rootView) {
        // Each step records the binding field name reported when its view is missing.
        int id;
        String missingId;
        missingId: {
            id = R.id.scene_exec_divider;
            missingId = "sceneExecDivider";
            // As a plain View lookup this fails only on absence; the later TextView lookups also
            // throw ClassCastException if their id sits on a view that is not a TextView.
            View sceneExecDivider = rootView.findViewById(id);
            if (sceneExecDivider == null) {
                break missingId;
            }

            id = R.id.scene_exec_name;
            missingId = "sceneExecName";
            TextView sceneExecName = rootView.findViewById(id);
            if (sceneExecName == null) {
                break missingId;
            }

            id = R.id.scene_exec_tip;
            missingId = "sceneExecTip";
            TextView sceneExecTip = rootView.findViewById(id);
            if (sceneExecTip == null) {
                break missingId;
            }

            id = R.id.scene_exec_title;
            missingId = "sceneExecTitle";
            TextView sceneExecTitle = rootView.findViewById(id);
            if (sceneExecTitle == null) {
                break missingId;
            }

            // The ConstraintLayout cast is checked only after all four lookups passed, and throws
            // ClassCastException for any other root class.
            return new DialogSceneExecSuccessBinding((ConstraintLayout) rootView, sceneExecDivider,
                    sceneExecName, sceneExecTip, sceneExecTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
