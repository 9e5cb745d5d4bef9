/*
 * Collects the views of the layout_changesin_temp layout under its NestedScrollView root: a
 * SeekImageView, a CurtainSeekBar, three text views and a plain View named viewTag. Inflate passes
 * the new tree to bind, which looks up all six children by ID in a fixed order. It builds the
 * binding only when every one is found; otherwise it throws with the first absent name. The IDs
 * iv_move, seekBar, tv_khd and tv_ratio are shared with LayoutBlindVenetianModlueBinding, but here
 * tv_nuan and view_tag take the place of the radio controls and the image.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;
import net.drarerio.app.widget.CurtainSeekBar;
import net.drarerio.app.widget.SeekImageView;

public final class LayoutChangesinTempBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SeekImageView ivMove;

  @NonNull
  public final CurtainSeekBar seekBar;

  @NonNull
  public final TextView tvKhd;

  @NonNull
  public final TextView tvNuan;

  @NonNull
  public final TextView tvRatio;

  /**
   * Typed only as View, so callers need a cast to use anything beyond the base View API.
   */
  @NonNull
  public final View viewTag;

  private LayoutChangesinTempBinding(@NonNull NestedScrollView rootView,
      @NonNull SeekImageView ivMove, @NonNull CurtainSeekBar seekBar, @NonNull TextView tvKhd,
      @NonNull TextView tvNuan, @NonNull TextView tvRatio, @NonNull View viewTag) {
    this.rootView = rootView;
    this.ivMove = ivMove;
    this.seekBar = seekBar;
    this.tvKhd = tvKhd;
    this.tvNuan = tvNuan;
    this.tvRatio = tvRatio;
    this.viewTag = viewTag;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChangesinTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChangesinTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the root is added by addView after
    // inflation rather than by the inflater.
    View root = inflater.inflate(R.layout.layout_changesin_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChangesinTempBinding bind(@NonNull View rootView) {
    // The name of the view being looked up is kept so a missing one can be reported.
    String missingId;
    missingView: {
      missingId = "ivMove";
      SeekImageView ivMove = rootView.findViewById(R.id.iv_move);
      if (ivMove == null) {
        break missingView;
      }

      missingId = "seekBar";
      CurtainSeekBar seekBar = rootView.findViewById(R.id.seekBar);
      if (seekBar == null) {
        break missingView;
      }

      missingId = "tvKhd";
      TextView tvKhd = rootView.findViewById(R.id.tv_khd);
      if (tvKhd == null) {
        break missingView;
      }

      missingId = "tvNuan";
      TextView tvNuan = rootView.findViewById(R.id.tv_nuan);
      if (tvNuan == null) {
        break missingView;
      }

      missingId = "tvRatio";
      TextView tvRatio = rootView.findViewById(R.id.tv_ratio);
      if (tvRatio == null) {
        break missingView;
      }

      missingId = "viewTag";
      // view_tag is looked up last, so it is reported only when all five earlier views were found.
      View viewTag = rootView.findViewById(R.id.view_tag);
      if (viewTag == null) {
        break missingView;
      }

      return new LayoutChangesinTempBinding((NestedScrollView) rootView, ivMove, seekBar, tvKhd,
          tvNuan, tvRatio, viewTag);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
