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

/**
 * A view binding class for the layout {@code item_synchronous_image_fun.xml}.
 *
 * @see ItemSynchronousImageFunBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see ItemSynchronousImageFunBinding#bind(View)
 */
public final class ItemSynchronousImageFunBinding implements ViewBinding {
    /**
     * Holds the layout root and its two text views. Every field is set once in the constructor,
     * and none is null once bind has returned.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvName;

    private ItemSynchronousImageFunBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvDetail, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.tvDetail = tvDetail;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of {@link ItemSynchronousImageFunBinding} by inflating
     * {@code R.layout.item_synchronous_image_fun} into {@code parent}.
     *
     * @param inflater The LayoutInflater to instantiate the new view.
     * @param parent The view group that will contain the layout. If you do not want to attach the
     *               view hierarchy at the time of binding you can pass {@code null}.
     * @param attachToParent {@code true} to attach the new view hierarchy to the container provided
     *     by {@code parent}.
     * @return A new instance of {@link ItemSynchronousImageFunBinding}.
     */
    @NonNull
    public static ItemSynchronousImageFunBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root instead of parent, and bind
        // needs that root. A non-null parent still supplies the root's layout params; attaching is
        // done by hand below.
        final View rootView = inflater.inflate(R.layout.item_synchronous_image_fun, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Inflates a new instance of {@link ItemSynchronousImageFunBinding} with {@code inflater},
     * without attaching it to a parent.
     *
     * @param inflater The LayoutInflater to instantiate the new view.
     * @return A new instance of {@link ItemSynchronousImageFunBinding}.
     */
    @NonNull
    public static ItemSynchronousImageFunBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds the provided {@code rootView} to a new instance of {@link ItemSynchronousImageFunBinding}.
     *
     * @param rootView The view that was inflated by an inflater.
     * @return A new instance bound to {@code rootView}.
     * @throws NullPointerException if {@code rootView} contains a {@code null} child with an ID
     * that needs to be bound.
     */
    @NonNull
    public static ItemSynchronousImageFunBinding bind(@NonNull View rootView) {
        // Name of the first required view that is missing.
        String missingId;
        // Lookups run in field order. The first one that finds nothing breaks out with its field
        // name, so only the first missing view is reported.
        missingId: {
            TextView tvDetail = rootView.findViewById(R.id.tv_detail);
            if (tvDetail == null) {
                missingId = "tvDetail";
                break missingId;
            }

            TextView tvName = rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                missingId = "tvName";
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout, even when both children
            // were found.
            return new ItemSynchronousImageFunBinding((LinearLayout) rootView, tvDetail, tvName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
