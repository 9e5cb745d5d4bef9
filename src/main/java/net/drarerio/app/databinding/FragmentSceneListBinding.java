/*
 * Wraps the fragment_scene_list layout, exposing a RecyclerView and a SwipeRefreshLayout under a
 * LinearLayout root. Both inflate methods end in bind. bind finds the two views in order and
 * builds the result, or throws for the first one missing.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class FragmentSceneListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvList;

  /**
   * Found under R.id.swip_layout. The field keeps that spelling, and a missing view produces a
   * message naming swipLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipLayout;

  private FragmentSceneListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcvList,
      @NonNull SwipeRefreshLayout swipLayout) {
    this.rootView = rootView;
    this.rcvList = rcvList;
    this.swipLayout = swipLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSceneListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSceneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind gets the layout root. When attachToParent is true, addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scene_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSceneListBinding bind(@NonNull View rootView) {
    int id;
    String idName;
    missingId: {
      id = R.id.rcv_list;
      idName = "rcvList";
      // rcv_list is checked before swip_layout, so if both are absent, the message names rcvList
      // only.
      RecyclerView rcvList = rootView.findViewById(id);
      if (rcvList == null) {
        break missingId;
      }

      id = R.id.swip_layout;
      idName = "swipLayout";
      SwipeRefreshLayout swipLayout = rootView.findViewById(id);
      if (swipLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentSceneListBinding((LinearLayout) rootView, rcvList, swipLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
