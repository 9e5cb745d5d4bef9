/*
 * Binds the activity_time_task layout, exposing its LinearLayout root and a ListView under
 * R.id.mList. bind performs the one lookup and either builds the binding or throws a
 * NullPointerException whose message ends in "mList".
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

import net.drarerio.app.R;

public final class ActivityTimeTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the ListView reference is held here; filling it with an adapter is left to the caller.
   */
  @NonNull
  public final ListView mList;

  private ActivityTimeTaskBinding(@NonNull LinearLayout rootView, @NonNull ListView mList) {
    this.rootView = rootView;
    this.mList = mList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because the root is added with addView
    // after inflation rather than by the inflater.
    View root = inflater.inflate(R.layout.activity_time_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String name;
    missingId: {
      id = R.id.mList;
      name = "mList";
      ListView mList = rootView.findViewById(id);
      if (mList == null) {
        break missingId;
      }

      return new ActivityTimeTaskBinding((LinearLayout) rootView, mList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
