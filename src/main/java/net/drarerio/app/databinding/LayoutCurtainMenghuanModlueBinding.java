/*
 * Binds seven views of the layout_curtain_menghuan_modlue layout to typed fields, including a
 * CurtainSeekBar from the app's widget package. The inflate overloads create the tree and delegate
 * to bind, which resolves each id in order. bind throws, naming the first field it cannot find,
 * and otherwise builds the binding through the private constructor. The iv_pic and rb_ ids are the
 * same constants the plain curtain binding uses.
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

public final class LayoutCurtainMenghuanModlueBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * angleText and seekBar are the two views this binding holds beyond those of the plain curtain
   * binding.
   */
  @NonNull
  public final TextView angleText;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final RadioButton rbClose;

  @NonNull
  public final RadioButton rbOpen;

  @NonNull
  public final RadioButton rbPause;

  /**
   * rgParent and the three RadioButtons are looked up separately. Because findViewById starts from
   * the root, it reaches the buttons wherever they sit, inside the group or not.
   */
  @NonNull
  public final RadioGroup rgParent;

  /**
   * Declared as CurtainSeekBar, so the view with id seekBar must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CurtainSeekBar seekBar;

  private LayoutCurtainMenghuanModlueBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView angleText, @NonNull ImageView ivPic, @NonNull RadioButton rbClose,
      @NonNull RadioButton rbOpen, @NonNull RadioButton rbPause, @NonNull RadioGroup rgParent,
      @NonNull CurtainSeekBar seekBar) {
    this.rootView = rootView;
    this.angleText = angleText;
    this.ivPic = ivPic;
    this.rbClose = rbClose;
    this.rbOpen = rbOpen;
    this.rbPause = rbPause;
    this.rgParent = rgParent;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCurtainMenghuanModlueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCurtainMenghuanModlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here, so bind gets the layout's own root. parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.layout_curtain_menghuan_modlue, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCurtainMenghuanModlueBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // A break from any check below skips the constructor call and reaches the throw, with
    // missingId holding that check's field name.
    missingId: {
      missingId = "angleText";
      TextView angleText = rootView.findViewById(R.id.angle_text);
      if (angleText == null) {
        break missingId;
      }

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

      missingId = "seekBar";
      // The id constant here is seekBar, which has the same spelling as the field and as the name
      // used in the missing-view message.
      CurtainSeekBar seekBar = rootView.findViewById(R.id.seekBar);
      if (seekBar == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, which fails with ClassCastException if the layout's
      // root element is any other class.
      return new LayoutCurtainMenghuanModlueBinding((NestedScrollView) rootView, angleText, ivPic,
          rbClose, rbOpen, rbPause, rgParent, seekBar);
    }
    // For example, if the first five lookups succeed and rg_parent is absent, the message ends in
    // rgParent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
