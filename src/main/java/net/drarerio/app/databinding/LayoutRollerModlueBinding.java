/*
 * Binds a view tree rooted at a NestedScrollView and exposes a SeekImageView, an ImageView, three
 * RadioButtons, a RadioGroup and a TextView as final fields. The inflate methods build the tree
 * and route it into bind. bind resolves all seven views by id before constructing anything and
 * throws on the first one it cannot find.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;
import net.drarerio.app.widget.SeekImageView;

public final class LayoutRollerModlueBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Declared as SeekImageView, so the view at R.id.iv_move must be that class or a subclass for
     * the lookup's implicit cast to pass.
     */
    @NonNull
    public final SeekImageView ivMove;

    @NonNull
    public final ImageView ivPlease;

    @NonNull
    public final RadioButton rbClose;

    @NonNull
    public final RadioButton rbOpen;

    @NonNull
    public final RadioButton rbPause;

    @NonNull
    public final RadioGroup rgParent;

    @NonNull
    public final TextView tvAlpha;

    /**
     * Private; bind is the single place where instances are made, after all seven views are known
     * to be present.
     */
    private LayoutRollerModlueBinding(@NonNull NestedScrollView rootView, @NonNull SeekImageView ivMove,
            @NonNull ImageView ivPlease, @NonNull RadioButton rbClose, @NonNull RadioButton rbOpen,
            @NonNull RadioButton rbPause, @NonNull RadioGroup rgParent, @NonNull TextView tvAlpha) {
        this.rootView = rootView;
        this.ivMove = ivMove;
        this.ivPlease = ivPlease;
        this.rbClose = rbClose;
        this.rbOpen = rbOpen;
        this.rbPause = rbPause;
        this.rgParent = rgParent;
        this.tvAlpha = tvAlpha;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRollerModlueBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout_ attributes are ignored; use the
        // three-argument form to keep them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRollerModlueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflated root, not the parent, comes back to be bound;
        // parent is still used to build the LayoutParams.
        View root = inflater.inflate(R.layout.layout_roller_modlue, parent, false);
        // Attachment comes before bind, so a bind failure leaves the root added to parent; a null
        // parent with attachToParent true throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRollerModlueBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its field name.
        String missingId;
        // Lookups run in field-name order, so if both ivMove and tvAlpha are absent the message
        // names ivMove.
        missingId: {
            missingId = "ivMove";
            SeekImageView ivMove = rootView.findViewById(R.id.iv_move);
            if (ivMove == null) {
                break missingId;
            }

            missingId = "ivPlease";
            ImageView ivPlease = rootView.findViewById(R.id.iv_please);
            if (ivPlease == null) {
                break missingId;
            }

            missingId = "rbClose";
            RadioButton rbClose = rootView.findViewById(R.id.rb_close);
            if (rbClose == null) {
                break missingId;
            }

            missingId = "rbOpen";
            RadioButton rbOpen = rootView.findViewById(R.id.rb_open);
            if (rbOpen == null) {
                break missingId;
            }

            missingId = "rbPause";
            RadioButton rbPause = rootView.findViewById(R.id.rb_pause);
            if (rbPause == null) {
                break missingId;
            }

            missingId = "rgParent";
            RadioGroup rgParent = rootView.findViewById(R.id.rg_parent);
            if (rgParent == null) {
                break missingId;
            }

            missingId = "tvAlpha";
            TextView tvAlpha = rootView.findViewById(R.id.tv_alpha);
            if (tvAlpha == null) {
                break missingId;
            }

            // The cast applies to the view passed to bind and throws ClassCastException if it is
            // not a NestedScrollView, even when every lookup succeeded.
            return new LayoutRollerModlueBinding((NestedScrollView) rootView, ivMove, ivPlease, rbClose, rbOpen,
                    rbPause, rgParent, tvAlpha);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
