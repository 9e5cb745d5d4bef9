/*
 * Gathers the views of the layout_blind_venetian_modlue layout into one object with a final field
 * per view: a SeekImageView, an image, three radio buttons in a radio group, a CurtainSeekBar and
 * two text views, all under a NestedScrollView root. Both inflate overloads hand the inflated root
 * to bind, which looks up each view by resource ID and throws on the first one that is absent. Any
 * instance that exists therefore has every field set. Callers read the views through the fields
 * and use getRoot to place or show the whole layout.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;
import net.drarerio.app.widget.CurtainSeekBar;
import net.drarerio.app.widget.SeekImageView;

public final class LayoutBlindVenetianModlueBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SeekImageView ivMove;

  @NonNull
  public final ImageView ivPlease;

  @NonNull
  public final RadioButton rbClose;

  @NonNull
  public final RadioButton rbOpen;

  @NonNull
  public final RadioButton rbPause;

  @NonNull
  public final RadioGroup rgParent;

  @NonNull
  public final CurtainSeekBar seekBar;

  @NonNull
  public final TextView tvKhd;

  @NonNull
  public final TextView tvRatio;

  /**
   * Private, so bind is the only caller, and every argument has already passed its null check.
   */
  private LayoutBlindVenetianModlueBinding(@NonNull NestedScrollView rootView,
      @NonNull SeekImageView ivMove, @NonNull ImageView ivPlease, @NonNull RadioButton rbClose,
      @NonNull RadioButton rbOpen, @NonNull RadioButton rbPause, @NonNull RadioGroup rgParent,
      @NonNull CurtainSeekBar seekBar, @NonNull TextView tvKhd, @NonNull TextView tvRatio) {
    this.rootView = rootView;
    this.ivMove = ivMove;
    this.ivPlease = ivPlease;
    this.rbClose = rbClose;
    this.rbOpen = rbOpen;
    this.rbPause = rbPause;
    this.rgParent = rgParent;
    this.seekBar = seekBar;
    this.tvKhd = tvKhd;
    this.tvRatio = tvRatio;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlindVenetianModlueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlindVenetianModlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach false so the inflater can still build layout params for the
    // root from the parent. Attaching is done by hand, so attachToParent true with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_blind_venetian_modlue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlindVenetianModlueBinding bind(@NonNull View rootView) {
    // The name of the view being looked up is kept so a missing one can be reported.
    String missingId;
    // Lookups run in field order, and the first null breaks out, so only that view is reported and
    // later ones are never checked. For example, with iv_please absent, missingId holds ivPlease
    // when control reaches the throw.
    missingView: {
      missingId = "ivMove";
      SeekImageView ivMove = rootView.findViewById(R.id.iv_move);
      if (ivMove == null) {
        break missingView;
      }

      missingId = "ivPlease";
      ImageView ivPlease = rootView.findViewById(R.id.iv_please);
      if (ivPlease == null) {
        break missingView;
      }

      missingId = "rbClose";
      RadioButton rbClose = rootView.findViewById(R.id.rb_close);
      if (rbClose == null) {
        break missingView;
      }

      missingId = "rbOpen";
      RadioButton rbOpen = rootView.findViewById(R.id.rb_open);
      if (rbOpen == null) {
        break missingView;
      }

      missingId = "rbPause";
      RadioButton rbPause = rootView.findViewById(R.id.rb_pause);
      if (rbPause == null) {
        break missingView;
      }

      missingId = "rgParent";
      RadioGroup rgParent = rootView.findViewById(R.id.rg_parent);
      if (rgParent == null) {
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

      missingId = "tvRatio";
      TextView tvRatio = rootView.findViewById(R.id.tv_ratio);
      if (tvRatio == null) {
        break missingView;
      }

      // The layout's top view must itself be a NestedScrollView, or this cast throws
      // ClassCastException.
      return new LayoutBlindVenetianModlueBinding((NestedScrollView) rootView, ivMove, ivPlease,
          rbClose, rbOpen, rbPause, rgParent, seekBar, tvKhd, tvRatio);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
