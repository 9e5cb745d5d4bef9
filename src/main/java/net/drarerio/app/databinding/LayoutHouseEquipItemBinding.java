/*
 * Holds typed references to nine child views of a row rooted in a ConstraintLayout: three images,
 * a LinearLayout, a seek bar, an OnOffView and three text views. inflate turns the layout resource
 * into views and passes the root to bind. bind resolves each child once by id and in a fixed
 * order, then builds the holder. Callers then reach every child through the final public fields.
 * getRoot returns the top-level view for adding to a list or container.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;
import net.drarerio.app.widget.OnOffView;

public final class LayoutHouseEquipItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivOnOff;

  @NonNull
  public final LinearLayout llFeel;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Typed as OnOffView. bind accepts the view found under the slide id only if it is that type.
   */
  @NonNull
  public final OnOffView slide;

  @NonNull
  public final TextView tvFeel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTip;

  private LayoutHouseEquipItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivMore, @NonNull ImageView ivOnOff,
      @NonNull LinearLayout llFeel, @NonNull SeekBar seekBar, @NonNull OnOffView slide,
      @NonNull TextView tvFeel, @NonNull TextView tvName, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivMore = ivMore;
    this.ivOnOff = ivOnOff;
    this.llFeel = llFeel;
    this.seekBar = seekBar;
    this.slide = slide;
    this.tvFeel = tvFeel;
    this.tvName = tvName;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHouseEquipItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHouseEquipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root rather than the parent. bind relies on
    // this to search the row and not the container.
    View root = inflater.inflate(R.layout.layout_house_equip_item, parent, false);
    if (attachToParent) {
      // Called only when attachToParent is true, and then a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHouseEquipItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is named in the error.
    String missingId;
    missingId: {
      missingId = "ivIcon";
      ImageView ivIcon = rootView.findViewById(R.id.ivIcon);
      if (ivIcon == null) {
        break missingId;
      }

      missingId = "ivMore";
      ImageView ivMore = rootView.findViewById(R.id.ivMore);
      if (ivMore == null) {
        break missingId;
      }

      missingId = "ivOnOff";
      ImageView ivOnOff = rootView.findViewById(R.id.ivOnOff);
      if (ivOnOff == null) {
        break missingId;
      }

      missingId = "llFeel";
      LinearLayout llFeel = rootView.findViewById(R.id.llFeel);
      if (llFeel == null) {
        break missingId;
      }

      missingId = "seekBar";
      SeekBar seekBar = rootView.findViewById(R.id.seekBar);
      if (seekBar == null) {
        break missingId;
      }

      missingId = "slide";
      // Because of Java's generic erasure, a view with this id that is not an OnOffView fails with
      // ClassCastException at this assignment, not with the missing-view message below.
      OnOffView slide = rootView.findViewById(R.id.slide);
      if (slide == null) {
        break missingId;
      }

      missingId = "tvFeel";
      TextView tvFeel = rootView.findViewById(R.id.tvFeel);
      if (tvFeel == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvTip";
      TextView tvTip = rootView.findViewById(R.id.tvTip);
      if (tvTip == null) {
        break missingId;
      }

      // The root cast comes after all nine lookups succeed. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException here.
      return new LayoutHouseEquipItemBinding((ConstraintLayout) rootView, ivIcon, ivMore, ivOnOff,
          llFeel, seekBar, slide, tvFeel, tvName, tvTip);
    }
    // For example, if tvFeel is missing, the six views before it were found, tvName and tvTip are
    // never searched, and the message ends with tvFeel.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
