/*
 * Binds the activity_video_intercom2 layout, whose root is a ConstraintLayout, together with a
 * ConstraintLayout looked up under R.id.main. bind resolves main and then wraps both, throwing a
 * NullPointerException naming "main" when the lookup fails.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class ActivityVideoIntercom2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  private ActivityVideoIntercom2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoIntercom2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoIntercom2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_intercom2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoIntercom2Binding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String name;
    missingId: {
      id = R.id.main;
      name = "main";
      // View.findViewById checks the view itself before its children, so if the root carries
      // R.id.main, main and rootView refer to the same object.
      ConstraintLayout main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      // Unlike the LinearLayout bindings, this one casts the root to ConstraintLayout; a different
      // root type fails here with a ClassCastException.
      return new ActivityVideoIntercom2Binding((ConstraintLayout) rootView, main);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
