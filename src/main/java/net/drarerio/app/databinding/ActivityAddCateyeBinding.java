/*
 * Gives typed access to the activity_add_cateye layout: a scan image and two text fields. bind
 * checks the ids ivScan, tvSerNo and tvYZM in that order. It builds the binding only if all three
 * exist, and otherwise throws, naming the first one missing.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class ActivityAddCateyeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final EditText tvSerNo;

  @NonNull
  public final EditText tvYZM;

  private ActivityAddCateyeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivScan,
      @NonNull EditText tvSerNo, @NonNull EditText tvYZM) {
    this.rootView = rootView;
    this.ivScan = ivScan;
    this.tvSerNo = tvSerNo;
    this.tvYZM = tvYZM;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCateyeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCateyeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root. The root is attached
    // to parent afterwards only when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_add_cateye, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCateyeBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.ivScan;
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        missingId = "ivScan";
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

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAddCateyeBinding((LinearLayout) rootView, ivScan, tvSerNo, tvYZM);
    }
    // The message carries the field name, for example "Missing required view with ID: tvYZM" when
    // only the last lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
