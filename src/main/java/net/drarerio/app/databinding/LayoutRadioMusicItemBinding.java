/*
 * Wraps the layout_radio_music_item layout, exposing iv_play, iv_radio_bg, ll_radio and
 * tv_ratio_name through typed fields on a LinearLayout root. inflate builds the tree and bind
 * resolves the four ids under it. bind throws before construction if any id is absent, so a
 * returned binding always has all four references.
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
import net.drarerio.app.widget.RoundCornerImageView;

public final class LayoutRadioMusicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Typed as the app's RoundCornerImageView, so bind's cast fails if iv_radio_bg holds a plain
   * ImageView or any other class.
   */
  @NonNull
  public final RoundCornerImageView ivRadioBg;

  @NonNull
  public final LinearLayout llRadio;

  @NonNull
  public final TextView tvRatioName;

  /**
   * Only bind calls this, after each of the four lookups returned a non-null view.
   */
  private LayoutRadioMusicItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlay,
      @NonNull RoundCornerImageView ivRadioBg, @NonNull LinearLayout llRadio,
      @NonNull TextView tvRatioName) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivRadioBg = ivRadioBg;
    this.llRadio = llRadio;
    this.tvRatioName = tvRatioName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRadioMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the item with no parent, so it gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRadioMusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the item root, not parent, so bind binds the right tree;
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_radio_music_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and the first null exits the labelled block. If ll_radio is
   * missing, ivPlay and ivRadioBg pass, missingId is "llRadio", and tvRatioName is never checked.
   */
  @NonNull
  public static LayoutRadioMusicItemBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, used in the exception message
    String missingId;
    missingId: {
      missingId = "ivPlay";
      ImageView ivPlay = (ImageView) rootView.findViewById(R.id.iv_play);
      if (ivPlay == null) {
        break missingId;
      }

      missingId = "ivRadioBg";
      // A mismatched view class under iv_radio_bg throws ClassCastException here rather than the
      // missing-view exception.
      RoundCornerImageView ivRadioBg = (RoundCornerImageView) rootView.findViewById(R.id.iv_radio_bg);
      if (ivRadioBg == null) {
        break missingId;
      }

      missingId = "llRadio";
      LinearLayout llRadio = (LinearLayout) rootView.findViewById(R.id.ll_radio);
      if (llRadio == null) {
        break missingId;
      }

      missingId = "tvRatioName";
      TextView tvRatioName = (TextView) rootView.findViewById(R.id.tv_ratio_name);
      if (tvRatioName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, matching the declared type of rootView.
      return new LayoutRadioMusicItemBinding((LinearLayout) rootView, ivPlay, ivRadioBg, llRadio,
          tvRatioName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
