/*
 * Inflates layout_seekbar into a caller's container and exposes three of its descendants, an
 * ImageView, a LinearLayout and a plain View, as final fields. inflate attaches to the given
 * parent and then binds that parent, so getRoot yields the container itself.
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

/**
 * View Binding class for the layout {@code layout_seekbar}.
 */
public final class LayoutSeekbarBinding implements ViewBinding {
  @NonNull
  private final View  rootView;


  @NonNull
  public final ImageView ivSeekbar;

  @NonNull
  public final LinearLayout linBg;

  @NonNull
  public final View viewTag;

  private LayoutSeekbarBinding(@NonNull View rootView, @NonNull ImageView ivSeekbar,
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
  public static LayoutSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this call adds the layout's views to parent. findViewById then
    // searches all of parent, so if parent already holds views with these IDs, those may be the
    // ones bound.
    inflater.inflate(R.layout.layout_seekbar, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSeekbarBinding bind(@NonNull View rootView) {
    // On a missing view, the name of its field is reported.
    int id;
    String missingId;
    // Lookups stop at the first null. With iv_seekbar present but lin_bg and view_tag both absent,
    // only linBg is named in the exception.
    missingId: {
      id = R.id.iv_seekbar;
      ImageView ivSeekbar = rootView.findViewById(id);
      if (ivSeekbar == null) {
        missingId = "ivSeekbar";
        break missingId;
      }

      id = R.id.lin_bg;
      LinearLayout linBg = rootView.findViewById(id);
      if (linBg == null) {
        missingId = "linBg";
        break missingId;
      }

      id = R.id.view_tag;
      View viewTag = rootView.findViewById(id);
      if (viewTag == null) {
        missingId = "viewTag";
        break missingId;
      }

      return new LayoutSeekbarBinding(rootView, ivSeekbar, linBg, viewTag);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
