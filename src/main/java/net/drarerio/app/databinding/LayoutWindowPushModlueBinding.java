/*
 * Binds the layout_window_push_modlue resource, whose root is a NestedScrollView, to a holder of
 * typed references: a SeekImageView, an ImageView, three RadioButtons, a RadioGroup and a
 * TextView. Inflation flows into bind, which resolves the seven children in a fixed order. bind
 * either returns a fully populated holder or throws, naming the first absent child. The names
 * reported in errors are the camelCase field names, while the lookups use snake_case resource ids.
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

public final class LayoutWindowPushModlueBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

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
     * Private constructor, used only by bind once every child is non-null.
     */
    private LayoutWindowPushModlueBinding(@NonNull NestedScrollView rootView,
                                         @NonNull SeekImageView ivMove,
                                         @NonNull ImageView ivPlease,
                                         @NonNull RadioButton rbClose,
                                         @NonNull RadioButton rbOpen,
                                         @NonNull RadioButton rbPause,
                                         @NonNull RadioGroup rgParent,
                                         @NonNull TextView tvAlpha) {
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
    public static LayoutWindowPushModlueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWindowPushModlueBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false; a non-null parent supplies layout params only, and the addView
        // below does any attaching. attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.layout_window_push_modlue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWindowPushModlueBinding bind(@NonNull View rootView) {
        String missingId;
        // missingId is set ahead of each lookup so a break leaves the name of the failed one;
        // ivMove is checked first and tvAlpha last, so with several children missing the earliest
        // in this order is reported.
        missingId: {
            missingId = "ivMove";
            // The id searched is iv_move, but a failure reports "ivMove"; when a resource id is
            // renamed, the label and the lookup have to be edited separately.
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
            // rgParent is found independently of rbClose, rbOpen and rbPause; bind does not check
            // that the buttons sit inside this group.
            RadioGroup rgParent = rootView.findViewById(R.id.rg_parent);
            if (rgParent == null) {
                break missingId;
            }

            missingId = "tvAlpha";
            TextView tvAlpha = rootView.findViewById(R.id.tv_alpha);
            if (tvAlpha == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a root that is not a NestedScrollView throws
            // ClassCastException here.
            return new LayoutWindowPushModlueBinding((NestedScrollView) rootView, ivMove, ivPlease,
                    rbClose, rbOpen, rbPause, rgParent, tvAlpha);
        }
        // Example: a layout without rb_pause gives "Missing required view with ID: rbPause".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
