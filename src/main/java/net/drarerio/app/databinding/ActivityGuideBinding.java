/*
 * Binds the activity_guide layout, whose root is a RelativeLayout, unlike the LinearLayout roots
 * of the other bindings here. inflate creates the tree and passes its root to bind, which looks up
 * two TextViews and two ImageViews by id in field order. The private constructor runs only after
 * all four are found. A missing view ends binding with a NullPointerException naming that field.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class ActivityGuideBinding implements ViewBinding {
  /**
   * getRoot returns this with the RelativeLayout type. bind casts the root to RelativeLayout, so a
   * tree with a different root class throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final TextView tvRegist;

  private ActivityGuideBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSubmit,
      @NonNull ImageView ivIcon, @NonNull ImageView ivWechat, @NonNull TextView tvRegist) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivIcon = ivIcon;
    this.ivWechat = ivWechat;
    this.tvRegist = tvRegist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the layout root for bind. When attachToParent is
    // true the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "btnSubmit";
      TextView btnSubmit = rootView.findViewById(R.id.btnSubmit);
      if (btnSubmit == null) {
        break missingId;
      }

      missingId = "ivIcon";
      ImageView ivIcon = rootView.findViewById(R.id.ivIcon);
      if (ivIcon == null) {
        break missingId;
      }

      missingId = "ivWechat";
      ImageView ivWechat = rootView.findViewById(R.id.ivWechat);
      if (ivWechat == null) {
        break missingId;
      }

      missingId = "tvRegist";
      TextView tvRegist = rootView.findViewById(R.id.tvRegist);
      if (tvRegist == null) {
        break missingId;
      }

      return new ActivityGuideBinding((RelativeLayout) rootView, btnSubmit, ivIcon, ivWechat,
          tvRegist);
    }
    // For example, if only tvRegist is missing, the first three lookups succeed and the message
    // ends in "tvRegist".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
