/*
 * Wraps the layout_projector_modlue layout, binding lin_onoff, tv_hdmi1, tv_hdmi2 and tv_ssd to
 * typed fields. Either inflate overload creates the tree unattached, optionally adds it to parent,
 * and passes it to bind. bind looks up each id under the root and builds the binding only when
 * every one is present, otherwise it throws naming the first absent view.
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

public final class LayoutProjectorModlueBinding implements ViewBinding {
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
   * Private, so bind's null checks are the only route in and every field is non-null.
   */
  private LayoutProjectorModlueBinding(@NonNull NestedScrollView rootView,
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
  public static LayoutProjectorModlueBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProjectorModlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root for bind to cast; addView
    // below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_projector_modlue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first failed lookup. With tv_hdmi1 absent, linOnoff passes, missingId is
   * "tvHdmi1", and the break leads straight to the throw.
   */
  @NonNull
  public static LayoutProjectorModlueBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, used in the exception message
    String missingId;
    missingId: {
      missingId = "linOnoff";
      LinearLayout linOnoff = (LinearLayout) rootView.findViewById(R.id.lin_onoff);
      if (linOnoff == null) {
        break missingId;
      }

      missingId = "tvHdmi1";
      // The cast requires a TextView under tv_hdmi1; another class throws ClassCastException
      // instead of the missing-view error.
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

      // Reached only when all four views were found; the root must be a NestedScrollView for this
      // cast to succeed.
      return new LayoutProjectorModlueBinding((NestedScrollView) rootView, linOnoff, tvHdmi1,
          tvHdmi2, tvSsd);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
