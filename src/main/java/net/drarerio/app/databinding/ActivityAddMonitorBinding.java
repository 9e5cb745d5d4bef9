/*
 * Gives typed access to the activity_add_monitor layout: a name field, a scan image, a
 * region-selection row with its text, and two more text fields. bind looks up six ids in order. It
 * returns a binding holding all six views, or throws a NullPointerException naming the first one
 * absent.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class ActivityAddMonitorBinding implements ViewBinding {
  /**
   * Set from the view passed to bind through a LinearLayout cast, so any other root type fails
   * there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMonitorName;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llSelectArea;

  /**
   * Declared as a TextView, unlike tvSerNo and tvYZM below, which are EditText fields.
   */
  @NonNull
  public final TextView tvRegionSelect;

  @NonNull
  public final EditText tvSerNo;

  @NonNull
  public final EditText tvYZM;

  private ActivityAddMonitorBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etMonitorName, @NonNull ImageView ivScan, @NonNull LinearLayout llSelectArea,
      @NonNull TextView tvRegionSelect, @NonNull EditText tvSerNo, @NonNull EditText tvYZM) {
    this.rootView = rootView;
    this.etMonitorName = etMonitorName;
    this.ivScan = ivScan;
    this.llSelectArea = llSelectArea;
    this.tvRegionSelect = tvRegionSelect;
    this.tvSerNo = tvSerNo;
    this.tvYZM = tvYZM;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the call returns the layout root. The root is attached to parent
    // afterwards only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_add_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMonitorBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.etMonitorName;
      EditText etMonitorName = rootView.findViewById(id);
      if (etMonitorName == null) {
        missingId = "etMonitorName";
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        missingId = "ivScan";
        break missingId;
      }

      id = R.id.llSelectArea;
      LinearLayout llSelectArea = rootView.findViewById(id);
      if (llSelectArea == null) {
        missingId = "llSelectArea";
        break missingId;
      }

      // This id is snake_case, while the recorded name is the camelCase field name, so a layout
      // lacking tv_region_select reports "tvRegionSelect".
      id = R.id.tv_region_select;
      TextView tvRegionSelect = rootView.findViewById(id);
      if (tvRegionSelect == null) {
        missingId = "tvRegionSelect";
        break missingId;
      }

      id = R.id.tvSerNo;
      EditText tvSerNo = rootView.findViewById(id);
      if (tvSerNo == null) {
        missingId = "tvSerNo";
        break missingId;
      }

      id = R.id.tvYZM;
      EditText tvYZM = rootView.findViewById(id);
      if (tvYZM == null) {
        missingId = "tvYZM";
        break missingId;
      }

      // Reached only after all six views were found, so no field is null.
      return new ActivityAddMonitorBinding((LinearLayout) rootView, etMonitorName, ivScan,
          llSelectArea, tvRegionSelect, tvSerNo, tvYZM);
    }
    // The first failed lookup decides the message: if both ivScan and tvYZM were missing, only
    // ivScan is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
