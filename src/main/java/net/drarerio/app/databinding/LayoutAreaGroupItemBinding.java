/*
 * Binds the checkbox, inner LinearLayout and text view of layout_area_group_item to final fields.
 * inflate builds the layout, adds it to the given parent only when asked, and passes the root to
 * bind. bind looks up each ID and throws a NullPointerException that names the first one it cannot
 * find.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class LayoutAreaGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbx;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView tvGroupName;

  private LayoutAreaGroupItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbx,
      @NonNull LinearLayout llView, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.cbx = cbx;
    this.llView = llView;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAreaGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAreaGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.layout_area_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAreaGroupItemBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found.
    String missingId;
    // Each failed lookup breaks out of this block to the throw, and success returns from inside
    // it. Here field names and resource IDs match, so a missing R.id.tvGroupName reports
    // tvGroupName.
    missingId: {
      missingId = "cbx";
      CheckBox cbx = rootView.findViewById(R.id.cbx);
      if (cbx == null) {
        break missingId;
      }

      missingId = "llView";
      LinearLayout llView = rootView.findViewById(R.id.llView);
      if (llView == null) {
        break missingId;
      }

      missingId = "tvGroupName";
      TextView tvGroupName = rootView.findViewById(R.id.tvGroupName);
      if (tvGroupName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here, after all three
      // lookups have passed.
      return new LayoutAreaGroupItemBinding((LinearLayout) rootView, cbx, llView, tvGroupName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
