/*
 * Gives typed access to seven views of layout_header under a LinearLayout root, one more than the
 * layout_header2 binding in this document: an llHeader container. inflate inflates without
 * attaching, adds the view to a parent if requested, and binds the result. bind looks the views up
 * by ID in declaration order and builds an instance only if all seven are found. Otherwise it
 * throws a NullPointerException carrying the field name of the first one missing.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class LayoutHeaderBinding implements ViewBinding {
    /**
     * The layout's own root, cast in bind; getRoot hands it out with its LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnLeft;

    @NonNull
    public final ImageView btnRight;

    @NonNull
    public final TextView btnRight2;

    /**
     * Looked up separately from llHeaderLine; both must be LinearLayouts found somewhere under the
     * root, but bind does not require one to contain the other.
     */
    @NonNull
    public final LinearLayout llHeader;

    @NonNull
    public final LinearLayout llHeaderLine;

    /**
     * Uses the AndroidX appcompat Toolbar type, so the view under R.id.toolbar must be that class,
     * or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so every instance comes from bind with all seven views present.
     */
    private LayoutHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnLeft,
            @NonNull ImageView btnRight, @NonNull TextView btnRight2,
            @NonNull LinearLayout llHeader, @NonNull LinearLayout llHeaderLine,
            @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.btnRight2 = btnRight2;
        this.llHeader = llHeader;
        this.llHeaderLine = llHeaderLine;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the layout is inflated on its own and not attached
     * to anything.
     */
    @NonNull
    public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed only with attachToParent false, because addView would otherwise be
     * called on null.
     */
    @NonNull
    public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the call returns the layout's root rather than the
        // parent; the optional addView below then attaches that root by hand.
        View root = inflater.inflate(R.layout.layout_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Usable on any tree that contains these IDs, for example a view inflated by some other means;
     * findViewById searches rootView and everything below it.
     */
    @NonNull
    public static LayoutHeaderBinding bind(@NonNull View rootView) {
        // The field name of each view is noted before its lookup so a missing one can be reported.
        String missingId;
        // Each failed check breaks to the throw after this block; if all seven lookups pass, the
        // return inside the block is reached and the throw is skipped.
        missingId: {
            missingId = "btnLeft";
            ImageView btnLeft = rootView.findViewById(R.id.btnLeft);
            if (btnLeft == null) {
                break missingId;
            }

            missingId = "btnRight";
            ImageView btnRight = rootView.findViewById(R.id.btnRight);
            if (btnRight == null) {
                break missingId;
            }

            missingId = "btnRight2";
            TextView btnRight2 = rootView.findViewById(R.id.btnRight2);
            if (btnRight2 == null) {
                break missingId;
            }

            missingId = "llHeader";
            LinearLayout llHeader = rootView.findViewById(R.id.llHeader);
            if (llHeader == null) {
                break missingId;
            }

            missingId = "llHeaderLine";
            LinearLayout llHeaderLine = rootView.findViewById(R.id.llHeaderLine);
            if (llHeaderLine == null) {
                break missingId;
            }

            missingId = "toolbar";
            Toolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(R.id.tvTitle);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout and is done only after
            // every lookup has succeeded.
            return new LayoutHeaderBinding((LinearLayout) rootView, btnLeft, btnRight, btnRight2,
                    llHeader, llHeaderLine, toolbar, tvTitle);
        }
        // Example: if llHeader is missing, btnLeft, btnRight and btnRight2 are found first,
        // missingId is "llHeader" at the break, and that field name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
