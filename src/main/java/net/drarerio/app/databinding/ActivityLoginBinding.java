/*
 * Gives typed access to the six children of activity_login under its LinearLayout root: the
 * edtPhone and edtYzm inputs of the app's ClearEditText type, an ImageView and three TextViews.
 * Both inflate overloads pass the new tree to bind. bind checks every id in declaration order and
 * constructs the binding only when none is missing; otherwise it throws, naming the first absent
 * field.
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
import net.drarerio.app.widget.ClearEditText;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText edtPhone;

  @NonNull
  public final ClearEditText edtYzm;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvGetYzm;

  @NonNull
  public final TextView tvPwdLogin;

  /**
   * Reached only from bind, so every argument has already been found and is non-null.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText edtPhone,
      @NonNull ClearEditText edtYzm, @NonNull ImageView ivWechat, @NonNull TextView tvAgreement,
      @NonNull TextView tvGetYzm, @NonNull TextView tvPwdLogin) {
    this.rootView = rootView;
    this.edtPhone = edtPhone;
    this.edtYzm = edtYzm;
    this.ivWechat = ivWechat;
    this.tvAgreement = tvAgreement;
    this.tvGetYzm = tvGetYzm;
    this.tvPwdLogin = tvPwdLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, which leaves the root unattached and without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // addView is called on parent directly, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    missingId: {
      missingId = "edtPhone";
      // ActivityLogin2Binding uses the same id, but each bind searches only the tree it is handed,
      // so the shared id does not cross layouts.
      ClearEditText edtPhone = rootView.findViewById(R.id.edtPhone);
      if (edtPhone == null) {
        break missingId;
      }

      missingId = "edtYzm";
      ClearEditText edtYzm = rootView.findViewById(R.id.edtYzm);
      if (edtYzm == null) {
        break missingId;
      }

      missingId = "ivWechat";
      ImageView ivWechat = rootView.findViewById(R.id.ivWechat);
      if (ivWechat == null) {
        break missingId;
      }

      missingId = "tvAgreement";
      TextView tvAgreement = rootView.findViewById(R.id.tvAgreement);
      if (tvAgreement == null) {
        break missingId;
      }

      missingId = "tvGetYzm";
      // Reported as "tvGetYzm" if absent; the field name stands as is in the message.
      TextView tvGetYzm = rootView.findViewById(R.id.tvGetYzm);
      if (tvGetYzm == null) {
        break missingId;
      }

      missingId = "tvPwdLogin";
      TextView tvPwdLogin = rootView.findViewById(R.id.tvPwdLogin);
      if (tvPwdLogin == null) {
        break missingId;
      }

      // rootView is cast, not searched, so the layout's root element must be a LinearLayout or
      // this throws ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, edtPhone, edtYzm, ivWechat,
          tvAgreement, tvGetYzm, tvPwdLogin);
    }
    // For example, a layout missing edtYzm stops after edtPhone is found, and the message ends in
    // "edtYzm"; the four later views are not searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
