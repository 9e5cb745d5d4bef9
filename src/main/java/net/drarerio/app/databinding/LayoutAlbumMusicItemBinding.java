/*
 * Binds the three child views of layout_album_music_item to final fields under a LinearLayout
 * root. The inflater never attaches the layout; the optional addView happens first. bind then
 * looks up ivPlay, tvSinger and tvSong in that order and throws on the first one that is absent.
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

public final class LayoutAlbumMusicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvSinger;

  @NonNull
  public final TextView tvSong;

  /**
   * Private, so bind is the only way to get an instance. The two TextView parameters sit side by
   * side, so their order must match bind's call.
   */
  private LayoutAlbumMusicItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlay,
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
  public static LayoutAlbumMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlbumMusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false returns the inflated root rather than the parent,
    // while still building LayoutParams for it.
    View root = inflater.inflate(R.layout.layout_album_music_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlbumMusicItemBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found.
    String missingId;
    missingId: {
      missingId = "ivPlay";
      ImageView ivPlay = rootView.findViewById(R.id.iv_play);
      if (ivPlay == null) {
        break missingId;
      }

      missingId = "tvSinger";
      TextView tvSinger = rootView.findViewById(R.id.tv_singer);
      if (tvSinger == null) {
        break missingId;
      }

      missingId = "tvSong";
      TextView tvSong = rootView.findViewById(R.id.tv_song);
      if (tvSong == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, and it runs only after all three lookups succeed.
      return new LayoutAlbumMusicItemBinding((LinearLayout) rootView, ivPlay, tvSinger, tvSong);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
