/*
 * Binds activity_manage_admin: two Buttons and a ListView under a LinearLayout root, plus a
 * LinearLayout carrying the id rootView. Unlike the other bindings, the field named rootView is
 * that child. The root passed to bind is kept in the private field root and returned by getRoot.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class ActivityManageAdminBinding implements ViewBinding {
  /**
   * Holds the view bind received, the top of the inflated tree. getRoot returns this, not the
   * public rootView field.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button addExcludeUser;

  @NonNull
  public final Button addUser;

  @NonNull
  public final ListView mList;

  /**
   * The LinearLayout found by R.id.rootView. If the top element itself carries that id,
   * findViewById returns the root, and both fields refer to the same view.
   */
  @NonNull
  public final LinearLayout rootView;

  private ActivityManageAdminBinding(@NonNull LinearLayout root, @NonNull Button addExcludeUser,
      @NonNull Button addUser, @NonNull ListView mList, @NonNull LinearLayout rootView) {
    this.root = root;
    this.addExcludeUser = addExcludeUser;
    this.addUser = addUser;
    this.mList = mList;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityManageAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_manage_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageAdminBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    missingId: {
      missingId = "addExcludeUser";
      Button addExcludeUser = rootView.findViewById(R.id.add_exclude_user);
      if (addExcludeUser == null) {
        break missingId;
      }

      missingId = "addUser";
      Button addUser = rootView.findViewById(R.id.add_user);
      if (addUser == null) {
        break missingId;
      }

      missingId = "mList";
      ListView mList = rootView.findViewById(R.id.mList);
      if (mList == null) {
        break missingId;
      }

      missingId = "rootView";
      // The trailing underscore keeps this local apart from the parameter rootView, which is the
      // tree being searched.
      LinearLayout rootView_ = rootView.findViewById(R.id.rootView);
      if (rootView_ == null) {
        break missingId;
      }

      // The parameter goes to root and the looked-up child goes to rootView. Swapping them would
      // change what getRoot returns.
      return new ActivityManageAdminBinding((LinearLayout) rootView, addExcludeUser, addUser, mList,
          rootView_);
    }
    // For example, a layout without add_user reports "addUser" once addExcludeUser has been found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
