/*
 * Binds activity_login2, a LinearLayout root with two ClearEditText inputs, two ImageViews and two
 * TextViews, one public final field per child. bind looks them up in declaration order and builds
 * the binding only when all six exist; otherwise it throws, naming the first absent field. It
 * shares edtPhone, ivWechat and tvAgreement and their ids with ActivityLoginBinding. In place of
 * edtYzm, tvGetYzm and tvPwdLogin, it has edtPwd, ivChangeSee and tvForgetPwd.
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

public final class ActivityLogin2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText edtPhone;

  @NonNull
  public final ClearEditText edtPwd;

  @NonNull
  public final ImageView ivChangeSee;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvForgetPwd;

  /**
   * Only bind calls this, after each of the six lookups has returned a view.
   */
  private ActivityLogin2Binding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText edtPhone, @NonNull ClearEditText edtPwd,
      @NonNull ImageView ivChangeSee, @NonNull ImageView ivWechat,
      @NonNull TextView tvAgreement, @NonNull TextView tvForgetPwd) {
    this.rootView = rootView;
    this.edtPhone = edtPhone;
    this.edtPwd = edtPwd;
    this.ivChangeSee = ivChangeSee;
    this.ivWechat = ivWechat;
    this.tvAgreement = tvAgreement;
    this.tvForgetPwd = tvForgetPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent, but attaching happens only through the addView call
    // below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_login2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogin2Binding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    missingId: {
      missingId = "edtPhone";
      // Assigned to the app's ClearEditText through an implicit cast, so a view of another class
      // with this id throws ClassCastException.
      ClearEditText edtPhone = rootView.findViewById(R.id.edtPhone);
      if (edtPhone == null) {
        break missingId;
      }

      missingId = "edtPwd";
      // Lookups stop at the first miss, so a layout lacking both edtPhone and edtPwd reports only
      // "edtPhone".
      ClearEditText edtPwd = rootView.findViewById(R.id.edtPwd);
      if (edtPwd == null) {
        break missingId;
      }

      missingId = "ivChangeSee";
      ImageView ivChangeSee = rootView.findViewById(R.id.ivChangeSee);
      if (ivChangeSee == null) {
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

      missingId = "tvForgetPwd";
      TextView tvForgetPwd = rootView.findViewById(R.id.tvForgetPwd);
      if (tvForgetPwd == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the layout root must be a LinearLayout.
      return new ActivityLogin2Binding((LinearLayout) rootView, edtPhone, edtPwd, ivChangeSee,
          ivWechat, tvAgreement, tvForgetPwd);
    }
    // For example, with only tvForgetPwd missing, five lookups pass and the message ends in
    // "tvForgetPwd".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
