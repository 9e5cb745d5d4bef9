/*
 * Holds typed references to six views of layout_header2, rooted at a LinearLayout. inflate
 * inflates the layout without attaching it, adds it to a parent if asked, and passes the root to
 * bind. bind looks each view up by ID in field order, stops with a NullPointerException naming the
 * first one missing, and otherwise casts the root to LinearLayout. Every field and constructor
 * parameter is marked @NonNull, and bind checks each lookup before building an instance, so those
 * markings hold.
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

public final class LayoutHeader2Binding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnLeft;

    @NonNull
    public final ImageView btnRight;

    /**
     * This is a TextView even though the name matches the ImageView buttons, so the view under
     * R.id.btnRight2 must be a TextView, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final TextView btnRight2;

    @NonNull
    public final LinearLayout llHeaderLine;

    /**
     * This is androidx.appcompat.widget.Toolbar, so the layout's toolbar view must be that class
     * or a subclass, not the framework android.widget.Toolbar.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvTitle;

    /**
     * Reached only from bind, after all six lookups have returned non-null views.
     */
    private LayoutHeader2Binding(@NonNull LinearLayout rootView, @NonNull ImageView btnLeft,
            @NonNull ImageView btnRight, @NonNull TextView btnRight2,
            @NonNull LinearLayout llHeaderLine, @NonNull Toolbar toolbar,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.btnRight2 = btnRight2;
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
     * Inflates with no parent and without attaching, so the root gets no layout params built from
     * a parent.
     */
    @NonNull
    public static LayoutHeader2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since addView is called on it
     * otherwise.
     */
    @NonNull
    public static LayoutHeader2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater, so root is always the layout's own LinearLayout
        // rather than the parent, which keeps the cast in bind valid.
        View root = inflater.inflate(R.layout.layout_header2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView and its descendants in the order btnLeft, btnRight, btnRight2,
     * llHeaderLine, toolbar, tvTitle.
     */
    @NonNull
    public static LayoutHeader2Binding bind(@NonNull View rootView) {
        // The field name of each view is noted before its lookup so a missing one can be reported.
        String missingId;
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

            // The layout's root element must be a LinearLayout, or this cast throws
            // ClassCastException.
            return new LayoutHeader2Binding((LinearLayout) rootView, btnLeft, btnRight, btnRight2,
                    llHeaderLine, toolbar, tvTitle);
        }
        // Example: with toolbar missing, the first four lookups pass, missingId is "toolbar" at
        // the break, and the message names that field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
