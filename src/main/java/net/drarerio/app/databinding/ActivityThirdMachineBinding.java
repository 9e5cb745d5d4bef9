/*
 * Binds the activity_third_machine layout: two LinearLayout containers, llEye and llVideo, and two
 * status TextViews. bind looks up the four IDs in the order llEye, llVideo, tvEyeStatus,
 * tvVideoStatus and stops at the first missing one. A layout lacking both status views therefore
 * reports only "tvEyeStatus". The containers are exposed as LinearLayouts, so the caller can work
 * with them directly as containers.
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

public final class ActivityThirdMachineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the view under R.id.llEye must be a LinearLayout or a subclass; any
   * other type fails with a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final LinearLayout llEye;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final TextView tvEyeStatus;

  @NonNull
  public final TextView tvVideoStatus;

  private ActivityThirdMachineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEye,
      @NonNull LinearLayout llVideo, @NonNull TextView tvEyeStatus,
      @NonNull TextView tvVideoStatus) {
    this.rootView = rootView;
    this.llEye = llEye;
    this.llVideo = llVideo;
    this.tvEyeStatus = tvEyeStatus;
    this.tvVideoStatus = tvVideoStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThirdMachineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirdMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; setting attachToParent to true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.activity_third_machine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThirdMachineBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String name;
    missingId: {
      id = R.id.llEye;
      name = "llEye";
      LinearLayout llEye = rootView.findViewById(id);
      if (llEye == null) {
        break missingId;
      }

      id = R.id.llVideo;
      name = "llVideo";
      LinearLayout llVideo = rootView.findViewById(id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.tvEyeStatus;
      name = "tvEyeStatus";
      TextView tvEyeStatus = rootView.findViewById(id);
      if (tvEyeStatus == null) {
        break missingId;
      }

      id = R.id.tvVideoStatus;
      name = "tvVideoStatus";
      TextView tvVideoStatus = rootView.findViewById(id);
      if (tvVideoStatus == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root itself must be a LinearLayout for
      // this cast.
      return new ActivityThirdMachineBinding((LinearLayout) rootView, llEye, llVideo, tvEyeStatus,
          tvVideoStatus);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
