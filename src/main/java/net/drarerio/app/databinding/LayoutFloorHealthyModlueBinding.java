/*
 * Binds the layout_floor_healthy_modlue layout, a NestedScrollView root holding a LinearLayout and
 * four TextViews, to final fields. inflate hands its freshly inflated root to bind. bind looks up
 * each child by id in a fixed order and constructs the binding only when all five exist; otherwise
 * it throws with the name of the first missing one.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class LayoutFloorHealthyModlueBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout linOnoff;

  @NonNull
  public final TextView tvSsd;

  @NonNull
  public final TextView tvTempLess;

  @NonNull
  public final TextView tvTempMore;

  @NonNull
  public final TextView tvValue;

  private LayoutFloorHealthyModlueBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout linOnoff, @NonNull TextView tvSsd, @NonNull TextView tvTempLess,
      @NonNull TextView tvTempMore, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.linOnoff = linOnoff;
    this.tvSsd = tvSsd;
    this.tvTempLess = tvTempLess;
    this.tvTempMore = tvTempMore;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloorHealthyModlueBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloorHealthyModlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root rather than parent.
    // addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_floor_healthy_modlue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloorHealthyModlueBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    int id;
    String missingId;
    missingId: {
      // lin_onoff and tv_ssd are also looked up by other bindings here. findViewById searches only
      // rootView and its descendants, so the ids resolve within this layout's tree.
      id = R.id.lin_onoff;
      missingId = "linOnoff";
      LinearLayout linOnoff = rootView.findViewById(id);
      if (linOnoff == null) {
        break missingId;
      }

      id = R.id.tv_ssd;
      missingId = "tvSsd";
      TextView tvSsd = rootView.findViewById(id);
      if (tvSsd == null) {
        break missingId;
      }

      id = R.id.tv_temp_less;
      missingId = "tvTempLess";
      TextView tvTempLess = rootView.findViewById(id);
      if (tvTempLess == null) {
        break missingId;
      }

      id = R.id.tv_temp_more;
      missingId = "tvTempMore";
      TextView tvTempMore = rootView.findViewById(id);
      if (tvTempMore == null) {
        break missingId;
      }

      id = R.id.tv_value;
      missingId = "tvValue";
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      return new LayoutFloorHealthyModlueBinding((NestedScrollView) rootView, linOnoff, tvSsd,
          tvTempLess, tvTempMore, tvValue);
    }
    // missingId holds the name set just before the failed lookup, for example "tvTempMore" when
    // tv_temp_more is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
