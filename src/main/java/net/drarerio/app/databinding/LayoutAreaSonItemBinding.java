/*
 * Binds the inner LinearLayout, checkbox and text view of layout_area_son_item to final fields
 * under a LinearLayout root. The inflate overloads pass the inflated root to bind. bind checks
 * llView, sonCbx and tvSon in that order and throws on the first one that is absent.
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

public final class LayoutAreaSonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same R.id.llView constant as LayoutAreaGroupItemBinding. Each binding searches only
   * its own root, so the shared ID does not mix views from the two layouts.
   */
  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final CheckBox sonCbx;

  @NonNull
  public final TextView tvSon;

  private LayoutAreaSonItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llView,
      @NonNull CheckBox sonCbx, @NonNull TextView tvSon) {
    this.rootView = rootView;
    this.llView = llView;
    this.sonCbx = sonCbx;
    this.tvSon = tvSon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAreaSonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAreaSonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, which bind casts. If a parent is
    // given, it only shapes the root's LayoutParams, unless attachToParent adds the root to it.
    View root = inflater.inflate(R.layout.layout_area_son_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAreaSonItemBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found.
    String missingId;
    missingId: {
      missingId = "llView";
      LinearLayout llView = rootView.findViewById(R.id.llView);
      if (llView == null) {
        break missingId;
      }

      missingId = "sonCbx";
      CheckBox sonCbx = rootView.findViewById(R.id.sonCbx);
      if (sonCbx == null) {
        break missingId;
      }

      missingId = "tvSon";
      TextView tvSon = rootView.findViewById(R.id.tvSon);
      if (tvSon == null) {
        break missingId;
      }

      return new LayoutAreaSonItemBinding((LinearLayout) rootView, llView, sonCbx, tvSon);
    }
    // Only the first missing view is named. For example, if sonCbx is absent, tvSon is never
    // looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
