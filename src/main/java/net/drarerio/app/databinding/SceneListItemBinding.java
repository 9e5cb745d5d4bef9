/*
 * Binds the views of the scene list item layout to typed fields. inflate builds the view tree from
 * R.layout.scene_list_item and hands its root to bind. bind looks up each child by ID and
 * constructs the binding only when every one is found. The constructor is private and called only
 * from bind, so an instance never holds a null view, and getRoot returns the same root that bind
 * received.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class SceneListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivGoOn;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final View linLine;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  private SceneListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clParent,
      @NonNull Guideline guideline2, @NonNull ImageView ivGoOn, @NonNull ImageView ivIcon,
      @NonNull ImageView ivSet, @NonNull View linLine, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.guideline2 = guideline2;
    this.ivGoOn = ivGoOn;
    this.ivIcon = ivIcon;
    this.ivSet = ivSet;
    this.linLine = linLine;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params that depend on a container are not generated and
    // the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the root by hand, so the returned binding wraps
    // the item itself rather than the parent. parent must be non-null when attachToParent is true,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.scene_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneListItemBinding bind(@NonNull View rootView) {
    // Tracks the name of the view being looked up so a missing one can be reported.
    String missingName;
    // Each lookup stores its field name before searching, and a null result breaks out of the
    // labeled block to the throw below. The message therefore names the first missing view: a
    // layout lacking R.id.iv_set reports ivSet even if later views are also missing.
    missingId: {
      missingName = "clParent";
      ConstraintLayout clParent = (ConstraintLayout) rootView.findViewById(R.id.cl_parent);
      if (clParent == null) {
        break missingId;
      }

      missingName = "guideline2";
      Guideline guideline2 = (Guideline) rootView.findViewById(R.id.guideline2);
      if (guideline2 == null) {
        break missingId;
      }

      missingName = "ivGoOn";
      ImageView ivGoOn = (ImageView) rootView.findViewById(R.id.iv_go_on);
      if (ivGoOn == null) {
        break missingId;
      }

      missingName = "ivIcon";
      ImageView ivIcon = (ImageView) rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      missingName = "ivSet";
      ImageView ivSet = (ImageView) rootView.findViewById(R.id.iv_set);
      if (ivSet == null) {
        break missingId;
      }

      missingName = "linLine";
      // linLine is bound as a plain View, so a view of any type with this ID is accepted without a
      // cast.
      View linLine = rootView.findViewById(R.id.lin_line);
      if (linLine == null) {
        break missingId;
      }

      missingName = "tvTitle1";
      TextView tvTitle1 = (TextView) rootView.findViewById(R.id.tv_title1);
      if (tvTitle1 == null) {
        break missingId;
      }

      missingName = "tvTitle2";
      TextView tvTitle2 = (TextView) rootView.findViewById(R.id.tv_title2);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout; any other root type throws
      // ClassCastException even when all children are present.
      return new SceneListItemBinding((ConstraintLayout) rootView, clParent, guideline2, ivGoOn,
          ivIcon, ivSet, linLine, tvTitle1, tvTitle2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
