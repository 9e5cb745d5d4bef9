/*
 * Gives typed access to the views of the album-music-list layout: five LinearLayouts, a ListView,
 * a MusicControlView and a SpringView. Both inflate methods finish by calling bind. bind looks up
 * each child by id in order and stops at the first missing one with a NullPointerException that
 * names its field. Otherwise it builds the binding around the root cast to LinearLayout.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.liaoinstan.springview.widget.SpringView;

import net.drarerio.app.R;
import net.drarerio.app.widget.MusicControlView;

public final class ActivityAlbumMusicListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGt;

  @NonNull
  public final LinearLayout llHg;

  @NonNull
  public final LinearLayout llNd;

  @NonNull
  public final LinearLayout llOm;

  @NonNull
  public final LinearLayout llRb;

  @NonNull
  public final ListView mList;

  @NonNull
  public final MusicControlView musicControl;

  @NonNull
  public final SpringView springview;

  /**
   * Private, reached only from bind once all eight children are known to be present.
   */
  private ActivityAlbumMusicListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llGt,
      @NonNull LinearLayout llHg, @NonNull LinearLayout llNd, @NonNull LinearLayout llOm,
      @NonNull LinearLayout llRb, @NonNull ListView mList, @NonNull MusicControlView musicControl,
      @NonNull SpringView springview) {
    this.rootView = rootView;
    this.llGt = llGt;
    this.llHg = llHg;
    this.llNd = llNd;
    this.llOm = llOm;
    this.llRb = llRb;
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
  public static ActivityAlbumMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the layout root as the returned View; a non-null parent
    // is required below when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_album_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumMusicListBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // A null lookup breaks past the return to the throw, reporting whatever name missingId was
    // given last.
    missingId: {
      // Field names and ids differ in form here: llGt is looked up as ll_gt, and a missing ll_gt
      // is reported as llGt.
      missingId = "llGt";
      LinearLayout llGt = rootView.findViewById(R.id.ll_gt);
      if (llGt == null) {
        break missingId;
      }

      missingId = "llHg";
      LinearLayout llHg = rootView.findViewById(R.id.ll_hg);
      if (llHg == null) {
        break missingId;
      }

      missingId = "llNd";
      LinearLayout llNd = rootView.findViewById(R.id.ll_nd);
      if (llNd == null) {
        break missingId;
      }

      missingId = "llOm";
      LinearLayout llOm = rootView.findViewById(R.id.ll_om);
      if (llOm == null) {
        break missingId;
      }

      missingId = "llRb";
      LinearLayout llRb = rootView.findViewById(R.id.ll_rb);
      if (llRb == null) {
        break missingId;
      }

      missingId = "mList";
      ListView mList = rootView.findViewById(R.id.mList);
      if (mList == null) {
        break missingId;
      }

      missingId = "musicControl";
      // The lookup result is cast to MusicControlView on assignment, so a view of another class
      // under music_control throws ClassCastException rather than reaching the missing-view throw.
      MusicControlView musicControl = rootView.findViewById(R.id.music_control);
      if (musicControl == null) {
        break missingId;
      }

      missingId = "springview";
      SpringView springview = rootView.findViewById(R.id.springview);
      if (springview == null) {
        break missingId;
      }

      // Only reached with all eight views found; the root itself must be a LinearLayout for this
      // cast.
      return new ActivityAlbumMusicListBinding((LinearLayout) rootView, llGt, llHg, llNd, llOm,
          llRb, mList, musicControl, springview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
