/*
 * Gives typed access to activity_local_music_list, whose LinearLayout root holds an llNoMsg
 * LinearLayout, a ListView, a MusicControlView and a SpringView. bind checks the four ids in
 * declaration order and throws on the first miss, so the public fields are non-null on every
 * returned instance.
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

public final class ActivityLocalMusicListBinding implements ViewBinding {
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

  private ActivityLocalMusicListBinding(@NonNull LinearLayout rootView,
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
  public static ActivityLocalMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: with no parent, no layout parameters come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_local_music_list, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalMusicListBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    missingId: {
      missingId = "llNoMsg";
      // findViewById searches rootView and all its descendants, so the first match anywhere in the
      // tree is taken.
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
      // The resource music_control maps to the field name musicControl, which is the name used in
      // the error message.
      MusicControlView musicControl = rootView.findViewById(R.id.music_control);
      if (musicControl == null) {
        break missingId;
      }

      missingId = "springview";
      SpringView springview = rootView.findViewById(R.id.springview);
      if (springview == null) {
        break missingId;
      }

      return new ActivityLocalMusicListBinding((LinearLayout) rootView, llNoMsg, mList, musicControl,
          springview);
    }
    // For example, a missing mList stops the search after llNoMsg and the message names "mList";
    // musicControl and springview are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
