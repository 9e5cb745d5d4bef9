/*
 * Binds a layout whose root is a LinearLayout and exposes a RecyclerView and a second LinearLayout
 * found by id. Both inflate methods hand the new tree to bind, which looks up both views and
 * throws if either is absent, so callers get either non-null fields or an exception.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class LayoutRecyclerviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView_;

    @NonNull
    public final RecyclerView mList;

    /**
     * findViewById also tests the view it is called on, so this is the root itself when the root
     * carries R.id.rootView, and otherwise a descendant with that id.
     */
    @NonNull
    public final LinearLayout rootView;

    private LayoutRecyclerviewBinding(@NonNull LinearLayout rootView_, @NonNull RecyclerView mList,
            @NonNull LinearLayout rootView1) {
        this.rootView_ = rootView_;
        this.mList = mList;
        this.rootView = rootView1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static LayoutRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the inflated root, not the parent, is returned and bound;
        // attaching is done afterwards by addView.
        View root = inflater.inflate(R.layout.layout_recyclerview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRecyclerviewBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its field name.
        String missingId;
        missingId: {
            missingId = "mList";
            RecyclerView mList = rootView.findViewById(R.id.mList);
            if (mList == null) {
                break missingId;
            }

            missingId = "rootView";
            LinearLayout rootView1 = rootView.findViewById(R.id.rootView);
            if (rootView1 == null) {
                break missingId;
            }

            // rootView1 is the looked-up view, while the cast applies to the view given to bind,
            // which must be a LinearLayout or a ClassCastException follows.
            return new LayoutRecyclerviewBinding((LinearLayout) rootView, mList, rootView1);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
