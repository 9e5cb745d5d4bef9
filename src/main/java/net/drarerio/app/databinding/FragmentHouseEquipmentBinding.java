/*
 * Wraps the inflated fragment_house_equipment layout and holds typed references to thirteen of its
 * views, so callers read them as fields instead of looking them up. A caller either inflates the
 * layout through one of the two inflate methods or passes an existing root to bind. Both routes
 * end in bind, which looks up each view in a fixed order and builds the object through the private
 * constructor. Once built, the object does not change, because every field is final and set once.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class FragmentHouseEquipmentBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the root it receives to
   * LinearLayout, so the layout's root element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHasOnLine;

  /**
   * Five of the six LinearLayout fields map to snake-case ids (llCo2 to R.id.ll_co2), but llSenor
   * uses R.id.llSenor. Renaming an id in the layout means updating the matching lookup in bind.
   */
  @NonNull
  public final LinearLayout llCo2;

  @NonNull
  public final LinearLayout llJq;

  @NonNull
  public final LinearLayout llPm25;

  @NonNull
  public final LinearLayout llSd;

  @NonNull
  public final LinearLayout llSenor;

  @NonNull
  public final LinearLayout llWd;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  @NonNull
  public final TextView tvValue4;

  @NonNull
  public final TextView tvValue5;

  private FragmentHouseEquipmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHasOnLine, @NonNull LinearLayout llCo2, @NonNull LinearLayout llJq,
      @NonNull LinearLayout llPm25, @NonNull LinearLayout llSd, @NonNull LinearLayout llSenor,
      @NonNull LinearLayout llWd, @NonNull TextView tvTip, @NonNull TextView tvValue1,
      @NonNull TextView tvValue2, @NonNull TextView tvValue3, @NonNull TextView tvValue4,
      @NonNull TextView tvValue5) {
    this.rootView = rootView;
    this.ivHasOnLine = ivHasOnLine;
    this.llCo2 = llCo2;
    this.llJq = llJq;
    this.llPm25 = llPm25;
    this.llSd = llSd;
    this.llSenor = llSenor;
    this.llWd = llWd;
    this.tvTip = tvTip;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
    this.tvValue5 = tvValue5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHouseEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater read layout params for the parent
    // type without adding the view. Attaching happens separately below, so bind always receives
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_house_equipment, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHouseEquipmentBinding bind(@NonNull View rootView) {
    int id;
    String idName;
    // The labeled block acts as an early exit. Each lookup records its id and field name first,
    // and the first null result breaks out to the throw below, skipping the remaining lookups. For
    // example, if ll_pm25 is absent, ivHasOnLine, llCo2 and llJq are found, idName becomes
    // "llPm25", and the exception message names that field.
    missingId: {
      id = R.id.ivHasOnLine;
      idName = "ivHasOnLine";
      ImageView ivHasOnLine = rootView.findViewById(id);
      if (ivHasOnLine == null) {
        break missingId;
      }

      id = R.id.ll_co2;
      idName = "llCo2";
      LinearLayout llCo2 = rootView.findViewById(id);
      if (llCo2 == null) {
        break missingId;
      }

      id = R.id.ll_jq;
      idName = "llJq";
      LinearLayout llJq = rootView.findViewById(id);
      if (llJq == null) {
        break missingId;
      }

      id = R.id.ll_pm25;
      idName = "llPm25";
      LinearLayout llPm25 = rootView.findViewById(id);
      if (llPm25 == null) {
        break missingId;
      }

      id = R.id.ll_sd;
      idName = "llSd";
      LinearLayout llSd = rootView.findViewById(id);
      if (llSd == null) {
        break missingId;
      }

      id = R.id.llSenor;
      idName = "llSenor";
      LinearLayout llSenor = rootView.findViewById(id);
      if (llSenor == null) {
        break missingId;
      }

      id = R.id.ll_wd;
      idName = "llWd";
      LinearLayout llWd = rootView.findViewById(id);
      if (llWd == null) {
        break missingId;
      }

      id = R.id.tvTip;
      idName = "tvTip";
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvValue1;
      idName = "tvValue1";
      TextView tvValue1 = rootView.findViewById(id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tvValue2;
      idName = "tvValue2";
      TextView tvValue2 = rootView.findViewById(id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tvValue3;
      idName = "tvValue3";
      TextView tvValue3 = rootView.findViewById(id);
      if (tvValue3 == null) {
        break missingId;
      }

      id = R.id.tvValue4;
      idName = "tvValue4";
      TextView tvValue4 = rootView.findViewById(id);
      if (tvValue4 == null) {
        break missingId;
      }

      id = R.id.tvValue5;
      idName = "tvValue5";
      TextView tvValue5 = rootView.findViewById(id);
      if (tvValue5 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. findViewById searches the root and its
      // descendants, so the views may sit at any depth under it.
      return new FragmentHouseEquipmentBinding((LinearLayout) rootView, ivHasOnLine, llCo2, llJq,
          llPm25, llSd, llSenor, llWd, tvTip, tvValue1, tvValue2, tvValue3, tvValue4, tvValue5);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
