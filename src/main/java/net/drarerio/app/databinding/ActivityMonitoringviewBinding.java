/*
 * Binds a smaller video screen layout to ten typed child fields under a LinearLayout root: a
 * container, two image buttons, five panels, a surface view and a title label. All ten use the
 * same resource IDs as the matching fields in ActivityMonitoringbackviewBinding, but they are
 * looked up in this screen's own layout. inflate builds the view tree and hands it to bind. bind
 * checks every ID in turn and builds the object only when all are present.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;
import net.drarerio.app.widget.EZPSurfaceView;

public final class ActivityMonitoringviewBinding implements ViewBinding {
    /**
     * Private; exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout frContainer;

    @NonNull
    public final ImageView ivCamera;

    @NonNull
    public final ImageView ivVideo;

    @NonNull
    public final LinearLayout linBottomConter;

    @NonNull
    public final LinearLayout linDown;

    @NonNull
    public final LinearLayout linLeft;

    @NonNull
    public final LinearLayout linRight;

    @NonNull
    public final LinearLayout linUp;

    @NonNull
    public final EZPSurfaceView playerUi;

    @NonNull
    public final TextView tvTitleLan;

    /**
     * Reached only from bind, after each argument has been checked non-null.
     */
    private ActivityMonitoringviewBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout frContainer, @NonNull ImageView ivCamera,
            @NonNull ImageView ivVideo, @NonNull LinearLayout linBottomConter,
            @NonNull LinearLayout linDown, @NonNull LinearLayout linLeft,
            @NonNull LinearLayout linRight, @NonNull LinearLayout linUp,
            @NonNull EZPSurfaceView playerUi, @NonNull TextView tvTitleLan) {
        this.rootView = rootView;
        this.frContainer = frContainer;
        this.ivCamera = ivCamera;
        this.ivVideo = ivVideo;
        this.linBottomConter = linBottomConter;
        this.linDown = linDown;
        this.linLeft = linLeft;
        this.linRight = linRight;
        this.linUp = linUp;
        this.playerUi = playerUi;
        this.tvTitleLan = tvTitleLan;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMonitoringviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMonitoringviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, supplies layout params only. The false flag keeps the inflater
        // from adding the view itself.
        View root = inflater.inflate(R.layout.activity_monitoringview, parent, false);
        // Attaching requires a non-null parent; with null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMonitoringviewBinding bind(@NonNull View rootView) {
        // Name of the first required view that is missing from the layout
        String missingId;
        // Each step sets missingId to the next field name before its lookup, so the first failed
        // lookup leaves its own name there. For example, a layout without lin_left yields "Missing
        // required view with ID: linLeft".
        missingId: {
            missingId = "frContainer";
            // Failure messages use field names such as frContainer rather than resource names such
            // as fr_container.
            FrameLayout frContainer = rootView.findViewById(R.id.fr_container);
            if (frContainer == null) {
                break missingId;
            }

            missingId = "ivCamera";
            ImageView ivCamera = rootView.findViewById(R.id.iv_camera);
            if (ivCamera == null) {
                break missingId;
            }

            missingId = "ivVideo";
            ImageView ivVideo = rootView.findViewById(R.id.iv_video);
            if (ivVideo == null) {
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

            missingId = "playerUi";
            // A player_ui view of a class other than EZPSurfaceView throws ClassCastException on
            // this assignment, not the missing-view error.
            EZPSurfaceView playerUi = rootView.findViewById(R.id.player_ui);
            if (playerUi == null) {
                break missingId;
            }

            missingId = "tvTitleLan";
            TextView tvTitleLan = rootView.findViewById(R.id.tv_title_lan);
            if (tvTitleLan == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityMonitoringviewBinding((LinearLayout) rootView, frContainer, ivCamera,
                    ivVideo, linBottomConter, linDown, linLeft, linRight, linUp, playerUi,
                    tvTitleLan);
        }
        // Only a break reaches this line, so missingId always holds a field name set inside the
        // block.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
