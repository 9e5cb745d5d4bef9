/*
 * Holds typed references to the views of the activity_regist layout: a LinearLayout root with four
 * ClearEditText inputs, three ImageViews and three TextViews. Both inflate overloads build the
 * view tree and pass its root to bind, which looks up each child by ID in a fixed order and stops
 * at the first one it cannot find. The private constructor is called only from bind, after every
 * lookup has succeeded, so a binding either holds all ten views or is not created at all.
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

public final class ActivityRegistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText edtPhone;

  @NonNull
  public final ClearEditText edtPwd;

  @NonNull
  public final ClearEditText edtRePwd;

  @NonNull
  public final ClearEditText edtYzm;

  @NonNull
  public final ImageView ivChangeSee1;

  @NonNull
  public final ImageView ivChangeSee2;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvGetYzm;

  @NonNull
  public final TextView tvLogin;

  private ActivityRegistBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText edtPhone,
      @NonNull ClearEditText edtPwd, @NonNull ClearEditText edtRePwd,
      @NonNull ClearEditText edtYzm, @NonNull ImageView ivChangeSee1,
      @NonNull ImageView ivChangeSee2, @NonNull ImageView ivWechat, @NonNull TextView tvAgreement,
      @NonNull TextView tvGetYzm, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.edtPhone = edtPhone;
    this.edtPwd = edtPwd;
    this.edtRePwd = edtRePwd;
    this.edtYzm = edtYzm;
    this.ivChangeSee1 = ivChangeSee1;
    this.ivChangeSee2 = ivChangeSee2;
    this.ivWechat = ivWechat;
    this.tvAgreement = tvAgreement;
    this.tvGetYzm = tvGetYzm;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached for the caller to attach.
   */
  @NonNull
  public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so parent only supplies layout
    // params and the view is attached by the addView below. When attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_regist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String name;
    missingId: {
      id = R.id.edtPhone;
      name = "edtPhone";
      // findViewById searches rootView and all its descendants, so the view may sit at any depth
      // of the layout.
      ClearEditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edtPwd;
      name = "edtPwd";
      ClearEditText edtPwd = rootView.findViewById(id);
      if (edtPwd == null) {
        break missingId;
      }

      id = R.id.edtRePwd;
      name = "edtRePwd";
      ClearEditText edtRePwd = rootView.findViewById(id);
      if (edtRePwd == null) {
        break missingId;
      }

      id = R.id.edtYzm;
      name = "edtYzm";
      ClearEditText edtYzm = rootView.findViewById(id);
      if (edtYzm == null) {
        break missingId;
      }

      id = R.id.ivChangeSee1;
      name = "ivChangeSee1";
      ImageView ivChangeSee1 = rootView.findViewById(id);
      if (ivChangeSee1 == null) {
        break missingId;
      }

      id = R.id.ivChangeSee2;
      name = "ivChangeSee2";
      ImageView ivChangeSee2 = rootView.findViewById(id);
      if (ivChangeSee2 == null) {
        break missingId;
      }

      id = R.id.ivWechat;
      name = "ivWechat";
      ImageView ivWechat = rootView.findViewById(id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      name = "tvAgreement";
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvGetYzm;
      name = "tvGetYzm";
      TextView tvGetYzm = rootView.findViewById(id);
      if (tvGetYzm == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      name = "tvLogin";
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root type gets a
      // ClassCastException here rather than a missing-view error.
      return new ActivityRegistBinding((LinearLayout) rootView, edtPhone, edtPwd, edtRePwd, edtYzm,
          ivChangeSee1, ivChangeSee2, ivWechat, tvAgreement, tvGetYzm, tvLogin);
    }
    // name holds the field name, not the resource name. For example, if edtPhone and edtPwd are
    // found but edtRePwd is not, the message ends in "edtRePwd" and the later views are not looked
    // up.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
