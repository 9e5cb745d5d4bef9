/*
 * Binds a view tree rooted at a LinearLayout and exposes a CheckBox, a second LinearLayout, an
 * ImageView and two TextViews found by id. Either inflate overload creates the tree and defers to
 * bind. bind finds all five views by id and throws NullPointerException with the field name of the
 * first one that is missing.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class LayoutSceneItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbx;

    /**
     * findViewById also checks the view it runs on, so if the root itself has R.id.cl_parent, this
     * field is the same object as getRoot().
     */
    @NonNull
    public final LinearLayout clParent;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvTitle1;

    @NonNull
    public final TextView tvTitle2;

    /**
     * Private; instances exist only through bind, which ensures all five arguments are non-null.
     */
    private LayoutSceneItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbx,
            @NonNull LinearLayout clParent, @NonNull ImageView ivIcon, @NonNull TextView tvTitle1,
            @NonNull TextView tvTitle2) {
        this.rootView = rootView;
        this.cbx = cbx;
        this.clParent = clParent;
        this.ivIcon = ivIcon;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSceneItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, which drops the root's layout_ attributes; pass a parent
        // through the three-argument form to keep them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSceneItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the call returns the inflated root for bind; the parent, if
        // given, only shapes the LayoutParams until addView below.
        View root = inflater.inflate(R.layout.layout_scene_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSceneItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its field name.
        String missingId;
        // Checks run in the order cbx, clParent, ivIcon, tvTitle1, tvTitle2, and only the first
        // absent view is reported.
        missingId: {
            missingId = "cbx";
            CheckBox cbx = rootView.findViewById(R.id.cbx);
            if (cbx == null) {
                break missingId;
            }

            missingId = "clParent";
            LinearLayout clParent = rootView.findViewById(R.id.cl_parent);
            if (clParent == null) {
                break missingId;
            }

            missingId = "ivIcon";
            ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
            if (ivIcon == null) {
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

            // The root cast fails with ClassCastException if the view passed to bind is not a
            // LinearLayout.
            return new LayoutSceneItemBinding((LinearLayout) rootView, cbx, clParent, ivIcon, tvTitle1, tvTitle2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
