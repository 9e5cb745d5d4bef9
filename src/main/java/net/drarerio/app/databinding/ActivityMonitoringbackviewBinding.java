/*
 * Binds a video screen layout to twenty-one typed child fields under a LinearLayout root: a
 * surface view, a seek bar, two time labels, direction and control panels, and image buttons.
 * inflate turns the layout resource into an unattached view tree, optionally adds it to the given
 * parent, and passes it to bind. bind looks up each view by resource ID in a fixed order. It then
 * either builds the object through the private constructor or throws at the first absent view, so
 * every instance has all fields non-null.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.videogo.widget.CheckTextButton;

import net.drarerio.app.R;
import net.drarerio.app.widget.EZPSurfaceView;

public final class ActivityMonitoringbackviewBinding implements ViewBinding {
    /**
     * Kept private; callers reach the root only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout frContainer;

    @NonNull
    public final ImageView ivBig;

    @NonNull
    public final ImageView ivCamera;

    @NonNull
    public final ImageView ivCamera2;

    /**
     * Despite its iv prefix, this field is a CheckTextButton from the videogo widget package, not
     * an ImageView.
     */
    @NonNull
    public final CheckTextButton ivChangeLayout;

    @NonNull
    public final ImageView ivScale;

    @NonNull
    public final ImageView ivSmall;

    @NonNull
    public final ImageView ivVideo;

    @NonNull
    public final ImageView ivVideo2;

    @NonNull
    public final ImageView ivVoice;

    @NonNull
    public final LinearLayout linBottomConter;

    @NonNull
    public final LinearLayout linDown;

    @NonNull
    public final LinearLayout linLeft;

    @NonNull
    public final LinearLayout linOpearatorLan;

    @NonNull
    public final LinearLayout linRight;

    @NonNull
    public final LinearLayout linUp;

    @NonNull
    public final TextView playDuration;

    @NonNull
    public final TextView playTime;

    /**
     * The app's own surface view class; bind requires the player_ui view in the layout to be this
     * type.
     */
    @NonNull
    public final EZPSurfaceView playerUi;

    @NonNull
    public final TextView tvTitleLan;

    @NonNull
    public final SeekBar videoSeekbar;

    /**
     * Private, so bind is the only way to get an instance. The references are stored exactly as
     * bind looked them up, matched by parameter position.
     */
    private ActivityMonitoringbackviewBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout frContainer, @NonNull ImageView ivBig, @NonNull ImageView ivCamera,
            @NonNull ImageView ivCamera2, @NonNull CheckTextButton ivChangeLayout,
            @NonNull ImageView ivScale, @NonNull ImageView ivSmall, @NonNull ImageView ivVideo,
            @NonNull ImageView ivVideo2, @NonNull ImageView ivVoice,
            @NonNull LinearLayout linBottomConter, @NonNull LinearLayout linDown,
            @NonNull LinearLayout linLeft, @NonNull LinearLayout linOpearatorLan,
            @NonNull LinearLayout linRight, @NonNull LinearLayout linUp,
            @NonNull TextView playDuration, @NonNull TextView playTime,
            @NonNull EZPSurfaceView playerUi, @NonNull TextView tvTitleLan,
            @NonNull SeekBar videoSeekbar) {
        this.rootView = rootView;
        this.frContainer = frContainer;
        this.ivBig = ivBig;
        this.ivCamera = ivCamera;
        this.ivCamera2 = ivCamera2;
        this.ivChangeLayout = ivChangeLayout;
        this.ivScale = ivScale;
        this.ivSmall = ivSmall;
        this.ivVideo = ivVideo;
        this.ivVideo2 = ivVideo2;
        this.ivVoice = ivVoice;
        this.linBottomConter = linBottomConter;
        this.linDown = linDown;
        this.linLeft = linLeft;
        this.linOpearatorLan = linOpearatorLan;
        this.linRight = linRight;
        this.linUp = linUp;
        this.playDuration = playDuration;
        this.playTime = playTime;
        this.playerUi = playerUi;
        this.tvTitleLan = tvTitleLan;
        this.videoSeekbar = videoSeekbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMonitoringbackviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMonitoringbackviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false here so the inflater uses the parent only for layout params.
        // Any adding to the parent happens in the next step.
        View root = inflater.inflate(R.layout.activity_monitoringbackview, parent, false);
        // Asking to attach with a null parent fails here with a NullPointerException, so a parent
        // is required whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMonitoringbackviewBinding bind(@NonNull View rootView) {
        // Name of the first required view that is missing from the layout
        String missingId;
        // The labeled block turns each failed lookup into a jump to the throw below. missingId is
        // overwritten before every lookup, so it always names the one that just failed.
        missingId: {
            missingId = "frContainer";
            // The strings placed in missingId are Java field names, not resource names. A missing
            // R.id.fr_container is reported as frContainer.
            FrameLayout frContainer = rootView.findViewById(R.id.fr_container);
            if (frContainer == null) {
                break missingId;
            }

            missingId = "ivBig";
            ImageView ivBig = rootView.findViewById(R.id.iv_big);
            if (ivBig == null) {
                break missingId;
            }

            missingId = "ivCamera";
            ImageView ivCamera = rootView.findViewById(R.id.iv_camera);
            if (ivCamera == null) {
                break missingId;
            }

            missingId = "ivCamera2";
            ImageView ivCamera2 = rootView.findViewById(R.id.iv_camera2);
            if (ivCamera2 == null) {
                break missingId;
            }

            missingId = "ivChangeLayout";
            // findViewById returns the view cast to the local's type. A view with this ID that is
            // not a CheckTextButton throws ClassCastException here rather than breaking out with a
            // name.
            CheckTextButton ivChangeLayout = rootView.findViewById(R.id.iv_change_layout);
            if (ivChangeLayout == null) {
                break missingId;
            }

            missingId = "ivScale";
            ImageView ivScale = rootView.findViewById(R.id.iv_scale);
            if (ivScale == null) {
                break missingId;
            }

            missingId = "ivSmall";
            ImageView ivSmall = rootView.findViewById(R.id.iv_small);
            if (ivSmall == null) {
                break missingId;
            }

            missingId = "ivVideo";
            ImageView ivVideo = rootView.findViewById(R.id.iv_video);
            if (ivVideo == null) {
                break missingId;
            }

            missingId = "ivVideo2";
            ImageView ivVideo2 = rootView.findViewById(R.id.iv_video2);
            if (ivVideo2 == null) {
                break missingId;
            }

            missingId = "ivVoice";
            ImageView ivVoice = rootView.findViewById(R.id.iv_voice);
            if (ivVoice == null) {
                break missingId;
            }

            missingId = "linBottomConter";
            LinearLayout linBottomConter = rootView.findViewById(R.id.lin_bottom_conter);
            if (linBottomConter == null) {
                break missingId;
            }

            missingId = "linDown";
            LinearLayout linDown = rootView.findViewById(R.id.lin_down);
            if (linDown == null) {
                break missingId;
            }

            missingId = "linLeft";
            LinearLayout linLeft = rootView.findViewById(R.id.lin_left);
            if (linLeft == null) {
                break missingId;
            }

            missingId = "linOpearatorLan";
            // Lookups stop at the first miss. If both lin_opearator_lan and lin_up were absent,
            // only linOpearatorLan would appear in the message.
            LinearLayout linOpearatorLan = rootView.findViewById(R.id.lin_opearator_lan);
            if (linOpearatorLan == null) {
                break missingId;
            }

            missingId = "linRight";
            LinearLayout linRight = rootView.findViewById(R.id.lin_right);
            if (linRight == null) {
                break missingId;
            }

            missingId = "linUp";
            LinearLayout linUp = rootView.findViewById(R.id.lin_up);
            if (linUp == null) {
                break missingId;
            }

            missingId = "playDuration";
            TextView playDuration = rootView.findViewById(R.id.play_duration);
            if (playDuration == null) {
                break missingId;
            }

            missingId = "playTime";
            TextView playTime = rootView.findViewById(R.id.play_time);
            if (playTime == null) {
                break missingId;
            }

            missingId = "playerUi";
            // As with the CheckTextButton above, a player_ui view of another class fails with
            // ClassCastException instead of the missing-view error.
            EZPSurfaceView playerUi = rootView.findViewById(R.id.player_ui);
            if (playerUi == null) {
                break missingId;
            }

            missingId = "tvTitleLan";
            TextView tvTitleLan = rootView.findViewById(R.id.tv_title_lan);
            if (tvTitleLan == null) {
                break missingId;
            }

            missingId = "videoSeekbar";
            // Last lookup. Reaching the return below means all twenty-one views were found.
            SeekBar videoSeekbar = rootView.findViewById(R.id.video_seekbar);
            if (videoSeekbar == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the layout's top-level view is not a
            // LinearLayout.
            return new ActivityMonitoringbackviewBinding((LinearLayout) rootView, frContainer,
                    ivBig, ivCamera, ivCamera2, ivChangeLayout, ivScale, ivSmall, ivVideo, ivVideo2,
                    ivVoice, linBottomConter, linDown, linLeft, linOpearatorLan, linRight, linUp,
                    playDuration, playTime, playerUi, tvTitleLan, videoSeekbar);
        }
        // Reached only through a break, so missingId holds the field name whose lookup returned
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
