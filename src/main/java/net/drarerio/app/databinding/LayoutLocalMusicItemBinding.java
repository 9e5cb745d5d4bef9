/*
 * Wraps one inflated layout_local_music_item tree, a LinearLayout root with one ImageView and two
 * TextViews, as typed fields. The inflate overloads produce the view and pass it to bind, which
 * resolves the three children in the order ivPlay, tvSinger, tvSong. It either builds the binding
 * with all three or throws a NullPointerException naming the first one it could not find.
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
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class LayoutLocalMusicItemBinding implements ViewBinding {
    /**
     * The view handed to bind; it must be a LinearLayout because bind casts it before building the
     * binding.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final TextView tvSinger;

    @NonNull
    public final TextView tvSong;

    /**
     * Called only from bind once all three children were found, so it stores them without checks.
     */
    private LayoutLocalMusicItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlay,
            @NonNull TextView tvSinger, @NonNull TextView tvSong) {
        this.rootView = rootView;
        this.ivPlay = ivPlay;
        this.tvSinger = tvSinger;
        this.tvSong = tvSong;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLocalMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout attributes are not turned into LayoutParams and
        // nothing is attached; use the three-argument overload to give it a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLocalMusicItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the branch below so that bind receives the item root, not the
        // parent; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_local_music_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLocalMusicItemBinding bind(@NonNull View rootView) {
        // The exception names the field of the first required view that is missing.
        int id;
        String name;
        // Lookups stop at the first null. If tv_singer is absent, ivPlay is found, name becomes
        // tvSinger, the break skips tv_song and the constructor, and the message names tvSinger
        // even if tv_song is missing too.
        missingId: {
            id = R.id.iv_play;
            name = "ivPlay";
            ImageView ivPlay = rootView.findViewById(id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.tv_singer;
            name = "tvSinger";
            TextView tvSinger = rootView.findViewById(id);
            if (tvSinger == null) {
                break missingId;
            }

            id = R.id.tv_song;
            name = "tvSong";
            TextView tvSong = rootView.findViewById(id);
            if (tvSong == null) {
                break missingId;
            }

            // The cast is the only check on the root's type, so a non-LinearLayout root throws
            // ClassCastException here after every lookup passed.
            return new LayoutLocalMusicItemBinding((LinearLayout) rootView, ivPlay, tvSinger,
                    tvSong);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
