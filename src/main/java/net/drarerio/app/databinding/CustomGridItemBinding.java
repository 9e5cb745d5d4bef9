/*
 * Binds the custom_grid_item layout, which holds a single TextView. inflate builds the tree and
 * bind finds tv_custom_name. bind then either returns a binding holding that view with the
 * LinearLayout root, or throws a NullPointerException naming tvCustomName when the id is absent.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class CustomGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCustomName;

  private CustomGridItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCustomName) {
    this.rootView = rootView;
    this.tvCustomName = tvCustomName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item's own root. A given parent only
    // supplies layout params, and one is required when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomGridItemBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "tvCustomName";
      TextView tvCustomName = rootView.findViewById(R.id.tv_custom_name);
      if (tvCustomName == null) {
        break missingId;
      }

      // Casting the root to LinearLayout raises ClassCastException if the item's top view is of
      // another type.
      return new CustomGridItemBinding((LinearLayout) rootView, tvCustomName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
