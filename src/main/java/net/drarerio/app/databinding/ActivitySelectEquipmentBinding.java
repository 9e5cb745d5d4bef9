/*
 * Binds the activity_select_equipment layout: a search EditText, a ListView, four TextViews and
 * two included layouts, each wrapped in its own binding, LayoutBtnBinding and
 * LayoutHeader2Binding. bind looks up eight IDs in a fixed order. For the two includes it finds
 * the included root as a plain View and passes it to that nested binding's bind. The first ID that
 * cannot be found stops the lookups and is reported by field name.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class ActivitySelectEquipmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearch;

  /**
   * Holds a nested binding, not a view; the included layout's views are reached through its fields
   * and its root through its getRoot.
   */
  @NonNull
  public final LayoutBtnBinding inBtn;

  @NonNull
  public final LayoutHeader2Binding inHeader;

  @NonNull
  public final ListView mList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSelectEquipment;

  @NonNull
  public final TextView tvSelectFloor;

  @NonNull
  public final TextView tvSelectRoom;

  private ActivitySelectEquipmentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtSearch, @NonNull LayoutBtnBinding inBtn,
      @NonNull LayoutHeader2Binding inHeader, @NonNull ListView mList, @NonNull TextView tvCancel,
      @NonNull TextView tvSelectEquipment, @NonNull TextView tvSelectFloor,
      @NonNull TextView tvSelectRoom) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.inBtn = inBtn;
    this.inHeader = inHeader;
    this.mList = mList;
    this.tvCancel = tvCancel;
    this.tvSelectEquipment = tvSelectEquipment;
    this.tvSelectFloor = tvSelectFloor;
    this.tvSelectRoom = tvSelectRoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true, parent must be non-null for
    // the addView call.
    View root = inflater.inflate(R.layout.activity_select_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectEquipmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String name;
    missingId: {
      id = R.id.edtSearch;
      name = "edtSearch";
      EditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      // The resource name is in_btn, but the reported name is the field name inBtn, so a missing
      // include appears as "inBtn" in the exception message.
      id = R.id.in_btn;
      name = "inBtn";
      View inBtn = rootView.findViewById(id);
      if (inBtn == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found, before the remaining lookups; if it
      // throws, this binding is not created.
      LayoutBtnBinding binding_inBtn = LayoutBtnBinding.bind(inBtn);

      id = R.id.in_header;
      name = "inHeader";
      View inHeader = rootView.findViewById(id);
      if (inHeader == null) {
        break missingId;
      }
      LayoutHeader2Binding binding_inHeader = LayoutHeader2Binding.bind(inHeader);

      id = R.id.mList;
      name = "mList";
      ListView mList = rootView.findViewById(id);
      if (mList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      name = "tvCancel";
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_select_equipment;
      name = "tvSelectEquipment";
      TextView tvSelectEquipment = rootView.findViewById(id);
      if (tvSelectEquipment == null) {
        break missingId;
      }

      id = R.id.tv_select_floor;
      name = "tvSelectFloor";
      TextView tvSelectFloor = rootView.findViewById(id);
      if (tvSelectFloor == null) {
        break missingId;
      }

      id = R.id.tv_select_room;
      name = "tvSelectRoom";
      TextView tvSelectRoom = rootView.findViewById(id);
      if (tvSelectRoom == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires a LinearLayout root.
      return new ActivitySelectEquipmentBinding((LinearLayout) rootView, edtSearch,
          binding_inBtn, binding_inHeader, mList, tvCancel, tvSelectEquipment, tvSelectFloor,
          tvSelectRoom);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
