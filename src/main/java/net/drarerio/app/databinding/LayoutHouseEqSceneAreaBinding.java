/*
 * Binds a layout whose LinearLayout root contains two LinearLayout children, llFloor and llRoom.
 * bind finds them once by id and keeps them as final fields. The inflate overloads create the
 * views and delegate to bind, attaching to a parent only when asked.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class LayoutHouseEqSceneAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFloor;

  @NonNull
  public final LinearLayout llRoom;

  private LayoutHouseEqSceneAreaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFloor, @NonNull LinearLayout llRoom) {
    this.rootView = rootView;
    this.llFloor = llFloor;
    this.llRoom = llRoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHouseEqSceneAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHouseEqSceneAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new root, not the parent. A given
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_house_eq_scene_area, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHouseEqSceneAreaBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is named in the error.
    String missingId;
    missingId: {
      missingId = "llFloor";
      LinearLayout llFloor = rootView.findViewById(R.id.llFloor);
      if (llFloor == null) {
        break missingId;
      }

      missingId = "llRoom";
      LinearLayout llRoom = rootView.findViewById(R.id.llRoom);
      if (llRoom == null) {
        break missingId;
      }

      // llFloor is checked before llRoom, so when both are absent the message names llFloor. The
      // root cast runs last and throws ClassCastException if the root is not a LinearLayout.
      return new LayoutHouseEqSceneAreaBinding((LinearLayout) rootView, llFloor, llRoom);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
