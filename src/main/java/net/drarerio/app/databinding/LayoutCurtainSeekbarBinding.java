/*
 * Binds three views that the layout_curtain_seekbar layout adds directly into an existing parent.
 * Unlike the other bindings, inflate attaches the layout's contents to parent and then binds
 * parent itself. As a result, getRoot returns that parent rather than a view the layout created.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class LayoutCurtainSeekbarBinding implements ViewBinding {
  /**
   * Typed as a plain View, not NestedScrollView, so bind performs no cast and accepts any view as
   * its root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivSeekbar;

  @NonNull
  public final LinearLayout linBg;

  @NonNull
  public final View viewTag;

  private LayoutCurtainSeekbarBinding(@NonNull View rootView, @NonNull ImageView ivSeekbar,
      @NonNull LinearLayout linBg, @NonNull View viewTag) {
    this.rootView = rootView;
    this.ivSeekbar = ivSeekbar;
    this.linBg = linBg;
    this.viewTag = viewTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCurtainSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is not enforced at run time; a null parent would
    // otherwise fail later, inside bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the contents to it. Its return
    // value is unused because the lookups start from parent.
    inflater.inflate(R.layout.layout_curtain_seekbar, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCurtainSeekbarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // Each failed lookup breaks here with missingId set to that field's name.
    missingId: {
      missingId = "ivSeekbar";
      ImageView ivSeekbar = rootView.findViewById(R.id.iv_seekbar);
      if (ivSeekbar == null) {
        break missingId;
      }

      missingId = "linBg";
      LinearLayout linBg = rootView.findViewById(R.id.lin_bg);
      if (linBg == null) {
        break missingId;
      }

      missingId = "viewTag";
      View viewTag = rootView.findViewById(R.id.view_tag);
      if (viewTag == null) {
        break missingId;
      }

      return new LayoutCurtainSeekbarBinding(rootView, ivSeekbar, linBg, viewTag);
    }
    // For example, if view_tag is missing after the other two lookups succeed, the message ends in
    // viewTag.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
