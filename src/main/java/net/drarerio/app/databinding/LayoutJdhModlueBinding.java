/*
 * Holds typed references to the views of the layout_jdh_modlue resource, whose root is a
 * NestedScrollView, so callers can use them without their own id lookups. Both inflate overloads
 * inflate the resource detached, add it to the parent if asked, and pass the root to bind. bind
 * looks up twenty-six child views by id in a fixed order and hands them to the private
 * constructor. Because the constructor runs only after every lookup succeeds, each public field is
 * non-null for the life of the binding; a missing view ends bind with a NullPointerException
 * naming the first absent field.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class LayoutJdhModlueBinding implements ViewBinding {
    /**
     * The top of the inflated tree, kept private and reached only through getRoot; bind casts the
     * view it is given to this type, so that view must be a NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Every field is final and set once by the constructor, so a binding is a fixed set of
     * references into one view tree; binding the same tree twice yields two objects pointing at
     * the same views.
     */
    @NonNull
    public final LinearLayout linOnoff;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvCd;

    /**
     * tvChannel0 to tvChannel9 are ten separate fields rather than an array, so code that works on
     * them by number has to map each index to its field itself.
     */
    @NonNull
    public final TextView tvChannel0;

    @NonNull
    public final TextView tvChannel1;

    @NonNull
    public final TextView tvChannel2;

    @NonNull
    public final TextView tvChannel3;

    @NonNull
    public final TextView tvChannel4;

    @NonNull
    public final TextView tvChannel5;

    @NonNull
    public final TextView tvChannel6;

    @NonNull
    public final TextView tvChannel7;

    @NonNull
    public final TextView tvChannel8;

    @NonNull
    public final TextView tvChannel9;

    @NonNull
    public final TextView tvChannelNext;

    @NonNull
    public final TextView tvChannelPre;

    @NonNull
    public final TextView tvSsd;

    @NonNull
    public final TextView tvZy;

    /**
     * vBottom, vCenter, vLeft, vRight and vUp are typed as plain View, so only View methods reach
     * them without a cast; vOk is the one field in that group typed as ImageView.
     */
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
     * Called only from bind, after each argument has passed its null check there, so it stores the
     * views without checking them again.
     */
    private LayoutJdhModlueBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout linOnoff,
            @NonNull TextView tvBack, @NonNull TextView tvCd, @NonNull TextView tvChannel0,
            @NonNull TextView tvChannel1, @NonNull TextView tvChannel2, @NonNull TextView tvChannel3,
            @NonNull TextView tvChannel4, @NonNull TextView tvChannel5, @NonNull TextView tvChannel6,
            @NonNull TextView tvChannel7, @NonNull TextView tvChannel8, @NonNull TextView tvChannel9,
            @NonNull TextView tvChannelNext, @NonNull TextView tvChannelPre, @NonNull TextView tvSsd,
            @NonNull TextView tvZy, @NonNull View vBottom, @NonNull View vCenter, @NonNull View vLeft,
            @NonNull ImageView vOk, @NonNull View vRight, @NonNull View vUp, @NonNull TextView voiceLess,
            @NonNull TextView voiceMore, @NonNull TextView voiceUn) {
        this.rootView = rootView;
        this.linOnoff = linOnoff;
        this.tvBack = tvBack;
        this.tvCd = tvCd;
        this.tvChannel0 = tvChannel0;
        this.tvChannel1 = tvChannel1;
        this.tvChannel2 = tvChannel2;
        this.tvChannel3 = tvChannel3;
        this.tvChannel4 = tvChannel4;
        this.tvChannel5 = tvChannel5;
        this.tvChannel6 = tvChannel6;
        this.tvChannel7 = tvChannel7;
        this.tvChannel8 = tvChannel8;
        this.tvChannel9 = tvChannel9;
        this.tvChannelNext = tvChannelNext;
        this.tvChannelPre = tvChannelPre;
        this.tvSsd = tvSsd;
        this.tvZy = tvZy;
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

    /**
     * Returns the same NestedScrollView that bind received, narrowing the return type declared by
     * ViewBinding.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * With a null parent the root's layout attributes have no parent to build LayoutParams from,
     * and nothing is attached; the caller adds the root to a hierarchy later.
     */
    @NonNull
    public static LayoutJdhModlueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutJdhModlueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false and attaches by hand afterwards, so the returned view is the
        // inflated root rather than the parent, which is what bind must cast; passing parent still
        // gives the root LayoutParams of the parent's type.
        View root = inflater.inflate(R.layout.layout_jdh_modlue, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds all twenty-six ids, not only one inflated here, but the
     * view itself must be a NestedScrollView or the final cast throws ClassCastException after
     * every lookup has passed.
     */
    @NonNull
    public static LayoutJdhModlueBinding bind(@NonNull View rootView) {
        // The exception names the field of the first required view that is missing.
        int id;
        String name;
        // Each step sets id and name before its lookup, so a break leaves the block with name
        // holding the field that failed. If tv_channel_0 is absent, linOnoff, tvBack and tvCd are
        // found, name becomes tvChannel0, the break skips the remaining twenty-two lookups and the
        // constructor, and the message ends with tvChannel0.
        missingId: {
            id = R.id.lin_onoff;
            name = "linOnoff";
            // findViewById searches this view and its descendants and returns the first match it
            // finds, so if an id repeats in the layout only one of those views is bound.
            LinearLayout linOnoff = rootView.findViewById(id);
            if (linOnoff == null) {
                break missingId;
            }

            id = R.id.tv_back;
            name = "tvBack";
            TextView tvBack = rootView.findViewById(id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tv_cd;
            name = "tvCd";
            TextView tvCd = rootView.findViewById(id);
            if (tvCd == null) {
                break missingId;
            }

            id = R.id.tv_channel_0;
            name = "tvChannel0";
            TextView tvChannel0 = rootView.findViewById(id);
            if (tvChannel0 == null) {
                break missingId;
            }

            id = R.id.tv_channel_1;
            name = "tvChannel1";
            TextView tvChannel1 = rootView.findViewById(id);
            if (tvChannel1 == null) {
                break missingId;
            }

            id = R.id.tv_channel_2;
            name = "tvChannel2";
            TextView tvChannel2 = rootView.findViewById(id);
            if (tvChannel2 == null) {
                break missingId;
            }

            id = R.id.tv_channel_3;
            name = "tvChannel3";
            TextView tvChannel3 = rootView.findViewById(id);
            if (tvChannel3 == null) {
                break missingId;
            }

            id = R.id.tv_channel_4;
            name = "tvChannel4";
            TextView tvChannel4 = rootView.findViewById(id);
            if (tvChannel4 == null) {
                break missingId;
            }

            id = R.id.tv_channel_5;
            name = "tvChannel5";
            TextView tvChannel5 = rootView.findViewById(id);
            if (tvChannel5 == null) {
                break missingId;
            }

            id = R.id.tv_channel_6;
            name = "tvChannel6";
            TextView tvChannel6 = rootView.findViewById(id);
            if (tvChannel6 == null) {
                break missingId;
            }

            id = R.id.tv_channel_7;
            name = "tvChannel7";
            TextView tvChannel7 = rootView.findViewById(id);
            if (tvChannel7 == null) {
                break missingId;
            }

            id = R.id.tv_channel_8;
            name = "tvChannel8";
            TextView tvChannel8 = rootView.findViewById(id);
            if (tvChannel8 == null) {
                break missingId;
            }

            id = R.id.tv_channel_9;
            name = "tvChannel9";
            TextView tvChannel9 = rootView.findViewById(id);
            if (tvChannel9 == null) {
                break missingId;
            }

            id = R.id.tv_channel_next;
            name = "tvChannelNext";
            TextView tvChannelNext = rootView.findViewById(id);
            if (tvChannelNext == null) {
                break missingId;
            }

            id = R.id.tv_channel_pre;
            name = "tvChannelPre";
            TextView tvChannelPre = rootView.findViewById(id);
            if (tvChannelPre == null) {
                break missingId;
            }

            id = R.id.tv_ssd;
            name = "tvSsd";
            TextView tvSsd = rootView.findViewById(id);
            if (tvSsd == null) {
                break missingId;
            }

            id = R.id.tv_zy;
            name = "tvZy";
            TextView tvZy = rootView.findViewById(id);
            if (tvZy == null) {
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

            // Reached only when all lookups have succeeded; the cast is the only place the root's
            // own type is checked.
            return new LayoutJdhModlueBinding((NestedScrollView) rootView, linOnoff, tvBack, tvCd,
                    tvChannel0, tvChannel1, tvChannel2, tvChannel3, tvChannel4, tvChannel5, tvChannel6,
                    tvChannel7, tvChannel8, tvChannel9, tvChannelNext, tvChannelPre, tvSsd, tvZy, vBottom,
                    vCenter, vLeft, vOk, vRight, vUp, voiceLess, voiceMore, voiceUn);
        }
        // Reached only through a break, so name holds the field whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
