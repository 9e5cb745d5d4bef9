/*
 * Gives typed access to the activity_add_scene layout, including two included sub-layouts exposed
 * as their own bindings, LayoutHeader2Binding and LayoutBtnBinding. bind checks ten ids in order.
 * For each included layout, it finds the include's view and passes it to that binding's bind, so
 * the nested binding is built from the included root. Any missing id stops the lookup and throws
 * an exception naming that id.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class ActivityAddSceneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the header include, built in bind from the view with id in_header.
   */
  @NonNull
  public final LayoutHeader2Binding inHeader;

  @NonNull
  public final LayoutBtnBinding incBtn;

  @NonNull
  public final ImageView ivConfig;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout linRegionSelect;

  @NonNull
  public final LinearLayout linSelectIcon;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final EditText tvName;

  @NonNull
  public final TextView tvRegionSelect;

  @NonNull
  public final TextView tvSelectIcon;

  private ActivityAddSceneBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHeader2Binding inHeader, @NonNull LayoutBtnBinding incBtn,
      @NonNull ImageView ivConfig, @NonNull ImageView ivIcon,
      @NonNull LinearLayout linRegionSelect, @NonNull LinearLayout linSelectIcon,
      @NonNull LinearLayout llActions, @NonNull EditText tvName,
      @NonNull TextView tvRegionSelect, @NonNull TextView tvSelectIcon) {
    this.rootView = rootView;
    this.inHeader = inHeader;
    this.incBtn = incBtn;
    this.ivConfig = ivConfig;
    this.ivIcon = ivIcon;
    this.linRegionSelect = linRegionSelect;
    this.linSelectIcon = linSelectIcon;
    this.llActions = llActions;
    this.tvName = tvName;
    this.tvRegionSelect = tvRegionSelect;
    this.tvSelectIcon = tvSelectIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off so that the returned view is this layout's root. The root is
    // added to parent below only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_add_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSceneBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.in_header;
      // Found as a plain View, because only the include's root is needed here; its own child views
      // are resolved by LayoutHeader2Binding.bind.
      View inHeader = rootView.findViewById(id);
      if (inHeader == null) {
        missingId = "inHeader";
        break missingId;
      }
      // Any exception from the nested bind propagates from here, before the remaining ids in this
      // layout are checked.
      LayoutHeader2Binding binding_inHeader = LayoutHeader2Binding.bind(inHeader);

      id = R.id.inc_btn;
      View incBtn = rootView.findViewById(id);
      if (incBtn == null) {
        missingId = "incBtn";
        break missingId;
      }
      // Same pattern for the button include: the view with id inc_btn is handed to
      // LayoutBtnBinding.bind.
      LayoutBtnBinding binding_incBtn = LayoutBtnBinding.bind(incBtn);

      id = R.id.iv_config;
      ImageView ivConfig = rootView.findViewById(id);
      if (ivConfig == null) {
        missingId = "ivConfig";
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        missingId = "ivIcon";
        break missingId;
      }

      id = R.id.lin_region_select;
      LinearLayout linRegionSelect = rootView.findViewById(id);
      if (linRegionSelect == null) {
        missingId = "linRegionSelect";
        break missingId;
      }

      id = R.id.lin_select_icon;
      LinearLayout linSelectIcon = rootView.findViewById(id);
      if (linSelectIcon == null) {
        missingId = "linSelectIcon";
        break missingId;
      }

      id = R.id.llActions;
      LinearLayout llActions = rootView.findViewById(id);
      if (llActions == null) {
        missingId = "llActions";
        break missingId;
      }

      id = R.id.tvName;
      EditText tvName = rootView.findViewById(id);
      if (tvName == null) {
        missingId = "tvName";
        break missingId;
      }

      id = R.id.tv_region_select;
      TextView tvRegionSelect = rootView.findViewById(id);
      if (tvRegionSelect == null) {
        missingId = "tvRegionSelect";
        break missingId;
      }

      id = R.id.tv_select_icon;
      TextView tvSelectIcon = rootView.findViewById(id);
      if (tvSelectIcon == null) {
        missingId = "tvSelectIcon";
        break missingId;
      }

      // Reached only when all ten ids resolved. The root is cast to LinearLayout, so a different
      // root type throws ClassCastException.
      return new ActivityAddSceneBinding((LinearLayout) rootView, binding_inHeader, binding_incBtn,
          ivConfig, ivIcon, linRegionSelect, linSelectIcon, llActions, tvName, tvRegionSelect,
          tvSelectIcon);
    }
    // Names the field, not the resource id: a missing lin_select_icon yields "Missing required
    // view with ID: linSelectIcon".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
