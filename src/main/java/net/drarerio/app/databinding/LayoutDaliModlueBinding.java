/*
 * Binds the views of the layout_dali_modlue layout to typed final fields. The inflate overloads
 * build the tree and pass its root to bind, which finds nine required children by id in a fixed
 * order and hands them to the private constructor. The root must be a NestedScrollView. A missing
 * child or a root of the wrong type makes bind throw instead of returning a partial binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;
import net.drarerio.app.widget.CornersLinearLayout;
import net.drarerio.app.widget.SeekImageView;

public final class LayoutDaliModlueBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout colorTempSeekbar;

  /**
   * Typed as SeekImageView, so the element with id iv_move_color must be that class or a subclass;
   * any other type fails the cast in bind with ClassCastException. The same holds for ivMoveLight.
   */
  @NonNull
  public final SeekImageView ivMoveColor;

  @NonNull
  public final SeekImageView ivMoveLight;

  @NonNull
  public final ImageView ivPlease;

  @NonNull
  public final ImageView ivPlease2;

  @NonNull
  public final LinearLayout lightSeekbar;

  @NonNull
  public final TextView tvAlpha;

  @NonNull
  public final TextView tvSewen;

  /**
   * Typed as CornersLinearLayout, so the element with id vl_p must be that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final CornersLinearLayout vlP;

  private LayoutDaliModlueBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout colorTempSeekbar, @NonNull SeekImageView ivMoveColor,
      @NonNull SeekImageView ivMoveLight, @NonNull ImageView ivPlease, @NonNull ImageView ivPlease2,
      @NonNull LinearLayout lightSeekbar, @NonNull TextView tvAlpha, @NonNull TextView tvSewen,
      @NonNull CornersLinearLayout vlP) {
    this.rootView = rootView;
    this.colorTempSeekbar = colorTempSeekbar;
    this.ivMoveColor = ivMoveColor;
    this.ivMoveLight = ivMoveLight;
    this.ivPlease = ivPlease;
    this.ivPlease2 = ivPlease2;
    this.lightSeekbar = lightSeekbar;
    this.tvAlpha = tvAlpha;
    this.tvSewen = tvSewen;
    this.vlP = vlP;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDaliModlueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDaliModlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that parent only supplies layout params and inflate returns the new root
    // rather than the parent. The addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_dali_modlue, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is used here without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDaliModlueBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name of the view, so a missing one can be reported.
    int id;
    String viewName;
    // The first lookup that returns null breaks to the throw below with viewName naming that view.
    // The lookups after it are skipped.
    missingId: {
      id = R.id.color_temp_seekbar;
      viewName = "colorTempSeekbar";
      LinearLayout colorTempSeekbar = rootView.findViewById(id);
      if (colorTempSeekbar == null) {
        break missingId;
      }

      id = R.id.iv_move_color;
      viewName = "ivMoveColor";
      SeekImageView ivMoveColor = rootView.findViewById(id);
      if (ivMoveColor == null) {
        break missingId;
      }

      id = R.id.iv_move_light;
      viewName = "ivMoveLight";
      SeekImageView ivMoveLight = rootView.findViewById(id);
      if (ivMoveLight == null) {
        break missingId;
      }

      id = R.id.iv_please;
      viewName = "ivPlease";
      ImageView ivPlease = rootView.findViewById(id);
      if (ivPlease == null) {
        break missingId;
      }

      id = R.id.iv_please2;
      viewName = "ivPlease2";
      ImageView ivPlease2 = rootView.findViewById(id);
      if (ivPlease2 == null) {
        break missingId;
      }

      id = R.id.light_seekbar;
      viewName = "lightSeekbar";
      LinearLayout lightSeekbar = rootView.findViewById(id);
      if (lightSeekbar == null) {
        break missingId;
      }

      id = R.id.tv_alpha;
      viewName = "tvAlpha";
      TextView tvAlpha = rootView.findViewById(id);
      if (tvAlpha == null) {
        break missingId;
      }

      id = R.id.tv_sewen;
      viewName = "tvSewen";
      TextView tvSewen = rootView.findViewById(id);
      if (tvSewen == null) {
        break missingId;
      }

      id = R.id.vl_p;
      viewName = "vlP";
      CornersLinearLayout vlP = rootView.findViewById(id);
      if (vlP == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root. Argument order must match the constructor's
      // parameters, since ivMoveColor and ivMoveLight share a type and so do ivPlease and
      // ivPlease2.
      return new LayoutDaliModlueBinding((NestedScrollView) rootView, colorTempSeekbar, ivMoveColor,
          ivMoveLight, ivPlease, ivPlease2, lightSeekbar, tvAlpha, tvSewen, vlP);
    }
    // Example: every view up to lightSeekbar is present but tv_alpha is absent. The message then
    // ends with tvAlpha.
    throw new NullPointerException("Missing required view with ID: ".concat(viewName));
  }
}
