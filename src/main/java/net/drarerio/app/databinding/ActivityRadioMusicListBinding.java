/*
 * Binds the radio music list layout to typed fields: a LinearLayout panel, a RecyclerView, a
 * MusicControlView and a SpringView, under a LinearLayout root. inflate builds the view tree and
 * passes it to bind. bind looks up each child by ID and builds the object through the private
 * constructor only when all four exist.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.liaoinstan.springview.widget.SpringView;

import net.drarerio.app.R;
import net.drarerio.app.widget.MusicControlView;

public final class ActivityRadioMusicListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llNoMsg;

    /**
     * Shares the mList resource name with ActivityMessageListBinding, but here it is a
     * RecyclerView rather than a ListView.
     */
    @NonNull
    public final RecyclerView mList;

    @NonNull
    public final MusicControlView musicControl;

    @NonNull
    public final SpringView springview;

    private ActivityRadioMusicListBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llNoMsg, @NonNull RecyclerView mList,
            @NonNull MusicControlView musicControl, @NonNull SpringView springview) {
        this.rootView = rootView;
        this.llNoMsg = llNoMsg;
        this.mList = mList;
        this.musicControl = musicControl;
        this.springview = springview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRadioMusicListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRadioMusicListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Adding it happens below when attachToParent is
        // true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_radio_music_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRadioMusicListBinding bind(@NonNull View rootView) {
        // Name of the first required view that is missing from the layout
        String missingId;
        // missingId is reassigned before each lookup and a null result breaks out to the throw, so
        // the message names the first absent view. For example, a missing music_control gives
        // "Missing required view with ID: musicControl".
        missingId: {
            missingId = "llNoMsg";
            LinearLayout llNoMsg = rootView.findViewById(R.id.llNoMsg);
            if (llNoMsg == null) {
                break missingId;
            }

            missingId = "mList";
            // findViewById casts to the local's type, so an mList view that is not a RecyclerView
            // throws ClassCastException here.
            RecyclerView mList = rootView.findViewById(R.id.mList);
            if (mList == null) {
                break missingId;
            }

            missingId = "musicControl";
            // The message uses the field name musicControl, not the resource name music_control.
            MusicControlView musicControl = rootView.findViewById(R.id.music_control);
            if (musicControl == null) {
                break missingId;
            }

            missingId = "springview";
            SpringView springview = rootView.findViewById(R.id.springview);
            if (springview == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityRadioMusicListBinding((LinearLayout) rootView, llNoMsg, mList,
                    musicControl, springview);
        }
        // Only reachable through a break, so missingId names the failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
