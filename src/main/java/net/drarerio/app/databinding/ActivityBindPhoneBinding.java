/*
 * Gives typed access to the bind-phone layout: two ClearEditText inputs and a TextView inside a
 * LinearLayout root. bind looks up edtPhone, edtYzm and tvGetYzm in that order and reports the
 * first absent one by name in a NullPointerException. The inflate methods produce the root and
 * then call bind.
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
import net.drarerio.app.widget.ClearEditText;

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText edtPhone;

  @NonNull
  public final ClearEditText edtYzm;

  @NonNull
  public final TextView tvGetYzm;

  /**
   * Private; only bind constructs it, once all three views are found.
   */
  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText edtPhone,
      @NonNull ClearEditText edtYzm, @NonNull TextView tvGetYzm) {
    this.rootView = rootView;
    this.edtPhone = edtPhone;
    this.edtYzm = edtYzm;
    this.tvGetYzm = tvGetYzm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so the layout root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    // parent must be non-null here, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // If edtPhone is found but edtYzm is not, the break leaves missingId as edtYzm and the message
    // ends in edtYzm; tvGetYzm is then never looked up.
    missingId: {
      missingId = "edtPhone";
      ClearEditText edtPhone = rootView.findViewById(R.id.edtPhone);
      if (edtPhone == null) {
        break missingId;
      }

      missingId = "edtYzm";
      ClearEditText edtYzm = rootView.findViewById(R.id.edtYzm);
      if (edtYzm == null) {
        break missingId;
      }

      missingId = "tvGetYzm";
      TextView tvGetYzm = rootView.findViewById(R.id.tvGetYzm);
      if (tvGetYzm == null) {
        break missingId;
      }

      // Reached only with all three views present; a root that is not a LinearLayout fails this
      // cast.
      return new ActivityBindPhoneBinding((LinearLayout) rootView, edtPhone, edtYzm, tvGetYzm);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
