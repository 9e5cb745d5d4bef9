/*
 * Binds the change-host-password layout, exposing two EditText fields inside its LinearLayout
 * root. bind requires both edtPwd and edtRePwd, checks them in that order, and throws a
 * NullPointerException naming the first one absent. Both inflate methods end by calling bind.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class ActivityChangeHostPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtPwd;

  @NonNull
  public final EditText edtRePwd;

  /**
   * Private; bind calls it only after both fields are confirmed non-null.
   */
  private ActivityChangeHostPwdBinding(@NonNull LinearLayout rootView, @NonNull EditText edtPwd,
      @NonNull EditText edtRePwd) {
    this.rootView = rootView;
    this.edtPwd = edtPwd;
    this.edtRePwd = edtRePwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeHostPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeHostPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root itself is returned; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_change_host_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeHostPwdBinding bind(@NonNull View rootView) {
    String missingId;
    // Example: with edtPwd present and edtRePwd absent, the block is left from the second check
    // and the message reads Missing required view with ID: edtRePwd.
    missingId: {
      missingId = "edtPwd";
      EditText edtPwd = rootView.findViewById(R.id.edtPwd);
      if (edtPwd == null) {
        break missingId;
      }

      missingId = "edtRePwd";
      EditText edtRePwd = rootView.findViewById(R.id.edtRePwd);
      if (edtRePwd == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityChangeHostPwdBinding((LinearLayout) rootView, edtPwd, edtRePwd);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
