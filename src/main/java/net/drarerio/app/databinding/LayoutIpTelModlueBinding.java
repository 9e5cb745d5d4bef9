/*
 * Caches seventeen views of the layout_ip_tel_modlue layout, plus its NestedScrollView root, in
 * final fields so callers need no repeated lookups. inflate turns the layout resource into a view
 * tree, optionally adds it to a parent, and hands the root to bind. bind checks each id in a fixed
 * order and creates the instance through the private constructor only when all of them resolve.
 * Otherwise it throws a NullPointerException that names the first field it could not find.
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

public final class LayoutIpTelModlueBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Public fields are final and non-null in every built instance, because each is assigned only
     * from a lookup that bind has checked; their types must agree with the layout's views or the
     * lookup throws ClassCastException.
     */
    @NonNull
    public final LinearLayout linOnoff;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvCd;

    @NonNull
    public final TextView tvNextPage;

    @NonNull
    public final TextView tvPrePage;

    @NonNull
    public final TextView tvSource;

    @NonNull
    public final TextView tvSsd;

    @NonNull
    public final TextView tvZy;

    @NonNull
    public final View vBottom;

    @NonNull
    public final View vCenter;

    @NonNull
    public final View vLeft;

    /**
     * Typed as ImageView while the other direction views are plain View, so callers can use
     * ImageView methods on it, and the layout's v_ok view must be an ImageView or a subclass.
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
     * Private, so bind is the only way to create an instance, and its checks always run first; the
     * parameter order must match the argument order bind uses.
     */
    private LayoutIpTelModlueBinding(@NonNull NestedScrollView rootView,
        @NonNull LinearLayout linOnoff, @NonNull TextView tvBack, @NonNull TextView tvCd,
        @NonNull TextView tvNextPage, @NonNull TextView tvPrePage, @NonNull TextView tvSource,
        @NonNull TextView tvSsd, @NonNull TextView tvZy, @NonNull View vBottom,
        @NonNull View vCenter, @NonNull View vLeft, @NonNull ImageView vOk, @NonNull View vRight,
        @NonNull View vUp, @NonNull TextView voiceLess, @NonNull TextView voiceMore,
        @NonNull TextView voiceUn) {
        this.rootView = rootView;
        this.linOnoff = linOnoff;
        this.tvBack = tvBack;
        this.tvCd = tvCd;
        this.tvNextPage = tvNextPage;
        this.tvPrePage = tvPrePage;
        this.tvSource = tvSource;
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
     * Returns the top-level view of the layout, which callers add to a window or parent themselves
     * when inflate did not attach it.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutIpTelModlueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing true for attachToParent with a null parent fails, because addView is then called on
     * null.
     */
    @NonNull
    public static LayoutIpTelModlueBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, so the returned view is the layout root rather than
        // the parent; the parent, if given, is used only to build the root's layout params.
        View root = inflater.inflate(R.layout.layout_ip_tel_modlue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutIpTelModlueBinding bind(@NonNull View rootView) {
        int id;
        String name;
        // Every failed lookup breaks out of this labeled block. The successful path returns inside
        // it, so the throw after the block runs only on a miss.
        missingId:
        {
            // name is assigned before the lookup so that, if this view is missing, the exception
            // reports linOnoff; the same pattern repeats for every id below.
            id = R.id.lin_onoff;
            name = "linOnoff";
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

            id = R.id.tv_next_page;
            name = "tvNextPage";
            TextView tvNextPage = rootView.findViewById(id);
            if (tvNextPage == null) {
                break missingId;
            }

            id = R.id.tv_pre_page;
            name = "tvPrePage";
            TextView tvPrePage = rootView.findViewById(id);
            if (tvPrePage == null) {
                break missingId;
            }

            id = R.id.tv_source;
            name = "tvSource";
            TextView tvSource = rootView.findViewById(id);
            if (tvSource == null) {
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

            // The cast to NestedScrollView happens only after all seventeen lookups succeed, and
            // throws ClassCastException if the root is some other type.
            return new LayoutIpTelModlueBinding((NestedScrollView) rootView, linOnoff, tvBack, tvCd,
                tvNextPage, tvPrePage, tvSource, tvSsd, tvZy, vBottom, vCenter, vLeft, vOk, vRight,
                vUp, voiceLess, voiceMore, voiceUn);
        }
        // For example, if tv_source is missing but the five views before it are found, name is
        // tvSource and the message reads Missing required view with ID: tvSource.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
