/*
 * Binds the area-select layout, whose LinearLayout root must hold one ExpandableListView under the
 * mList id. bind throws a NullPointerException naming mList if that view is absent, and both
 * inflate methods end in bind.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class ActivityAreaSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView mList;

  private ActivityAreaSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView mList) {
    this.rootView = rootView;
    this.mList = mList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAreaSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root is returned; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_area_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreaSelectBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "mList";
      // Typed as ExpandableListView, so a plain ListView under the mList id fails the implicit
      // cast with ClassCastException.
      ExpandableListView mList = rootView.findViewById(R.id.mList);
      if (mList == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityAreaSelectBinding((LinearLayout) rootView, mList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
