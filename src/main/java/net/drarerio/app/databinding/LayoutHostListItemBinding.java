/*
 * Holds typed references to the seven child views of a row whose root is a SwipeMenuLayout, so
 * callers read fields instead of searching the view tree each time. Either inflate overload builds
 * the views from the layout resource and passes the new root to bind. bind finds each child by id
 * once and constructs the holder. bind can also be called directly on a view inflated elsewhere.
 * Every reference is final and set only in the constructor.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import net.drarerio.app.R;

public final class LayoutHostListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot: this is the view handed to bind, cast to SwipeMenuLayout, and it is kept
   * apart from the public rootView field below.
   */
  @NonNull
  private final SwipeMenuLayout rootView_;

  @NonNull
  public final RelativeLayout rlView;

  /**
   * Found by searching for the id rootView. findViewById also matches the view it is called on, so
   * this can be the same object as rootView_ when the root itself carries that id.
   */
  @NonNull
  public final SwipeMenuLayout rootView;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvIP;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  private LayoutHostListItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull RelativeLayout rlView, @NonNull SwipeMenuLayout rootView2, @NonNull TextView tvChange,
      @NonNull TextView tvDelete, @NonNull TextView tvIP, @NonNull TextView tvName,
      @NonNull TextView tvStatus) {
    this.rootView_ = rootView;
    this.rlView = rlView;
    this.rootView = rootView2;
    this.tvChange = tvChange;
    this.tvDelete = tvDelete;
    this.tvIP = tvIP;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutHostListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHostListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the new root rather than the parent,
    // which bind needs. A non-null parent only supplies layout params here, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.layout_host_list_item, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHostListItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is named in the error.
    String missingId;
    missingId: {
      missingId = "rlView";
      RelativeLayout rlView = rootView.findViewById(R.id.rlView);
      if (rlView == null) {
        break missingId;
      }

      missingId = "rootView";
      SwipeMenuLayout rootView2 = rootView.findViewById(R.id.rootView);
      if (rootView2 == null) {
        break missingId;
      }

      missingId = "tvChange";
      TextView tvChange = rootView.findViewById(R.id.tvChange);
      if (tvChange == null) {
        break missingId;
      }

      missingId = "tvDelete";
      TextView tvDelete = rootView.findViewById(R.id.tvDelete);
      if (tvDelete == null) {
        break missingId;
      }

      missingId = "tvIP";
      TextView tvIP = rootView.findViewById(R.id.tvIP);
      if (tvIP == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvStatus";
      TextView tvStatus = rootView.findViewById(R.id.tvStatus);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root of another type fails with
      // ClassCastException rather than with the missing-view message.
      return new LayoutHostListItemBinding((SwipeMenuLayout) rootView, rlView,
          rootView2, tvChange, tvDelete, tvIP, tvName, tvStatus);
    }
    // Reached only through a break. For example, if tvIP is absent, the message ends with tvIP,
    // and tvName and tvStatus are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
