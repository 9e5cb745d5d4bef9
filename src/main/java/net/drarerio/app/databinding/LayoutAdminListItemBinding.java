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

/**
 * A view binding class for the layout {@code layout_admin_list_item.xml}.
 *
 * @see LayoutAdminListItemBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see LayoutAdminListItemBinding#bind(View)
 */
public final class LayoutAdminListItemBinding implements ViewBinding {
    /**
     * root is the exact view passed to bind, and rootView is the descendant found by
     * R.id.rootView. Both are SwipeMenuLayout. findViewById also matches the view it is called on,
     * so the two fields are the same object when the layout root itself carries that id.
     */
    @NonNull
    private final SwipeMenuLayout root;

    @NonNull
    public final RelativeLayout rlView;

    /**
     * Public handle, separate from getRoot(); see the note on root above.
     */
    @NonNull
    public final SwipeMenuLayout rootView;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvStatus;

    private LayoutAdminListItemBinding(@NonNull SwipeMenuLayout root,
            @NonNull RelativeLayout rlView, @NonNull SwipeMenuLayout rootView,
            @NonNull TextView tvDelete, @NonNull TextView tvName, @NonNull TextView tvPhone,
            @NonNull TextView tvStatus) {
        this.root = root;
        this.rlView = rlView;
        this.rootView = rootView;
        this.tvDelete = tvDelete;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public SwipeMenuLayout getRoot() {
        return root;
    }

    /**
     * Inflates a new instance of {@link LayoutAdminListItemBinding} by inflating
     * {@code R.layout.layout_admin_list_item} into {@code parent}.
     *
     * @param inflater The LayoutInflater to instantiate the new view.
     * @param parent The view group that will contain the layout. If you do not want to attach the
     *               view hierarchy at the time of binding you can pass {@code null}.
     * @param attachToParent {@code true} to attach the new view hierarchy to the container provided
     *     by {@code parent}.
     * @return A new instance of {@link LayoutAdminListItemBinding}.
     */
    @NonNull
    public static LayoutAdminListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root rather than parent, which bind needs.
        // A non-null parent still supplies layout params.
        final View rootView = inflater.inflate(R.layout.layout_admin_list_item, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Inflates a new instance of {@link LayoutAdminListItemBinding} with {@code inflater},
     * without attaching it to a parent.
     *
     * @param inflater The LayoutInflater to instantiate the new view.
     * @return A new instance of {@link LayoutAdminListItemBinding}.
     */
    @NonNull
    public static LayoutAdminListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds the provided {@code rootView} to a new instance of {@link LayoutAdminListItemBinding}.
     *
     * @param rootView The view that was inflated by an inflater.
     * @return A new instance bound to {@code rootView}.
     * @throws NullPointerException if {@code rootView} contains a {@code null} child with an ID
     * that needs to be bound.
     */
    @NonNull
    public static LayoutAdminListItemBinding bind(@NonNull View rootView) {
        // Name of the first required view that is missing.
        String missingId;
        // Six lookups in field order. The first null stops the search, and the exception names
        // only that view.
        missingId: {
            RelativeLayout rlView = rootView.findViewById(R.id.rlView);
            if (rlView == null) {
                missingId = "rlView";
                break missingId;
            }

            // The local is named rootView_ so that it does not hide the bind parameter. The later
            // lookups and the final cast still need that parameter.
            SwipeMenuLayout rootView_ = rootView.findViewById(R.id.rootView);
            if (rootView_ == null) {
                missingId = "rootView";
                break missingId;
            }

            TextView tvDelete = rootView.findViewById(R.id.tvDelete);
            if (tvDelete == null) {
                missingId = "tvDelete";
                break missingId;
            }

            TextView tvName = rootView.findViewById(R.id.tvName);
            if (tvName == null) {
                missingId = "tvName";
                break missingId;
            }

            TextView tvPhone = rootView.findViewById(R.id.tvPhone);
            if (tvPhone == null) {
                missingId = "tvPhone";
                break missingId;
            }

            TextView tvStatus = rootView.findViewById(R.id.tvStatus);
            if (tvStatus == null) {
                missingId = "tvStatus";
                break missingId;
            }

            // The root cast throws ClassCastException if the inflated root is not a
            // SwipeMenuLayout.
            return new LayoutAdminListItemBinding((SwipeMenuLayout) rootView, rlView, rootView_,
                    tvDelete, tvName, tvPhone, tvStatus);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
