/*
 * Binds activity_local_album_music_list: a LinearLayout root holding an llNoMsg LinearLayout, a
 * ListView, a MusicControlView from the app's widget package and a SpringView. inflate delegates
 * to bind, which requires all four children to be present and of the declared types. The field set
 * and order match ActivityLocalMusicListBinding, but each class inflates its own layout resource.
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

public final class ActivityLocalAlbumMusicListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoMsg;

  @NonNull
  public final ListView mList;

  @NonNull
  public final MusicControlView musicControl;

  @NonNull
  public final SpringView springview;

  /**
   * Reached only through bind, whose checks ensure every argument is non-null.
   */
  private ActivityLocalAlbumMusicListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNoMsg, @NonNull ListView mList,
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
  public static ActivityLocalAlbumMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalAlbumMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout parameters from parent but is not attached here. Attaching is left
    // to the addView call below.
    View root = inflater.inflate(R.layout.activity_local_album_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalAlbumMusicListBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    missingId: {
      missingId = "llNoMsg";
      LinearLayout llNoMsg = rootView.findViewById(R.id.llNoMsg);
      if (llNoMsg == null) {
        break missingId;
      }

      missingId = "mList";
      ListView mList = rootView.findViewById(R.id.mList);
      if (mList == null) {
        break missingId;
      }

      missingId = "musicControl";
      // Reported as "musicControl" if absent, although the resource id is music_control.
      MusicControlView musicControl = rootView.findViewById(R.id.music_control);
      if (musicControl == null) {
        break missingId;
      }

      missingId = "springview";
      // If the view with this id is not a SpringView, the implicit cast on assignment throws
      // ClassCastException instead of the missing-view exception.
      SpringView springview = rootView.findViewById(R.id.springview);
      if (springview == null) {
        break missingId;
      }

      // rootView itself is cast, so the layout's root element must be a LinearLayout.
      return new ActivityLocalAlbumMusicListBinding((LinearLayout) rootView, llNoMsg, mList,
          musicControl, springview);
    }
    // For example, a layout lacking only springview passes three lookups and throws with a message
    // ending in "springview".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
