/*
 * Gives typed, non-null access to thirteen views of the layout_infrared_stereo_modlue layout and
 * to its NestedScrollView root. Both inflate overloads inflate that layout and delegate to bind,
 * which finds each view by id in a fixed order. bind returns a new instance only when all thirteen
 * are present, and throws on the first one that is absent. Nothing in the object changes after
 * construction.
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

public final class LayoutInfraredStereoModlueBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Each public field is final and is assigned from a lookup that bind has already checked for
     * null, so no field of a built instance is null; the declared type must match the layout's
     * view, or the lookup throws ClassCastException.
     */
    @NonNull
    public final LinearLayout linOnoff;

    @NonNull
    public final RelativeLayout rlDirection;

    @NonNull
    public final TextView tvMenu;

    @NonNull
    public final TextView tvSsd;

    @NonNull
    public final View vBottom;

    @NonNull
    public final View vCenter;

    @NonNull
    public final View vLeft;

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
     * Only bind calls this constructor, and it does so after all lookups have succeeded; the
     * argument order in that call must line up with these parameters.
     */
    private LayoutInfraredStereoModlueBinding(@NonNull NestedScrollView rootView,
        @NonNull LinearLayout linOnoff, @NonNull RelativeLayout rlDirection,
        @NonNull TextView tvMenu, @NonNull TextView tvSsd, @NonNull View vBottom,
        @NonNull View vCenter, @NonNull View vLeft, @NonNull ImageView vOk, @NonNull View vRight,
        @NonNull View vUp, @NonNull TextView voiceLess, @NonNull TextView voiceMore,
        @NonNull TextView voiceUn) {
        this.rootView = rootView;
        this.linOnoff = linOnoff;
        this.rlDirection = rlDirection;
        this.tvMenu = tvMenu;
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

    /**
     * Uses a null parent and no attaching, so the root gets no parent layout params and stays
     * detached until the caller adds getRoot somewhere.
     */
    @NonNull
    public static LayoutInfraredStereoModlueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutInfraredStereoModlueBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and attaching separately keeps the return value of inflate equal to
        // the layout root; with true it would be the parent. The parent still supplies layout
        // params when it is not null.
        View root = inflater.inflate(R.layout.layout_infrared_stereo_modlue, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutInfraredStereoModlueBinding bind(@NonNull View rootView) {
        int id;
        String name;
        // A missing view jumps out of this labeled block to the throw. The return at the end of
        // the block is the only normal way out, so an exception means a view was not found.
        missingId:
        {
            // findViewById searches rootView and its descendants. Setting name first means that,
            // after a break, it names the view that failed.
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

            id = R.id.tv_menu;
            name = "tvMenu";
            TextView tvMenu = rootView.findViewById(id);
            if (tvMenu == null) {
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

            // This is the last check, so it is reached only after the twelve earlier lookups
            // succeed.
            id = R.id.voice_un;
            name = "voiceUn";
            TextView voiceUn = rootView.findViewById(id);
            if (voiceUn == null) {
                break missingId;
            }

            // The root is cast only after every lookup has passed. A root that is not a
            // NestedScrollView makes this line throw ClassCastException.
            return new LayoutInfraredStereoModlueBinding((NestedScrollView) rootView, linOnoff,
                rlDirection, tvMenu, tvSsd, vBottom, vCenter, vLeft, vOk, vRight, vUp, voiceLess,
                voiceMore, voiceUn);
        }
        // For example, if lin_onoff is absent, the first lookup fails, name is linOnoff, and the
        // message is Missing required view with ID: linOnoff.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
