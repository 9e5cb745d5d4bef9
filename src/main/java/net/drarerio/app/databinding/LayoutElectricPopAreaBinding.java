/*
 * Binds the layout_electric_pop_area layout, whose LinearLayout root must contain a LinearLayout
 * with id llFloor. inflate builds the tree, and bind looks up that one child and passes it with
 * the root to the private constructor. If llFloor is missing, bind throws NullPointerException
 * naming it; a root of another type fails the cast in bind.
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

public final class LayoutElectricPopAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFloor;

  private LayoutElectricPopAreaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFloor) {
    this.rootView = rootView;
    this.llFloor = llFloor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutElectricPopAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutElectricPopAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent only supplies layout params; the addView below attaches the root and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_electric_pop_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutElectricPopAreaBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name of the view, so a missing one can be reported.
    int id;
    String viewName;
    missingId: {
      id = R.id.llFloor;
      viewName = "llFloor";
      LinearLayout llFloor = rootView.findViewById(id);
      if (llFloor == null) {
        break missingId;
      }

      // The cast requires bind's argument to be a LinearLayout.
      return new LayoutElectricPopAreaBinding((LinearLayout) rootView, llFloor);
    }
    // Reached only when the llFloor lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(viewName));
  }
}
