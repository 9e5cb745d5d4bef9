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
import net.drarerio.app.widget.FlowLayout;

/**
 * A view binding class for the layout {@code layout_admin_region_item.xml}.
 *
 * @see LayoutAdminRegionItemBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see LayoutAdminRegionItemBinding#bind(View)
 */
public final class LayoutAdminRegionItemBinding implements ViewBinding {
    /**
     * Holds the layout root, a FlowLayout and one text view, all non-null after a successful bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FlowLayout flowLayout;

    @NonNull
    public final TextView tvRegion;

    private LayoutAdminRegionItemBinding(@NonNull LinearLayout rootView,
            @NonNull FlowLayout flowLayout, @NonNull TextView tvRegion) {
        this.rootView = rootView;
        this.flowLayout = flowLayout;
        this.tvRegion = tvRegion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of {@link LayoutAdminRegionItemBinding} by inflating
     * {@code R.layout.layout_admin_region_item} into {@code parent}.
     *
     * @param inflater The LayoutInflater to instantiate the new view.
     * @param parent The view group that will contain the layout. If you do not want to attach the
     *               view hierarchy at the time of binding you can pass {@code null}.
     * @param attachToParent {@code true} to attach the new view hierarchy to the container provided
     *     by {@code parent}.
     * @return A new instance of {@link LayoutAdminRegionItemBinding}.
     */
    @NonNull
    public static LayoutAdminRegionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root, not parent, so bind sees the right
        // view. A non-null parent still supplies layout params.
        final View rootView = inflater.inflate(R.layout.layout_admin_region_item, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Inflates a new instance of {@link LayoutAdminRegionItemBinding} with {@code inflater},
     * without attaching it to a parent.
     *
     * @param inflater The LayoutInflater to instantiate the new view.
     * @return A new instance of {@link LayoutAdminRegionItemBinding}.
     */
    @NonNull
    public static LayoutAdminRegionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds the provided {@code rootView} to a new instance of {@link LayoutAdminRegionItemBinding}.
     *
     * @param rootView The view that was inflated by an inflater.
     * @return A new instance bound to {@code rootView}.
     * @throws NullPointerException if {@code rootView} contains a {@code null} child with an ID
     * that needs to be bound.
     */
    @NonNull
    public static LayoutAdminRegionItemBinding bind(@NonNull View rootView) {
        // Name of the first required view that is missing.
        String missingId;
        // If a view with R.id.flowLayout exists but is not a FlowLayout, the assignment throws
        // ClassCastException rather than reporting a missing view.
        missingId: {
            FlowLayout flowLayout = rootView.findViewById(R.id.flowLayout);
            if (flowLayout == null) {
                missingId = "flowLayout";
                break missingId;
            }

            // Reached only when flowLayout was found. A missing tvRegion is reported only after
            // flowLayout passes.
            TextView tvRegion = rootView.findViewById(R.id.tvRegion);
            if (tvRegion == null) {
                missingId = "tvRegion";
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a LinearLayout.
            return new LayoutAdminRegionItemBinding((LinearLayout) rootView, flowLayout, tvRegion);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
