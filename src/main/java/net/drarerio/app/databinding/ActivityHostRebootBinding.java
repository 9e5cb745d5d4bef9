/*
 * Holds typed references to the eight views of activity_host_reboot under a LinearLayout root: two
 * ImageViews, three TextViews, a Button, a SlideButton from the app's widget package and an
 * AppCompat Toolbar. inflate builds the tree and hands it to bind. bind looks up each child in
 * declaration order and either returns a complete binding or throws, naming the first absent view.
 * Note that btnRight is an ImageView while btnRight2 is a TextView.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;
import net.drarerio.app.widget.SlideButton;

public final class ActivityHostRebootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final ImageView btnRight;

  @NonNull
  public final TextView btnRight2;

  @NonNull
  public final Button rebootBtn;

  @NonNull
  public final TextView setTime;

  @NonNull
  public final SlideButton timerSwitch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, once all eight references are known to be non-null.
   */
  private ActivityHostRebootBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnLeft,
      @NonNull ImageView btnRight, @NonNull TextView btnRight2, @NonNull Button rebootBtn,
      @NonNull TextView setTime, @NonNull SlideButton timerSwitch, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.btnRight2 = btnRight2;
    this.rebootBtn = rebootBtn;
    this.setTime = setTime;
    this.timerSwitch = timerSwitch;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHostRebootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHostRebootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attaching is left to the addView call below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_host_reboot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHostRebootBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    missingId: {
      missingId = "btnLeft";
      ImageView btnLeft = rootView.findViewById(R.id.btnLeft);
      if (btnLeft == null) {
        break missingId;
      }

      missingId = "btnRight";
      ImageView btnRight = rootView.findViewById(R.id.btnRight);
      if (btnRight == null) {
        break missingId;
      }

      missingId = "btnRight2";
      TextView btnRight2 = rootView.findViewById(R.id.btnRight2);
      if (btnRight2 == null) {
        break missingId;
      }

      missingId = "rebootBtn";
      // For this view and the next two, field and resource names differ: reboot_btn, set_time and
      // timer_switch are reported as rebootBtn, setTime and timerSwitch.
      Button rebootBtn = rootView.findViewById(R.id.reboot_btn);
      if (rebootBtn == null) {
        break missingId;
      }

      missingId = "setTime";
      TextView setTime = rootView.findViewById(R.id.set_time);
      if (setTime == null) {
        break missingId;
      }

      missingId = "timerSwitch";
      // The found view is assigned to a SlideButton through an implicit cast. A view of another
      // class with this id therefore throws ClassCastException rather than the missing-view
      // exception.
      SlideButton timerSwitch = rootView.findViewById(R.id.timer_switch);
      if (timerSwitch == null) {
        break missingId;
      }

      missingId = "toolbar";
      // This is the androidx.appcompat Toolbar, so a platform android.widget.Toolbar with this id
      // fails the same implicit cast.
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityHostRebootBinding((LinearLayout) rootView, btnLeft, btnRight, btnRight2,
          rebootBtn, setTime, timerSwitch, toolbar, tvTitle);
    }
    // For example, if every view except tvTitle is present, seven lookups succeed and the
    // exception reads "Missing required view with ID: tvTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
