/*
 * Binds the views of a layout whose LinearLayout root holds an EditText, a nested LinearLayout and
 * three TextViews. Both inflate methods finish in bind. bind resolves the five views by id in a
 * fixed order and passes them to the private constructor only when none is missing; otherwise it
 * throws a NullPointerException naming the first view not found.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class LayoutTaskActionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only editable view in this binding. Ids in this layout, such as R.id.edtActionValue, are
   * spelled exactly like the field names.
   */
  @NonNull
  public final EditText edtActionValue;

  @NonNull
  public final LinearLayout llEdt;

  @NonNull
  public final TextView tvActionName;

  @NonNull
  public final TextView tvActionValue;

  @NonNull
  public final TextView tvValueTip;

  private LayoutTaskActionItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtActionValue, @NonNull LinearLayout llEdt,
      @NonNull TextView tvActionName, @NonNull TextView tvActionValue,
      @NonNull TextView tvValueTip) {
    this.rootView = rootView;
    this.edtActionValue = edtActionValue;
    this.llEdt = llEdt;
    this.tvActionName = tvActionName;
    this.tvActionValue = tvActionValue;
    this.tvValueTip = tvValueTip;
  }

  /**
   * Returns the same LinearLayout that bind received and cast once at construction.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates layout_task_action_item unattached, then attaches it only if asked, so the returned
   * binding's root is always the inflated layout and never the parent.
   */
  @NonNull
  public static LayoutTaskActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_task_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskActionItemBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before lookup so a missing one can be reported.
    String missingId;
    // A failed lookup breaks out of this block; the return is reached only when all five lookups
    // succeed.
    missingId: {
      missingId = "edtActionValue";
      EditText edtActionValue = rootView.findViewById(R.id.edtActionValue);
      if (edtActionValue == null) {
        break missingId;
      }

      missingId = "llEdt";
      LinearLayout llEdt = rootView.findViewById(R.id.llEdt);
      if (llEdt == null) {
        break missingId;
      }

      missingId = "tvActionName";
      TextView tvActionName = rootView.findViewById(R.id.tvActionName);
      if (tvActionName == null) {
        break missingId;
      }

      missingId = "tvActionValue";
      TextView tvActionValue = rootView.findViewById(R.id.tvActionValue);
      if (tvActionValue == null) {
        break missingId;
      }

      missingId = "tvValueTip";
      TextView tvValueTip = rootView.findViewById(R.id.tvValueTip);
      if (tvValueTip == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutTaskActionItemBinding((LinearLayout) rootView, edtActionValue, llEdt,
          tvActionName, tvActionValue, tvValueTip);
    }
    // Because the ids match the field names, the message also gives the id itself: a missing
    // tvValueTip yields "Missing required view with ID: tvValueTip".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
