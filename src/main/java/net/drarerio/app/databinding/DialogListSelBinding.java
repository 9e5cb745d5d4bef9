/*
 * Inflates the dialog_list_sel layout, or wraps an existing view from it, and keeps typed
 * references to its LinearLayout root, the ListView mList and the TextViews tvCancl, tvConfirm and
 * tvTitle. Both inflate overloads end in bind, the only path to the private constructor. bind
 * looks the four children up in that order under the root and throws a NullPointerException naming
 * the first missing one, so a returned instance has every field set.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

/**
 * 列表条目选择对话框
 */
public final class DialogListSelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView mList;

    @NonNull
    public final TextView tvCancl;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTitle;

    private DialogListSelBinding(@NonNull LinearLayout rootView, @NonNull ListView mList,
            @NonNull TextView tvCancl, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.mList = mList;
        this.tvCancl = tvCancl;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogListSelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogListSelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false here; when attachToParent is true the root is added to parent,
        // which then must not be null.
        View root = inflater.inflate(R.layout.dialog_list_sel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogListSelBinding bind(@NonNull View rootView) {
        // Each step records the binding field name reported when its view is missing.
        int id;
        String missingId;
        // The labelled block makes each null lookup jump straight to the throw, skipping the
        // remaining lookups and the return.
        missingId: {
            id = R.id.mList;
            missingId = "mList";
            // The result is cast to ListView on assignment, so a different view class under mList
            // throws ClassCastException instead of the missing-view error.
            ListView mList = rootView.findViewById(id);
            if (mList == null) {
                break missingId;
            }

            id = R.id.tvCancl;
            missingId = "tvCancl";
            TextView tvCancl = rootView.findViewById(id);
            if (tvCancl == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            missingId = "tvConfirm";
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast comes last; a root of another class fails with ClassCastException
            // after all four children were found.
            return new DialogListSelBinding((LinearLayout) rootView, mList, tvCancl, tvConfirm,
                    tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
