/*
 * Wraps the include_dialog_pickerview_topbar layout and exposes its RelativeLayout root, two
 * buttons, a nested RelativeLayout and a title TextView. The inflate overloads inflate the
 * resource and pass the result to bind, which checks each child by id in order and throws a
 * NullPointerException naming the first one that cannot be found.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

/**
 * {@link ViewBinding} for {@code include_dialog_pickerview_topbar.xml}
 */
public final class IncludeDialogPickerviewTopbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogBtnCancel;

  @NonNull
  public final Button dialogBtnSubmit;

  /**
   * Found with findViewById, which also matches the view it is called on. If the root itself
   * carries rv_topbar, this field and rootView refer to the same view.
   */
  @NonNull
  public final RelativeLayout rvTopbar;

  @NonNull
  public final TextView tvTitle;

  private IncludeDialogPickerviewTopbarBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogBtnCancel, @NonNull Button dialogBtnSubmit,
      @NonNull RelativeLayout rvTopbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogBtnSubmit = dialogBtnSubmit;
    this.rvTopbar = rvTopbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDialogPickerviewTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogPickerviewTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root without attaching it. A true attachToParent
    // then requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.include_dialog_pickerview_topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDialogPickerviewTopbarBinding bind(@NonNull View rootView) {
    int id;
    // Field name of the first required view that is missing
    String missingId;
    missingId: {
      // The order of the lookups fixes which name is reported. With both buttons missing, the
      // message names dialogBtnCancel.
      id = R.id.dialog_btnCancel;
      missingId = "dialogBtnCancel";
      Button dialogBtnCancel = rootView.findViewById(id);
      if (dialogBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_btnSubmit;
      missingId = "dialogBtnSubmit";
      Button dialogBtnSubmit = rootView.findViewById(id);
      if (dialogBtnSubmit == null) {
        break missingId;
      }

      id = R.id.rv_topbar;
      missingId = "rvTopbar";
      RelativeLayout rvTopbar = rootView.findViewById(id);
      if (rvTopbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only the root is cast, so a tree whose top element is not a RelativeLayout fails here with
      // ClassCastException after all four lookups have succeeded.
      return new IncludeDialogPickerviewTopbarBinding((RelativeLayout) rootView, dialogBtnCancel,
          dialogBtnSubmit, rvTopbar, tvTitle);
    }
    // missingId is always set here, because this line is reached only through a break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
