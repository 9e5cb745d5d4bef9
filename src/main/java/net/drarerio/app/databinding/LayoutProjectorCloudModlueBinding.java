/*
 * Wraps the layout_projector_cloud_modlue layout, exposing lin_onoff, tv_hdmi1, tv_hdmi2 and
 * tv_ssd as typed fields. It uses the same ids, field types and lookup order as
 * LayoutProjectorModlueBinding; only the inflated layout differs. Both inflate paths end in bind,
 * which refuses to build a binding unless all four views exist.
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

public final class LayoutProjectorCloudModlueBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout linOnoff;

  @NonNull
  public final TextView tvHdmi1;

  @NonNull
  public final TextView tvHdmi2;

  @NonNull
  public final TextView tvSsd;

  /**
   * Called only from bind after all four lookups have returned non-null views.
   */
  private LayoutProjectorCloudModlueBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout linOnoff, @NonNull TextView tvHdmi1, @NonNull TextView tvHdmi2,
      @NonNull TextView tvSsd) {
    this.rootView = rootView;
    this.linOnoff = linOnoff;
    this.tvHdmi1 = tvHdmi1;
    this.tvHdmi2 = tvHdmi2;
    this.tvSsd = tvSsd;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProjectorCloudModlueBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProjectorCloudModlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's root as the returned view so bind can cast it; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_projector_cloud_modlue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks linOnoff, tvHdmi1, tvHdmi2, tvSsd in that order. If tv_hdmi2 is missing, the break
   * skips the return and the message names tvHdmi2, even if tv_ssd is also missing.
   */
  @NonNull
  public static LayoutProjectorCloudModlueBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, used in the exception message
    String missingId;
    missingId: {
      missingId = "linOnoff";
      // A non-LinearLayout under lin_onoff throws ClassCastException here, before the null test.
      LinearLayout linOnoff = (LinearLayout) rootView.findViewById(R.id.lin_onoff);
      if (linOnoff == null) {
        break missingId;
      }

      missingId = "tvHdmi1";
      TextView tvHdmi1 = (TextView) rootView.findViewById(R.id.tv_hdmi1);
      if (tvHdmi1 == null) {
        break missingId;
      }

      missingId = "tvHdmi2";
      TextView tvHdmi2 = (TextView) rootView.findViewById(R.id.tv_hdmi2);
      if (tvHdmi2 == null) {
        break missingId;
      }

      missingId = "tvSsd";
      TextView tvSsd = (TextView) rootView.findViewById(R.id.tv_ssd);
      if (tvSsd == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView fails this cast.
      return new LayoutProjectorCloudModlueBinding((NestedScrollView) rootView, linOnoff, tvHdmi1,
          tvHdmi2, tvSsd);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
