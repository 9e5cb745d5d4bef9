/*
 * Binds the bind-host layout, whose LinearLayout root must contain one ClearEditText under the
 * edtYzm id. bind either wraps the root and that view or throws a NullPointerException naming
 * edtYzm, and both inflate methods finish in bind.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;
import net.drarerio.app.widget.ClearEditText;

public final class ActivityBindHostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText edtYzm;

  /**
   * Private; bind passes the view only after checking it is non-null.
   */
  private ActivityBindHostBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText edtYzm) {
    this.rootView = rootView;
    this.edtYzm = edtYzm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the layout root is returned; attaching afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_bind_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindHostBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "edtYzm";
      // Cast to ClearEditText on assignment, so a view of another class under this id throws
      // ClassCastException.
      ClearEditText edtYzm = rootView.findViewById(R.id.edtYzm);
      if (edtYzm == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityBindHostBinding((LinearLayout) rootView, edtYzm);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
