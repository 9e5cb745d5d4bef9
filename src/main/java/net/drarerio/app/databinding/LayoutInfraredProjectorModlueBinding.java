/*
 * Holds direct references to the sixteen named views of the layout_infrared_projector_modlue
 * layout and to its NestedScrollView root. Callers get an instance either from an inflate
 * overload, which inflates that layout and passes the new root to bind, or by calling bind on a
 * view that is already inflated. bind looks up every id in a fixed order and builds the object
 * only if every lookup succeeds. If any lookup fails, it throws and names the first missing field.
 * A built instance never changes, because every reference in it is final.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class LayoutInfraredProjectorModlueBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; it is the same view object that was passed to
     * bind, narrowed to NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Every public field is final and is set once by the private constructor from a lookup that
     * bind has already checked for null, so in any built instance each one is non-null and points
     * into the tree under rootView.
     */
    @NonNull
    public final LinearLayout ivMenu;

    @NonNull
    public final LinearLayout linOnoff;

    @NonNull
    public final RelativeLayout rlDirection;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvMenu;

    @NonNull
    public final TextView tvScale;

    @NonNull
    public final TextView tvSsd;

    @NonNull
    public final View vBottom;

    @NonNull
    public final View vCenter;

    @NonNull
    public final View vLeft;

    /**
     * Unlike vUp, vLeft, vRight, vBottom and vCenter, which are held as plain View, this one is
     * typed ImageView, so bind succeeds only if the v_ok view in the layout is an ImageView or a
     * subclass.
     */
    @NonNull
    public final ImageView vOk;

    @NonNull
    public final View vRight;

    @NonNull
    public final View vUp;

    @NonNull
    public final TextView voiceLess;

    @NonNull
    public final TextView voiceMore;

    @NonNull
    public final TextView voiceUn;

    /**
     * Private, so instances come only from bind after every lookup has passed; the parameter order
     * must match the argument order of the constructor call in bind.
     */
    private LayoutInfraredProjectorModlueBinding(@NonNull NestedScrollView rootView,
        @NonNull LinearLayout ivMenu, @NonNull LinearLayout linOnoff,
        @NonNull RelativeLayout rlDirection, @NonNull TextView tvBack, @NonNull TextView tvMenu,
        @NonNull TextView tvScale, @NonNull TextView tvSsd, @NonNull View vBottom,
        @NonNull View vCenter, @NonNull View vLeft, @NonNull ImageView vOk, @NonNull View vRight,
        @NonNull View vUp, @NonNull TextView voiceLess, @NonNull TextView voiceMore,
        @NonNull TextView voiceUn) {
        this.rootView = rootView;
        this.ivMenu = ivMenu;
        this.linOnoff = linOnoff;
        this.rlDirection = rlDirection;
        this.tvBack = tvBack;
        this.tvMenu = tvMenu;
        this.tvScale = tvScale;
        this.tvSsd = tvSsd;
        this.vBottom = vBottom;
        this.vCenter = vCenter;
        this.vLeft = vLeft;
        this.vOk = vOk;
        this.vRight = vRight;
        this.vUp = vUp;
        this.voiceLess = voiceLess;
        this.voiceMore = voiceMore;
        this.voiceUn = voiceUn;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutInfraredProjectorModlueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because the method calls addView on
     * it.
     */
    @NonNull
    public static LayoutInfraredProjectorModlueBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is false even when attaching. The parent only supplies layout params
        // for the root, and inflating with true would return the parent instead of the layout
        // root, which bind needs.
        View root = inflater.inflate(R.layout.layout_infrared_projector_modlue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutInfraredProjectorModlueBinding bind(@NonNull View rootView) {
        int id;
        String name;
        // Each failed lookup breaks out of this labeled block to the throw below. On success the
        // block ends in a return, so the throw runs only after a miss.
        missingId:
        {
            // id and name are set before each lookup, so after a break name still holds the field
            // that was not found; lookups run in this fixed order, and only the first missing view
            // is reported.
            id = R.id.iv_menu;
            name = "ivMenu";
            LinearLayout ivMenu = rootView.findViewById(id);
            if (ivMenu == null) {
                break missingId;
            }

            id = R.id.lin_onoff;
            name = "linOnoff";
            LinearLayout linOnoff = rootView.findViewById(id);
            if (linOnoff == null) {
                break missingId;
            }

            id = R.id.rl_direction;
            name = "rlDirection";
            RelativeLayout rlDirection = rootView.findViewById(id);
            if (rlDirection == null) {
                break missingId;
            }

            id = R.id.tv_back;
            name = "tvBack";
            TextView tvBack = rootView.findViewById(id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tv_menu;
            name = "tvMenu";
            TextView tvMenu = rootView.findViewById(id);
            if (tvMenu == null) {
                break missingId;
            }

            id = R.id.tv_scale;
            name = "tvScale";
            TextView tvScale = rootView.findViewById(id);
            if (tvScale == null) {
                break missingId;
            }

            id = R.id.tv_ssd;
            name = "tvSsd";
            TextView tvSsd = rootView.findViewById(id);
            if (tvSsd == null) {
                break missingId;
            }

            id = R.id.v_bottom;
            name = "vBottom";
            View vBottom = rootView.findViewById(id);
            if (vBottom == null) {
                break missingId;
            }

            id = R.id.v_center;
            name = "vCenter";
            View vCenter = rootView.findViewById(id);
            if (vCenter == null) {
                break missingId;
            }

            id = R.id.v_left;
            name = "vLeft";
            View vLeft = rootView.findViewById(id);
            if (vLeft == null) {
                break missingId;
            }

            id = R.id.v_ok;
            name = "vOk";
            ImageView vOk = rootView.findViewById(id);
            if (vOk == null) {
                break missingId;
            }

            id = R.id.v_right;
            name = "vRight";
            View vRight = rootView.findViewById(id);
            if (vRight == null) {
                break missingId;
            }

            id = R.id.v_up;
            name = "vUp";
            View vUp = rootView.findViewById(id);
            if (vUp == null) {
                break missingId;
            }

            id = R.id.voice_less;
            name = "voiceLess";
            TextView voiceLess = rootView.findViewById(id);
            if (voiceLess == null) {
                break missingId;
            }

            id = R.id.voice_more;
            name = "voiceMore";
            TextView voiceMore = rootView.findViewById(id);
            if (voiceMore == null) {
                break missingId;
            }

            id = R.id.voice_un;
            name = "voiceUn";
            TextView voiceUn = rootView.findViewById(id);
            if (voiceUn == null) {
                break missingId;
            }

            // The cast runs only after all lookups pass; if the root view is not a
            // NestedScrollView it throws ClassCastException here even though every id was found.
            return new LayoutInfraredProjectorModlueBinding((NestedScrollView) rootView, ivMenu,
                linOnoff, rlDirection, tvBack, tvMenu, tvScale, tvSsd, vBottom, vCenter, vLeft, vOk,
                vRight, vUp, voiceLess, voiceMore, voiceUn);
        }
        // For example, if iv_menu, lin_onoff and rl_direction are found but tv_back is not, name
        // is tvBack and the message reads Missing required view with ID: tvBack.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
