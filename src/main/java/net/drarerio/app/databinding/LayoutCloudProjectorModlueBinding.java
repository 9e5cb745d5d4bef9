/*
 * Binds the layout_cloud_projector_modlue layout: a NestedScrollView root with a LinearLayout,
 * linOnoff, and three text views, tvHdmi1, tvHdmi2 and tvSsd. Inflate builds the tree from the
 * layout resource and hands it to bind, which checks the four IDs in that order and throws with
 * the first absent name, so a binding never holds a null view. lin_onoff and tv_ssd are the same
 * IDs LayoutCloudPlayerModlueBinding uses, but each binding searches only the root it is given.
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

public final class LayoutCloudProjectorModlueBinding implements ViewBinding {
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

  private LayoutCloudProjectorModlueBinding(@NonNull NestedScrollView rootView,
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
  public static LayoutCloudProjectorModlueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCloudProjectorModlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the root is added with addView after the
    // inflater returns.
    View root = inflater.inflate(R.layout.layout_cloud_projector_modlue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCloudProjectorModlueBinding bind(@NonNull View rootView) {
    // The name of the view being looked up is kept so a missing one can be reported.
    String missingId;
    missingView: {
      // With lin_onoff present but tv_hdmi1 absent, the break leaves missingId as tvHdmi1 and
      // skips the remaining two lookups.
      missingId = "linOnoff";
      LinearLayout linOnoff = rootView.findViewById(R.id.lin_onoff);
      if (linOnoff == null) {
        break missingView;
      }

      missingId = "tvHdmi1";
      TextView tvHdmi1 = rootView.findViewById(R.id.tv_hdmi1);
      if (tvHdmi1 == null) {
        break missingView;
      }

      missingId = "tvHdmi2";
      TextView tvHdmi2 = rootView.findViewById(R.id.tv_hdmi2);
      if (tvHdmi2 == null) {
        break missingView;
      }

      missingId = "tvSsd";
      TextView tvSsd = rootView.findViewById(R.id.tv_ssd);
      if (tvSsd == null) {
        break missingView;
      }

      // The cast assumes the layout's top view is a NestedScrollView; any other root type throws
      // ClassCastException.
      return new LayoutCloudProjectorModlueBinding((NestedScrollView) rootView, linOnoff, tvHdmi1,
          tvHdmi2, tvSsd);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
