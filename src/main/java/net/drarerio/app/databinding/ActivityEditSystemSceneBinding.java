/*
 * Binds the activity_edit_system_scene layout, a LinearLayout root with ten required views, two of
 * which are included sub-layouts. inflate builds the view tree and passes its root to bind. bind
 * finds each view by id in a fixed order, wraps the roots of the two included layouts in their own
 * binding objects, and only then calls the private constructor. Callers reach the views inside the
 * sub-layouts through inHeader and incBtn, not through fields of this class. A missing view ends
 * binding with a NullPointerException that names the field.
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

public final class ActivityEditSystemSceneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding object, not a view: bind builds it with LayoutHeader2Binding.bind from the
   * view with id in_header.
   */
  @NonNull
  public final LayoutHeader2Binding inHeader;

  @NonNull
  public final LayoutBtn2Binding incBtn;

  @NonNull
  public final ImageView ivConfig;

  @NonNull
  public final ImageView ivSelectIcon;

  @NonNull
  public final LinearLayout linRegionSelect;

  @NonNull
  public final LinearLayout linSelectIcon;

  @NonNull
  public final LinearLayout llActions;

  /**
   * Typed EditText, so the view with id tvName must be an EditText, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final EditText tvName;

  @NonNull
  public final TextView tvRegionSelect;

  @NonNull
  public final TextView tvSelectIcon;

  private ActivityEditSystemSceneBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHeader2Binding inHeader, @NonNull LayoutBtn2Binding incBtn,
      @NonNull ImageView ivConfig, @NonNull ImageView ivSelectIcon,
      @NonNull LinearLayout linRegionSelect, @NonNull LinearLayout linSelectIcon,
      @NonNull LinearLayout llActions, @NonNull EditText tvName, @NonNull TextView tvRegionSelect,
      @NonNull TextView tvSelectIcon) {
    this.rootView = rootView;
    this.inHeader = inHeader;
    this.incBtn = incBtn;
    this.ivConfig = ivConfig;
    this.ivSelectIcon = ivSelectIcon;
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
  public static ActivityEditSystemSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container until something
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditSystemSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the returned view is the layout root, which bind expects. When
    // attachToParent is true the root is added afterwards, and a null parent then throws on
    // addView.
    View root = inflater.inflate(R.layout.activity_edit_system_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditSystemSceneBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "inHeader";
      View inHeader = rootView.findViewById(R.id.in_header);
      if (inHeader == null) {
        break missingId;
      }
      // Wrapping happens after the null check and before incBtn is looked up. The nested bind
      // therefore runs on a view known to exist, and any exception it raises stops this method
      // before the later lookups.
      LayoutHeader2Binding binding_inHeader = LayoutHeader2Binding.bind(inHeader);

      missingId = "incBtn";
      View incBtn = rootView.findViewById(R.id.inc_btn);
      if (incBtn == null) {
        break missingId;
      }
      LayoutBtn2Binding binding_incBtn = LayoutBtn2Binding.bind(incBtn);

      missingId = "ivConfig";
      ImageView ivConfig = rootView.findViewById(R.id.iv_config);
      if (ivConfig == null) {
        break missingId;
      }

      missingId = "ivSelectIcon";
      ImageView ivSelectIcon = rootView.findViewById(R.id.iv_select_icon);
      if (ivSelectIcon == null) {
        break missingId;
      }

      missingId = "linRegionSelect";
      LinearLayout linRegionSelect = rootView.findViewById(R.id.lin_region_select);
      if (linRegionSelect == null) {
        break missingId;
      }

      missingId = "linSelectIcon";
      LinearLayout linSelectIcon = rootView.findViewById(R.id.lin_select_icon);
      if (linSelectIcon == null) {
        break missingId;
      }

      missingId = "llActions";
      LinearLayout llActions = rootView.findViewById(R.id.llActions);
      if (llActions == null) {
        break missingId;
      }

      missingId = "tvName";
      EditText tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvRegionSelect";
      TextView tvRegionSelect = rootView.findViewById(R.id.tv_region_select);
      if (tvRegionSelect == null) {
        break missingId;
      }

      missingId = "tvSelectIcon";
      TextView tvSelectIcon = rootView.findViewById(R.id.tv_select_icon);
      if (tvSelectIcon == null) {
        break missingId;
      }

      // Casts the root to LinearLayout and passes the ten values in declaration order, two of them
      // as nested bindings.
      return new ActivityEditSystemSceneBinding((LinearLayout) rootView, binding_inHeader,
          binding_incBtn, ivConfig, ivSelectIcon, linRegionSelect, linSelectIcon, llActions, tvName,
          tvRegionSelect, tvSelectIcon);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
