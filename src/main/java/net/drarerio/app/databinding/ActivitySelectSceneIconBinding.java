/*
 * Binds the activity_select_scene_icon layout, exposing its LinearLayout root and a RecyclerView
 * found under R.id.rcv_list. inflate creates the tree, and bind performs the single lookup,
 * throwing a NullPointerException naming "rcvList" when the view is not found.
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

import net.drarerio.app.R;

public final class ActivitySelectSceneIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is provided. No adapter or layout manager is set here, so the caller must
   * attach both before the list can show items.
   */
  @NonNull
  public final RecyclerView rcvList;

  private ActivitySelectSceneIconBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvList) {
    this.rootView = rootView;
    this.rcvList = rcvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSceneIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSceneIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_scene_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSceneIconBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String name;
    missingId: {
      id = R.id.rcv_list;
      name = "rcvList";
      // findViewById checks rootView itself and then everything beneath it, so the RecyclerView
      // may be nested at any depth.
      RecyclerView rcvList = rootView.findViewById(id);
      if (rcvList == null) {
        break missingId;
      }

      return new ActivitySelectSceneIconBinding((LinearLayout) rootView, rcvList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
