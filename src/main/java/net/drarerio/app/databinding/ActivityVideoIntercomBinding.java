/*
 * Binds the activity_video_intercom layout: three TextViews for answer, hang up and unlock, plus
 * an EZPSurfaceView from the app's widget package. bind looks them up in the order answerBtn,
 * hangupBtn, intercomSurfaceView, unlockBtn and throws on the first one that is missing, so a
 * binding exists only when all four are present. The fields only hold references; no listeners or
 * surface handling are set up here.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;
import net.drarerio.app.widget.EZPSurfaceView;

public final class ActivityVideoIntercomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerBtn;

  @NonNull
  public final TextView hangupBtn;

  /**
   * Declared with the EZPSurfaceView type, so the view under R.id.intercom_surfaceView must be
   * that class or a subclass; otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final EZPSurfaceView intercomSurfaceView;

  @NonNull
  public final TextView unlockBtn;

  private ActivityVideoIntercomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView answerBtn, @NonNull TextView hangupBtn,
      @NonNull EZPSurfaceView intercomSurfaceView, @NonNull TextView unlockBtn) {
    this.rootView = rootView;
    this.answerBtn = answerBtn;
    this.hangupBtn = hangupBtn;
    this.intercomSurfaceView = intercomSurfaceView;
    this.unlockBtn = unlockBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoIntercomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoIntercomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; setting attachToParent to true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.activity_video_intercom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoIntercomBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String name;
    missingId: {
      id = R.id.answer_btn;
      name = "answerBtn";
      TextView answerBtn = rootView.findViewById(id);
      if (answerBtn == null) {
        break missingId;
      }

      id = R.id.hangup_btn;
      name = "hangupBtn";
      TextView hangupBtn = rootView.findViewById(id);
      if (hangupBtn == null) {
        break missingId;
      }

      id = R.id.intercom_surfaceView;
      name = "intercomSurfaceView";
      EZPSurfaceView intercomSurfaceView = rootView.findViewById(id);
      if (intercomSurfaceView == null) {
        break missingId;
      }

      id = R.id.unlock_btn;
      name = "unlockBtn";
      TextView unlockBtn = rootView.findViewById(id);
      if (unlockBtn == null) {
        break missingId;
      }

      // Reached once all four lookups succeed; the root must be a LinearLayout for this cast.
      return new ActivityVideoIntercomBinding((LinearLayout) rootView, answerBtn, hangupBtn,
          intercomSurfaceView, unlockBtn);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
