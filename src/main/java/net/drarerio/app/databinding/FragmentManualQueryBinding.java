/*
 * Wraps the fragment_manual_query layout: five TextViews plus an included button layout that gets
 * its own nested LayoutBtnBinding. bind looks up the views in order, wraps the included view, and
 * builds the result through the private constructor. It throws if any required view is missing.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class FragmentManualQueryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a raw View but a nested binding built from the view with id R.id.in_btn. The included
   * layout is reached through this field.
   */
  @NonNull
  public final LayoutBtnBinding inBtn;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartTime;

  private FragmentManualQueryBinding(@NonNull LinearLayout rootView, @NonNull LayoutBtnBinding inBtn,
      @NonNull TextView tvCamera, @NonNull TextView tvEndDate, @NonNull TextView tvEndTime,
      @NonNull TextView tvStartDate, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.inBtn = inBtn;
    this.tvCamera = tvCamera;
    this.tvEndDate = tvEndDate;
    this.tvEndTime = tvEndTime;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManualQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView below attaches the view when asked, and
    // needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_manual_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManualQueryBinding bind(@NonNull View rootView) {
    int id;
    String idName;
    missingId: {
      id = R.id.in_btn;
      idName = "inBtn";
      // Typed as a plain View. The LayoutBtnBinding.bind call below receives it and builds the
      // typed wrapper.
      View inBtn = rootView.findViewById(id);
      if (inBtn == null) {
        break missingId;
      }
      // The nested bind runs before the five TextView lookups, so any exception it throws
      // propagates first, ahead of the missingId path.
      LayoutBtnBinding binding_inBtn = LayoutBtnBinding.bind(inBtn);

      id = R.id.tv_camera;
      idName = "tvCamera";
      TextView tvCamera = rootView.findViewById(id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      idName = "tvEndDate";
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      idName = "tvEndTime";
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      idName = "tvStartDate";
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      idName = "tvStartTime";
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's root element must be one. A different
      // root type fails here with ClassCastException even though every child was found.
      return new FragmentManualQueryBinding((LinearLayout) rootView, binding_inBtn, tvCamera,
          tvEndDate, tvEndTime, tvStartDate, tvStartTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
