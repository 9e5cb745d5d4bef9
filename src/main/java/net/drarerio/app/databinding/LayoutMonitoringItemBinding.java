/*
 * Collects the nine child views of the layout_monitoring_item tree: a LinearLayout root holding
 * six ImageViews, a CheckTextButton from the imported com.videogo.widget package, a LinearLayout
 * and a SeekBar. Either inflate overload inflates the resource detached and hands the root to
 * bind. bind resolves the children one at a time in a fixed order and passes them to the private
 * constructor only when all nine are present. A lookup that returns null stops the sequence at
 * once and ends in a NullPointerException naming that field, so a returned binding never holds a
 * null view.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.videogo.widget.CheckTextButton;

import net.drarerio.app.R;

public final class LayoutMonitoringItemBinding implements ViewBinding {
    /**
     * The LinearLayout passed to bind and returned by getRoot; bind casts to this type, so any
     * other root class fails there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBig;

    @NonNull
    public final ImageView ivCamera2;

    /**
     * Typed as CheckTextButton rather than ImageView, so callers use that widget's API without a
     * cast; the layout's view with this id must be that class or a subclass.
     */
    @NonNull
    public final CheckTextButton ivChangeLayout;

    @NonNull
    public final ImageView ivScale;

    @NonNull
    public final ImageView ivSmall;

    @NonNull
    public final ImageView ivVideo2;

    @NonNull
    public final ImageView ivVoice;

    @NonNull
    public final LinearLayout linOpearatorLan;

    @NonNull
    public final SeekBar videoSeekbar;

    /**
     * Reached only from bind after each of the nine lookups returned non-null, so the arguments
     * are stored without checks.
     */
    private LayoutMonitoringItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBig,
            @NonNull ImageView ivCamera2, @NonNull CheckTextButton ivChangeLayout,
            @NonNull ImageView ivScale, @NonNull ImageView ivSmall, @NonNull ImageView ivVideo2,
            @NonNull ImageView ivVoice, @NonNull LinearLayout linOpearatorLan,
            @NonNull SeekBar videoSeekbar) {
        this.rootView = rootView;
        this.ivBig = ivBig;
        this.ivCamera2 = ivCamera2;
        this.ivChangeLayout = ivChangeLayout;
        this.ivScale = ivScale;
        this.ivSmall = ivSmall;
        this.ivVideo2 = ivVideo2;
        this.ivVoice = ivVoice;
        this.linOpearatorLan = linOpearatorLan;
        this.videoSeekbar = videoSeekbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMonitoringItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: the root's layout attributes have no parent to build LayoutParams
        // from, and the caller must add the root to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMonitoringItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false so bind gets the item root rather than the parent;
        // parent only supplies LayoutParams. attachToParent true needs a non-null parent, since
        // addView is called on it directly.
        View root = inflater.inflate(R.layout.layout_monitoring_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMonitoringItemBinding bind(@NonNull View rootView) {
        // The exception names the field of the first required view that is missing.
        int id;
        String name;
        missingId: {
            // If iv_scale is missing, the first three lookups succeed, name is set to ivScale, and
            // the break skips iv_small through video_seekbar and the constructor, so the message
            // names ivScale even when later views are missing too.
            id = R.id.iv_big;
            name = "ivBig";
            ImageView ivBig = rootView.findViewById(id);
            if (ivBig == null) {
                break missingId;
            }

            id = R.id.iv_camera2;
            name = "ivCamera2";
            ImageView ivCamera2 = rootView.findViewById(id);
            if (ivCamera2 == null) {
                break missingId;
            }

            id = R.id.iv_change_layout;
            name = "ivChangeLayout";
            // findViewById returns a generic type, so if the view with this id is not a
            // CheckTextButton, this assignment throws ClassCastException rather than the
            // NullPointerException used for a missing id; the same holds for every typed lookup
            // here.
            CheckTextButton ivChangeLayout = rootView.findViewById(id);
            if (ivChangeLayout == null) {
                break missingId;
            }

            id = R.id.iv_scale;
            name = "ivScale";
            ImageView ivScale = rootView.findViewById(id);
            if (ivScale == null) {
                break missingId;
            }

            id = R.id.iv_small;
            name = "ivSmall";
            ImageView ivSmall = rootView.findViewById(id);
            if (ivSmall == null) {
                break missingId;
            }

            id = R.id.iv_video2;
            name = "ivVideo2";
            ImageView ivVideo2 = rootView.findViewById(id);
            if (ivVideo2 == null) {
                break missingId;
            }

            id = R.id.iv_voice;
            name = "ivVoice";
            ImageView ivVoice = rootView.findViewById(id);
            if (ivVoice == null) {
                break missingId;
            }

            id = R.id.lin_opearator_lan;
            name = "linOpearatorLan";
            LinearLayout linOpearatorLan = rootView.findViewById(id);
            if (linOpearatorLan == null) {
                break missingId;
            }

            id = R.id.video_seekbar;
            name = "videoSeekbar";
            SeekBar videoSeekbar = rootView.findViewById(id);
            if (videoSeekbar == null) {
                break missingId;
            }

            // Reached only after all nine lookups passed; the cast is the one check on the root's
            // own type.
            return new LayoutMonitoringItemBinding((LinearLayout) rootView, ivBig, ivCamera2,
                    ivChangeLayout, ivScale, ivSmall, ivVideo2, ivVoice, linOpearatorLan,
                    videoSeekbar);
        }
        // Reached only through a break, so name is the field whose lookup returned null; the
        // message leaves out the numeric id.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
