/*
 * Binds the dialog_account_unregister layout, a ConstraintLayout with a title, a divider, and
 * cancel and confirm texts, so callers get typed fields instead of lookups. The inflate overloads
 * build the tree from the resource and pass it to bind. bind resolves the four ids in order, then
 * casts the root and constructs the binding. The first id it cannot find ends the search with a
 * NullPointerException naming that field.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class DialogAccountUnregisterBinding implements ViewBinding {
  /**
   * ConstraintLayout root returned by getRoot. bind fails with ClassCastException if the passed
   * view is any other type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelUnregiser;

  @NonNull
  public final TextView confirmUnregiser;

  /**
   * Plain View, so only View methods are reachable on it without a cast.
   */
  @NonNull
  public final View execDivider;

  @NonNull
  public final TextView execTitle;

  private DialogAccountUnregisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelUnregiser, @NonNull TextView confirmUnregiser,
      @NonNull View execDivider, @NonNull TextView execTitle) {
    this.rootView = rootView;
    this.cancelUnregiser = cancelUnregiser;
    this.confirmUnregiser = confirmUnregiser;
    this.execDivider = execDivider;
    this.execTitle = execTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountUnregisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountUnregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the dialog's own root for bind. A parent passed in
    // only lends layout params, and attachToParent as true needs it to be non-null.
    View root = inflater.inflate(R.layout.dialog_account_unregister, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountUnregisterBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      // Field names keep the resource spelling: cancel_unregiser becomes cancelUnregiser, and that
      // exact name appears in the message if the view is absent.
      missingId = "cancelUnregiser";
      TextView cancelUnregiser = rootView.findViewById(R.id.cancel_unregiser);
      if (cancelUnregiser == null) {
        break missingId;
      }

      missingId = "confirmUnregiser";
      TextView confirmUnregiser = rootView.findViewById(R.id.confirm_unregiser);
      if (confirmUnregiser == null) {
        break missingId;
      }

      missingId = "execDivider";
      View execDivider = rootView.findViewById(R.id.exec_divider);
      if (execDivider == null) {
        break missingId;
      }

      missingId = "execTitle";
      TextView execTitle = rootView.findViewById(R.id.exec_title);
      if (execTitle == null) {
        break missingId;
      }

      return new DialogAccountUnregisterBinding((ConstraintLayout) rootView, cancelUnregiser,
          confirmUnregiser, execDivider, execTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
