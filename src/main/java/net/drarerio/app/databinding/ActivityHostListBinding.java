/*
 * Binds the activity_host_list layout: a LinearLayout root with a LinearLayout named llNoHost and
 * a ListView, each exposed as a final field. bind resolves both children before construction, so
 * callers never see a partly filled binding.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class ActivityHostListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoHost;

  @NonNull
  public final ListView mList;

  private ActivityHostListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNoHost,
      @NonNull ListView mList) {
    this.rootView = rootView;
    this.llNoHost = llNoHost;
    this.mList = mList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHostListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so no container supplies
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_host_list, parent, false);
    if (attachToParent) {
      // addView is called directly on parent, so a true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHostListBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    missingId: {
      missingId = "llNoHost";
      // Lookups run in field order. If llNoHost is missing, mList is never searched and the
      // message names "llNoHost".
      LinearLayout llNoHost = rootView.findViewById(R.id.llNoHost);
      if (llNoHost == null) {
        break missingId;
      }

      missingId = "mList";
      ListView mList = rootView.findViewById(R.id.mList);
      if (mList == null) {
        break missingId;
      }

      // rootView is cast, not looked up, so the layout root must itself be a LinearLayout.
      return new ActivityHostListBinding((LinearLayout) rootView, llNoHost, mList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
