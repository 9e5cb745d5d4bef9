/*
 * Inflates layout_sel_host_list_item, whose top view must be a LinearLayout, and binds that view
 * plus five descendants into final fields. The layout is first inflated detached and is added to
 * the parent only when asked, so getRoot returns the layout's own top view.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

/**
 * View Binding class for the layout {@code layout_sel_host_list_item}.
 */
public final class LayoutSelHostListItemBinding implements ViewBinding {
  /**
   * Kept apart from the public rootView field, which comes from a lookup by the ID rootView. If
   * the top view itself carries that ID, findViewById returns it, and both fields hold the same
   * object.
   */
  @NonNull
  private final LinearLayout  rootView_;


  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvIP;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  private LayoutSelHostListItemBinding(@NonNull LinearLayout rootView_, @NonNull ImageView ivIcon,
      @NonNull LinearLayout rootView, @NonNull TextView tvIP, @NonNull TextView tvName,
      @NonNull TextView tvStatus) {
    this.rootView_ = rootView_;
    this.ivIcon = ivIcon;
    this.rootView = rootView;
    this.tvIP = tvIP;
    this.tvName = tvName;
    this.tvStatus = tvStatus;

  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutSelHostListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root takes no layout parameters from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelHostListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout parameters for the
    // root, while the addView below decides attachment. If attachToParent is true and parent is
    // null, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_sel_host_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelHostListItemBinding bind(@NonNull View rootView) {
    // On a missing view, the name of its field is reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        missingId = "ivIcon";
        break missingId;
      }

      id = R.id.rootView;
      LinearLayout rootViewLayout = rootView.findViewById(id);
      if (rootViewLayout == null) {
        missingId = "rootView";
        break missingId;
      }

      id = R.id.tvIP;
      TextView tvIP = rootView.findViewById(id);
      if (tvIP == null) {
        missingId = "tvIP";
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        missingId = "tvName";
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        missingId = "tvStatus";
        break missingId;
      }

      // The cast assumes the bound view is a LinearLayout; any other type throws
      // ClassCastException after every lookup has already succeeded.
      return new LayoutSelHostListItemBinding((LinearLayout) rootView, ivIcon, rootViewLayout, tvIP,
          tvName, tvStatus);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
