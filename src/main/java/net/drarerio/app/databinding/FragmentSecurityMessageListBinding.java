/*
 * Wraps the fragment_security_message_list layout, which has a FrameLayout root, and binds a
 * FrameLayout, a RecyclerView and a SwipeRefreshLayout. Both inflate methods end in bind. bind
 * finds the three views in order and returns the binding, or throws naming the first one missing.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class FragmentSecurityMessageListBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot returns a FrameLayout and bind casts the incoming root to
   * that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up first, by R.id.fr_empty. If it is missing, bind stops before rcv_list and
   * swip_layout are checked.
   */
  @NonNull
  public final FrameLayout frEmpty;

  @NonNull
  public final RecyclerView rcvList;

  @NonNull
  public final SwipeRefreshLayout swipLayout;

  private FragmentSecurityMessageListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frEmpty, @NonNull RecyclerView rcvList,
      @NonNull SwipeRefreshLayout swipLayout) {
    this.rootView = rootView;
    this.frEmpty = frEmpty;
    this.rcvList = rcvList;
    this.swipLayout = swipLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecurityMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurityMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the layout root. If attachToParent is true, addView
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_security_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityMessageListBinding bind(@NonNull View rootView) {
    int id;
    String idName;
    missingId: {
      id = R.id.fr_empty;
      idName = "frEmpty";
      FrameLayout frEmpty = rootView.findViewById(id);
      if (frEmpty == null) {
        break missingId;
      }

      id = R.id.rcv_list;
      idName = "rcvList";
      RecyclerView rcvList = rootView.findViewById(id);
      if (rcvList == null) {
        break missingId;
      }

      id = R.id.swip_layout;
      idName = "swipLayout";
      SwipeRefreshLayout swipLayout = rootView.findViewById(id);
      if (swipLayout == null) {
        break missingId;
      }

      // The cast is to FrameLayout, not LinearLayout, to match the rootView field type. Changing
      // the layout's root element means changing both.
      return new FragmentSecurityMessageListBinding((FrameLayout) rootView, frEmpty, rcvList,
          swipLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
