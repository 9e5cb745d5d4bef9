/*
 * Inflates the dialog_control_music layout, or wraps a view already inflated from it, and holds
 * typed references to its LinearLayout root and eleven children: five ImageViews, five TextViews
 * and the SeekBar sbMusicVolumeValue. Both inflate overloads end in bind, and bind is the only
 * caller of the private constructor. bind looks the children up one by one under the root. It
 * either returns a complete holder or throws a NullPointerException naming the first field whose
 * view was not found, so a caller never receives an instance with a null field.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

/**
 * 音乐控制对话框
 */
public final class DialogControlMusicBinding implements ViewBinding {
    /**
     * Outermost view handed to bind; getRoot returns it, and bind casts it, so that view has to be
     * a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivSound;

    @NonNull
    public final ImageView llAllCycle;

    @NonNull
    public final TextView llAllCycleTitle;

    @NonNull
    public final ImageView llRandomPlay;

    @NonNull
    public final TextView llRandomPlayTitle;

    @NonNull
    public final ImageView llSingleCycle;

    @NonNull
    public final TextView llSingleCycleTitle;

    @NonNull
    public final ImageView llSortPlay;

    @NonNull
    public final TextView llSortPlayTitle;

    @NonNull
    public final SeekBar sbMusicVolumeValue;

    @NonNull
    public final TextView tvSingerAndSongName;

    private DialogControlMusicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSound,
            @NonNull ImageView llAllCycle, @NonNull TextView llAllCycleTitle,
            @NonNull ImageView llRandomPlay, @NonNull TextView llRandomPlayTitle,
            @NonNull ImageView llSingleCycle, @NonNull TextView llSingleCycleTitle,
            @NonNull ImageView llSortPlay, @NonNull TextView llSortPlayTitle,
            @NonNull SeekBar sbMusicVolumeValue, @NonNull TextView tvSingerAndSongName) {
        this.rootView = rootView;
        this.ivSound = ivSound;
        this.llAllCycle = llAllCycle;
        this.llAllCycleTitle = llAllCycleTitle;
        this.llRandomPlay = llRandomPlay;
        this.llRandomPlayTitle = llRandomPlayTitle;
        this.llSingleCycle = llSingleCycle;
        this.llSingleCycleTitle = llSingleCycleTitle;
        this.llSortPlay = llSortPlay;
        this.llSortPlayTitle = llSortPlayTitle;
        this.sbMusicVolumeValue = sbMusicVolumeValue;
        this.tvSingerAndSongName = tvSingerAndSongName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and attachToParent false, so the root
     * comes back detached and without parent-derived LayoutParams.
     */
    @NonNull
    public static DialogControlMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogControlMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false: the parent, when given, only supplies LayoutParams for the
        // root, and attaching happens in the step below.
        View root = inflater.inflate(R.layout.dialog_control_music, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogControlMusicBinding bind(@NonNull View rootView) {
        // Each step records the binding field name reported when its view is missing.
        int id;
        String missingId;
        // A break leaves this labelled block, skips the return and lands on the throw, with
        // missingId still holding the name set just before the failed lookup.
        missingId: {
            id = R.id.iv_sound;
            missingId = "ivSound";
            // findViewById checks rootView itself and then its descendants; the generic result is
            // cast to ImageView on assignment, so a view of another class with this id throws
            // ClassCastException instead of being reported as missing.
            ImageView ivSound = rootView.findViewById(id);
            if (ivSound == null) {
                break missingId;
            }

            // Lookups run in field order and stop at the first null: with iv_sound present and
            // ll_all_cycle absent the message is Missing required view with ID: llAllCycle, and
            // the nine later views are not checked.
            id = R.id.ll_all_cycle;
            missingId = "llAllCycle";
            ImageView llAllCycle = rootView.findViewById(id);
            if (llAllCycle == null) {
                break missingId;
            }

            id = R.id.ll_all_cycle_title;
            missingId = "llAllCycleTitle";
            TextView llAllCycleTitle = rootView.findViewById(id);
            if (llAllCycleTitle == null) {
                break missingId;
            }

            id = R.id.ll_random_play;
            missingId = "llRandomPlay";
            ImageView llRandomPlay = rootView.findViewById(id);
            if (llRandomPlay == null) {
                break missingId;
            }

            id = R.id.ll_random_play_title;
            missingId = "llRandomPlayTitle";
            TextView llRandomPlayTitle = rootView.findViewById(id);
            if (llRandomPlayTitle == null) {
                break missingId;
            }

            id = R.id.ll_single_cycle;
            missingId = "llSingleCycle";
            ImageView llSingleCycle = rootView.findViewById(id);
            if (llSingleCycle == null) {
                break missingId;
            }

            id = R.id.ll_single_cycle_title;
            missingId = "llSingleCycleTitle";
            TextView llSingleCycleTitle = rootView.findViewById(id);
            if (llSingleCycleTitle == null) {
                break missingId;
            }

            id = R.id.ll_sort_play;
            missingId = "llSortPlay";
            ImageView llSortPlay = rootView.findViewById(id);
            if (llSortPlay == null) {
                break missingId;
            }

            id = R.id.ll_sort_play_title;
            missingId = "llSortPlayTitle";
            TextView llSortPlayTitle = rootView.findViewById(id);
            if (llSortPlayTitle == null) {
                break missingId;
            }

            id = R.id.sb_music_volume_value;
            missingId = "sbMusicVolumeValue";
            SeekBar sbMusicVolumeValue = rootView.findViewById(id);
            if (sbMusicVolumeValue == null) {
                break missingId;
            }

            id = R.id.tv_singer_and_song_name;
            missingId = "tvSingerAndSongName";
            TextView tvSingerAndSongName = rootView.findViewById(id);
            if (tvSingerAndSongName == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; the cast to LinearLayout then throws
            // ClassCastException for any other root class.
            return new DialogControlMusicBinding((LinearLayout) rootView, ivSound, llAllCycle,
                    llAllCycleTitle, llRandomPlay, llRandomPlayTitle, llSingleCycle,
                    llSingleCycleTitle, llSortPlay, llSortPlayTitle, sbMusicVolumeValue,
                    tvSingerAndSongName);
        }
        // The message carries the binding field name, not the resource id name, e.g.
        // sbMusicVolumeValue rather than sb_music_volume_value.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
