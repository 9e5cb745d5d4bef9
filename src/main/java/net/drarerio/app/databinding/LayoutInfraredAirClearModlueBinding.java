/*
 * Holds typed references to ten child views inside a NestedScrollView root: two LinearLayouts and
 * eight text views. The inflate overloads build the views from the layout resource and hand the
 * root to bind. bind resolves each child by id once, in a fixed order, and builds the holder.
 * Field names are camel case while the ids they come from use underscores, such as linOnoff from
 * lin_onoff. The missing-view message reports the field name, not the id.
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

public final class LayoutInfraredAirClearModlueBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to NestedScrollView, and returned by getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Declared as a LinearLayout, so whatever view carries the iv_menu id must be one, or the lookup
   * in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout ivMenu;

  @NonNull
  public final LinearLayout linOnoff;

  @NonNull
  public final TextView tvAuto;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvSetTime;

  @NonNull
  public final TextView tvSmall;

  @NonNull
  public final TextView tvSsd;

  @NonNull
  public final TextView tvStrong;

  @NonNull
  public final TextView tvWindV;

  private LayoutInfraredAirClearModlueBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout ivMenu, @NonNull LinearLayout linOnoff, @NonNull TextView tvAuto,
      @NonNull TextView tvLight, @NonNull TextView tvMode, @NonNull TextView tvSetTime,
      @NonNull TextView tvSmall, @NonNull TextView tvSsd, @NonNull TextView tvStrong,
      @NonNull TextView tvWindV) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.linOnoff = linOnoff;
    this.tvAuto = tvAuto;
    this.tvLight = tvLight;
    this.tvMode = tvMode;
    this.tvSetTime = tvSetTime;
    this.tvSmall = tvSmall;
    this.tvSsd = tvSsd;
    this.tvStrong = tvStrong;
    this.tvWindV = tvWindV;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInfraredAirClearModlueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfraredAirClearModlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root, which bind then searches. A parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.layout_infrared_air_clear_modlue, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInfraredAirClearModlueBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is named in the error.
    String missingId;
    missingId: {
      missingId = "ivMenu";
      // The label recorded just above is the field name ivMenu, while the lookup uses
      // R.id.iv_menu. The pattern repeats for every view below.
      LinearLayout ivMenu = rootView.findViewById(R.id.iv_menu);
      if (ivMenu == null) {
        break missingId;
      }

      missingId = "linOnoff";
      LinearLayout linOnoff = rootView.findViewById(R.id.lin_onoff);
      if (linOnoff == null) {
        break missingId;
      }

      missingId = "tvAuto";
      TextView tvAuto = rootView.findViewById(R.id.tv_auto);
      if (tvAuto == null) {
        break missingId;
      }

      missingId = "tvLight";
      TextView tvLight = rootView.findViewById(R.id.tv_light);
      if (tvLight == null) {
        break missingId;
      }

      missingId = "tvMode";
      TextView tvMode = rootView.findViewById(R.id.tv_mode);
      if (tvMode == null) {
        break missingId;
      }

      missingId = "tvSetTime";
      TextView tvSetTime = rootView.findViewById(R.id.tv_set_time);
      if (tvSetTime == null) {
        break missingId;
      }

      missingId = "tvSmall";
      TextView tvSmall = rootView.findViewById(R.id.tv_small);
      if (tvSmall == null) {
        break missingId;
      }

      missingId = "tvSsd";
      TextView tvSsd = rootView.findViewById(R.id.tv_ssd);
      if (tvSsd == null) {
        break missingId;
      }

      missingId = "tvStrong";
      TextView tvStrong = rootView.findViewById(R.id.tv_strong);
      if (tvStrong == null) {
        break missingId;
      }

      missingId = "tvWindV";
      TextView tvWindV = rootView.findViewById(R.id.tv_wind_v);
      if (tvWindV == null) {
        break missingId;
      }

      // The cast runs after all ten lookups succeed. A root that is not a NestedScrollView fails
      // here with ClassCastException instead of the missing-view message.
      return new LayoutInfraredAirClearModlueBinding((NestedScrollView) rootView, ivMenu, linOnoff,
          tvAuto, tvLight, tvMode, tvSetTime, tvSmall, tvSsd, tvStrong, tvWindV);
    }
    // For example, if the view with id tv_light is absent, tvAuto and the two layouts were found,
    // the six later ids are never searched, and the message ends with tvLight.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
