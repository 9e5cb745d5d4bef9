/*
 * Gives typed access to the views of the add-time-task layout: seven check boxes, an EditText, a
 * TimePicker, two TextViews, an ImageView and two inner LinearLayouts. Both inflate methods end in
 * bind, and bind can also be called on a root inflated elsewhere. bind looks up each required
 * child by id in a fixed order. Only when all are present does it pass them, with the root, to the
 * private constructor; the first absent one aborts with a NullPointerException that carries its
 * name. Every field is final, so the object keeps the references found at bind time.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class ActivityAddTimeTaskBinding implements ViewBinding {
  /**
   * Top of the inflated layout, returned by getRoot; bind casts the root it receives to
   * LinearLayout, so the layout must have one at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * cbx0 to cbx6 are seven separate check boxes, each found under its own id in bind.
   */
  @NonNull
  public final CheckBox cbx0;

  @NonNull
  public final CheckBox cbx1;

  @NonNull
  public final CheckBox cbx2;

  @NonNull
  public final CheckBox cbx3;

  @NonNull
  public final CheckBox cbx4;

  @NonNull
  public final CheckBox cbx5;

  @NonNull
  public final CheckBox cbx6;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TimePicker timepicker;

  @NonNull
  public final TextView tvDateTip;

  @NonNull
  public final TextView tvTimeTip;

  /**
   * Private so that instances come only from bind, which passes a view here only after confirming
   * it is non-null.
   */
  private ActivityAddTimeTaskBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbx0,
      @NonNull CheckBox cbx1, @NonNull CheckBox cbx2, @NonNull CheckBox cbx3,
      @NonNull CheckBox cbx4, @NonNull CheckBox cbx5, @NonNull CheckBox cbx6,
      @NonNull EditText edtName, @NonNull ImageView ivAdd, @NonNull LinearLayout llActions,
      @NonNull LinearLayout llTime, @NonNull TimePicker timepicker, @NonNull TextView tvDateTip,
      @NonNull TextView tvTimeTip) {
    this.rootView = rootView;
    this.cbx0 = cbx0;
    this.cbx1 = cbx1;
    this.cbx2 = cbx2;
    this.cbx3 = cbx3;
    this.cbx4 = cbx4;
    this.cbx5 = cbx5;
    this.cbx6 = cbx6;
    this.edtName = edtName;
    this.ivAdd = ivAdd;
    this.llActions = llActions;
    this.llTime = llTime;
    this.timepicker = timepicker;
    this.tvDateTip = tvDateTip;
    this.tvTimeTip = tvTimeTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTimeTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is created without layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTimeTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned View is the layout root rather than the parent;
    // the parent, if any, still lets the inflater give the root matching layout params.
    View root = inflater.inflate(R.layout.activity_add_time_task, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTimeTaskBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // A failed lookup breaks out of this block past the return and lands on the throw below, with
    // missingId still holding the name set just before that lookup.
    missingId: {
      // Trace: if the seven check boxes are found but edtName is not, the break happens with
      // missingId equal to edtName, and the exception reads Missing required view with ID:
      // edtName.
      missingId = "cbx0";
      CheckBox cbx0 = rootView.findViewById(R.id.cbx0);
      if (cbx0 == null) {
        break missingId;
      }

      missingId = "cbx1";
      CheckBox cbx1 = rootView.findViewById(R.id.cbx1);
      if (cbx1 == null) {
        break missingId;
      }

      missingId = "cbx2";
      CheckBox cbx2 = rootView.findViewById(R.id.cbx2);
      if (cbx2 == null) {
        break missingId;
      }

      missingId = "cbx3";
      CheckBox cbx3 = rootView.findViewById(R.id.cbx3);
      if (cbx3 == null) {
        break missingId;
      }

      missingId = "cbx4";
      CheckBox cbx4 = rootView.findViewById(R.id.cbx4);
      if (cbx4 == null) {
        break missingId;
      }

      missingId = "cbx5";
      CheckBox cbx5 = rootView.findViewById(R.id.cbx5);
      if (cbx5 == null) {
        break missingId;
      }

      missingId = "cbx6";
      CheckBox cbx6 = rootView.findViewById(R.id.cbx6);
      if (cbx6 == null) {
        break missingId;
      }

      missingId = "edtName";
      EditText edtName = rootView.findViewById(R.id.edtName);
      if (edtName == null) {
        break missingId;
      }

      missingId = "ivAdd";
      ImageView ivAdd = rootView.findViewById(R.id.ivAdd);
      if (ivAdd == null) {
        break missingId;
      }

      missingId = "llActions";
      LinearLayout llActions = rootView.findViewById(R.id.llActions);
      if (llActions == null) {
        break missingId;
      }

      missingId = "llTime";
      LinearLayout llTime = rootView.findViewById(R.id.llTime);
      if (llTime == null) {
        break missingId;
      }

      missingId = "timepicker";
      TimePicker timepicker = rootView.findViewById(R.id.timepicker);
      if (timepicker == null) {
        break missingId;
      }

      missingId = "tvDateTip";
      TextView tvDateTip = rootView.findViewById(R.id.tvDateTip);
      if (tvDateTip == null) {
        break missingId;
      }

      missingId = "tvTimeTip";
      TextView tvTimeTip = rootView.findViewById(R.id.tvTimeTip);
      if (tvTimeTip == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; a root that is not a LinearLayout fails
      // this cast with ClassCastException.
      return new ActivityAddTimeTaskBinding((LinearLayout) rootView, cbx0, cbx1, cbx2, cbx3, cbx4,
          cbx5, cbx6, edtName, ivAdd, llActions, llTime, timepicker, tvDateTip, tvTimeTip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
