/*
 * Binds the activity_forget_pwd layout: under a LinearLayout root it looks up four ClearEditText
 * inputs, three ImageViews and two TextViews. inflate creates the tree and passes its root to
 * bind, which resolves the nine ids in field order and builds the instance through the private
 * constructor only after all of them succeed. The first lookup that returns null ends binding with
 * a NullPointerException naming that field. The fields are final and set once, so a binding always
 * refers to the views of the tree it was built from.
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

public final class ActivityForgetPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the four inputs must be a ClearEditText, or its assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ClearEditText edtPhone;

  @NonNull
  public final ClearEditText edtPwd;

  @NonNull
  public final ClearEditText edtRePwd;

  @NonNull
  public final ClearEditText edtYzm;

  /**
   * Two separate views with their own ids. bind checks ivChangeSee1 before ivChangeSee2, so when
   * both are absent the error names ivChangeSee1.
   */
  @NonNull
  public final ImageView ivChangeSee1;

  @NonNull
  public final ImageView ivChangeSee2;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final TextView tvGetYzm;

  @NonNull
  public final TextView tvLogin;

  private ActivityForgetPwdBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText edtPhone, @NonNull ClearEditText edtPwd,
      @NonNull ClearEditText edtRePwd, @NonNull ClearEditText edtYzm,
      @NonNull ImageView ivChangeSee1, @NonNull ImageView ivChangeSee2,
      @NonNull ImageView ivWechat, @NonNull TextView tvGetYzm, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.edtPhone = edtPhone;
    this.edtPwd = edtPwd;
    this.edtRePwd = edtRePwd;
    this.edtYzm = edtYzm;
    this.ivChangeSee1 = ivChangeSee1;
    this.ivChangeSee2 = ivChangeSee2;
    this.ivWechat = ivWechat;
    this.tvGetYzm = tvGetYzm;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container until it is added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, and bind needs
    // the root. Attaching happens afterwards, so attachToParent true with a null parent fails on
    // addView.
    View root = inflater.inflate(R.layout.activity_forget_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPwdBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "edtPhone";
      ClearEditText edtPhone = rootView.findViewById(R.id.edtPhone);
      if (edtPhone == null) {
        break missingId;
      }

      missingId = "edtPwd";
      ClearEditText edtPwd = rootView.findViewById(R.id.edtPwd);
      if (edtPwd == null) {
        break missingId;
      }

      missingId = "edtRePwd";
      ClearEditText edtRePwd = rootView.findViewById(R.id.edtRePwd);
      if (edtRePwd == null) {
        break missingId;
      }

      missingId = "edtYzm";
      ClearEditText edtYzm = rootView.findViewById(R.id.edtYzm);
      if (edtYzm == null) {
        break missingId;
      }

      missingId = "ivChangeSee1";
      ImageView ivChangeSee1 = rootView.findViewById(R.id.ivChangeSee1);
      if (ivChangeSee1 == null) {
        break missingId;
      }

      missingId = "ivChangeSee2";
      ImageView ivChangeSee2 = rootView.findViewById(R.id.ivChangeSee2);
      if (ivChangeSee2 == null) {
        break missingId;
      }

      missingId = "ivWechat";
      ImageView ivWechat = rootView.findViewById(R.id.ivWechat);
      if (ivWechat == null) {
        break missingId;
      }

      missingId = "tvGetYzm";
      TextView tvGetYzm = rootView.findViewById(R.id.tvGetYzm);
      if (tvGetYzm == null) {
        break missingId;
      }

      missingId = "tvLogin";
      TextView tvLogin = rootView.findViewById(R.id.tvLogin);
      if (tvLogin == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. The nine views are passed in the constructor's
      // parameter order.
      return new ActivityForgetPwdBinding((LinearLayout) rootView, edtPhone, edtPwd, edtRePwd,
          edtYzm, ivChangeSee1, ivChangeSee2, ivWechat, tvGetYzm, tvLogin);
    }
    // If a layout lacks both edtYzm and tvLogin, the first break happens at edtYzm. The message
    // ends in "edtYzm", and tvLogin is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
