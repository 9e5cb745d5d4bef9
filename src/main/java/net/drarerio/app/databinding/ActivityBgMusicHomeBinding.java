/*
 * Gives typed access to the views of the background-music home layout: two ImageViews, three
 * LinearLayouts, a MusicControlView, an androidx Toolbar and a TextView. Both inflate methods
 * inflate without attaching, attach by hand when asked, and then call bind. bind searches the root
 * for each child by id in a fixed order. When all eight are found it yields a binding around the
 * root cast to LinearLayout, while the first missing one ends in a NullPointerException carrying
 * its field name.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;
import net.drarerio.app.widget.MusicControlView;

public final class ActivityBgMusicHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final ImageView ivOnOff;

  @NonNull
  public final LinearLayout llAudioMusic;

  @NonNull
  public final LinearLayout llCloudMusic;

  @NonNull
  public final LinearLayout llLocalMusic;

  @NonNull
  public final MusicControlView musicControl;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and supplies only non-null views.
   */
  private ActivityBgMusicHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnLeft,
      @NonNull ImageView ivOnOff, @NonNull LinearLayout llAudioMusic,
      @NonNull LinearLayout llCloudMusic, @NonNull LinearLayout llLocalMusic,
      @NonNull MusicControlView musicControl, @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.ivOnOff = ivOnOff;
    this.llAudioMusic = llAudioMusic;
    this.llCloudMusic = llCloudMusic;
    this.llLocalMusic = llLocalMusic;
    this.musicControl = musicControl;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBgMusicHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBgMusicHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root, which bind needs; a non-null parent
    // is still used for the root's layout params.
    View root = inflater.inflate(R.layout.activity_bg_music_home, parent, false);
    // Calls addView directly, so parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBgMusicHomeBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // Breaking out skips the return and reaches the throw with the pending name.
    missingId: {
      missingId = "btnLeft";
      ImageView btnLeft = rootView.findViewById(R.id.btnLeft);
      if (btnLeft == null) {
        break missingId;
      }

      missingId = "ivOnOff";
      ImageView ivOnOff = rootView.findViewById(R.id.ivOnOff);
      if (ivOnOff == null) {
        break missingId;
      }

      // Reported as llAudioMusic though the resource id is ll_audio_music; for example, without
      // that view the message ends with llAudioMusic.
      missingId = "llAudioMusic";
      LinearLayout llAudioMusic = rootView.findViewById(R.id.ll_audio_music);
      if (llAudioMusic == null) {
        break missingId;
      }

      missingId = "llCloudMusic";
      LinearLayout llCloudMusic = rootView.findViewById(R.id.ll_cloud_music);
      if (llCloudMusic == null) {
        break missingId;
      }

      missingId = "llLocalMusic";
      LinearLayout llLocalMusic = rootView.findViewById(R.id.ll_local_music);
      if (llLocalMusic == null) {
        break missingId;
      }

      missingId = "musicControl";
      MusicControlView musicControl = rootView.findViewById(R.id.music_control);
      if (musicControl == null) {
        break missingId;
      }

      missingId = "toolbar";
      // The assignment casts to the androidx Toolbar, so a view of another class here throws
      // ClassCastException, not the missing-view NullPointerException.
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight children exist; a root that is not a LinearLayout fails this
      // cast.
      return new ActivityBgMusicHomeBinding((LinearLayout) rootView, btnLeft, ivOnOff, llAudioMusic,
          llCloudMusic, llLocalMusic, musicControl, toolbar, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
