/*
 * Binds five views of the layout_curtain_modlue layout: an ImageView, a RadioGroup and three
 * RadioButtons. Inflating creates the tree and passes its root to bind. bind looks the views up by
 * id and either throws for the first one missing or returns the filled binding.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class LayoutCurtainModlueBinding implements ViewBinding {
  /**
   * bind casts the root to this type, so the layout's root element must be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final RadioButton rbClose;

  @NonNull
  public final RadioButton rbOpen;

  @NonNull
  public final RadioButton rbPause;

  @NonNull
  public final RadioGroup rgParent;

  /**
   * Called only from bind, once every lookup has returned a non-null view.
   */
  private LayoutCurtainModlueBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivPic,
      @NonNull RadioButton rbClose, @NonNull RadioButton rbOpen, @NonNull RadioButton rbPause,
      @NonNull RadioGroup rgParent) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.rbClose = rbClose;
    this.rbOpen = rbOpen;
    this.rbPause = rbPause;
    this.rgParent = rgParent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCurtainModlueBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the tree stays detached and its root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCurtainModlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the layout's root. Attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.layout_curtain_modlue, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCurtainModlueBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // missingId is set before each lookup, so a break leaves it naming the field whose view was
    // not found.
    missingId: {
      missingId = "ivPic";
      ImageView ivPic = rootView.findViewById(R.id.iv_pic);
      if (ivPic == null) {
        break missingId;
      }

      missingId = "rbClose";
      RadioButton rbClose = rootView.findViewById(R.id.rb_close);
      if (rbClose == null) {
        break missingId;
      }

      missingId = "rbOpen";
      RadioButton rbOpen = rootView.findViewById(R.id.rb_open);
      if (rbOpen == null) {
        break missingId;
      }

      missingId = "rbPause";
      RadioButton rbPause = rootView.findViewById(R.id.rb_pause);
      if (rbPause == null) {
        break missingId;
      }

      missingId = "rgParent";
      RadioGroup rgParent = rootView.findViewById(R.id.rg_parent);
      if (rgParent == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast throws ClassCastException for a
      // non-NestedScrollView root.
      return new LayoutCurtainModlueBinding((NestedScrollView) rootView, ivPic, rbClose, rbOpen,
          rbPause, rgParent);
    }
    // For example, if iv_pic is absent, the very first check breaks and the message ends in ivPic.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
