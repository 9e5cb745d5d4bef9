/*
 * Gives typed access to the layout_monitor_list_item tree, whose root is a SwipeMenuLayout from
 * the imported swipe menu library. Inflation always ends in bind, which looks up five children in
 * order (rlView, rootView, tv_address, tvDelete, tvName) and builds the binding only if each is
 * found. Otherwise it throws a NullPointerException naming the first missing field. The private
 * root field and the public rootView field are separate slots that can hold the same
 * SwipeMenuLayout.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import net.drarerio.app.R;

public final class LayoutMonitorListItemBinding implements ViewBinding {
    /**
     * Holds the view given to bind, which must itself be a SwipeMenuLayout because of the cast
     * before construction.
     */
    @NonNull
    private final SwipeMenuLayout root;

    @NonNull
    public final RelativeLayout rlView;

    /**
     * Found by the rootView id within the tree; View.findViewById checks the view it is called on
     * first, so when the root carries that id this is the same object as root.
     */
    @NonNull
    public final SwipeMenuLayout rootView;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvName;

    /**
     * Only bind calls this, after all five lookups returned non-null views, so no checks are
     * repeated here.
     */
    private LayoutMonitorListItemBinding(@NonNull SwipeMenuLayout root,
            @NonNull RelativeLayout rlView, @NonNull SwipeMenuLayout rootView,
            @NonNull TextView tvAddress, @NonNull TextView tvDelete, @NonNull TextView tvName) {
        this.root = root;
        this.rlView = rlView;
        this.rootView = rootView;
        this.tvAddress = tvAddress;
        this.tvDelete = tvDelete;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public SwipeMenuLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutMonitorListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no LayoutParams from the resource and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMonitorListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root the parent's LayoutParams without adding
        // it; the branch below adds it only on request, and then parent must be non-null.
        View root = inflater.inflate(R.layout.layout_monitor_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMonitorListItemBinding bind(@NonNull View rootView) {
        // The exception names the field of the first required view that is missing.
        int id;
        String name;
        missingId: {
            // Lookups run in this fixed order, so the first missing id in the sequence decides the
            // message: with tv_address and tvName both absent, the exception names tvAddress.
            id = R.id.rlView;
            name = "rlView";
            RelativeLayout rlView = rootView.findViewById(id);
            if (rlView == null) {
                break missingId;
            }

            id = R.id.rootView;
            name = "rootView";
            // Named rootView2 because the parameter already uses rootView; the failure message
            // still uses the field name rootView.
            SwipeMenuLayout rootView2 = rootView.findViewById(id);
            if (rootView2 == null) {
                break missingId;
            }

            id = R.id.tv_address;
            name = "tvAddress";
            TextView tvAddress = rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tvDelete;
            name = "tvDelete";
            TextView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tvName;
            name = "tvName";
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // A root that is not a SwipeMenuLayout makes this cast throw ClassCastException, even
            // though every lookup passed.
            return new LayoutMonitorListItemBinding((SwipeMenuLayout) rootView, rlView, rootView2,
                    tvAddress, tvDelete, tvName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
