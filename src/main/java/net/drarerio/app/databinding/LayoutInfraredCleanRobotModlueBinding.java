/*
 * Holds typed references to fourteen child views inside a NestedScrollView root: two
 * LinearLayouts, eleven TextViews and one plain View. Either inflate overload builds the views
 * from the layout resource and passes the root to bind. bind resolves every child by id once, in
 * declaration order, and then constructs the holder with all references final. Each field is camel
 * case while its id uses underscores, such as tvTimmer from tv_timmer. Error messages name the
 * field, not the id. getRoot exposes the scroll view for placing in a container.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class LayoutInfraredCleanRobotModlueBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to NestedScrollView, and returned by getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout ivMenu;

  @NonNull
  public final LinearLayout linOnoff;

  @NonNull
  public final TextView tvAuto;

  @NonNull
  public final TextView tvBehind;

  @NonNull
  public final TextView tvElectric;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSsd;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final TextView tvTimmer;

  @NonNull
  public final TextView tvV;

  /**
   * Typed as plain View, so a view of any class carrying the v_ok id is accepted without a type
   * check.
   */
  @NonNull
  public final View vOk;

  private LayoutInfraredCleanRobotModlueBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout ivMenu, @NonNull LinearLayout linOnoff, @NonNull TextView tvAuto,
      @NonNull TextView tvBehind, @NonNull TextView tvElectric, @NonNull TextView tvLeft,
      @NonNull TextView tvPre, @NonNull TextView tvRight, @NonNull TextView tvSave,
      @NonNull TextView tvSsd, @NonNull TextView tvStop, @NonNull TextView tvTimmer,
      @NonNull TextView tvV, @NonNull View vOk) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.linOnoff = linOnoff;
    this.tvAuto = tvAuto;
    this.tvBehind = tvBehind;
    this.tvElectric = tvElectric;
    this.tvLeft = tvLeft;
    this.tvPre = tvPre;
    this.tvRight = tvRight;
    this.tvSave = tvSave;
    this.tvSsd = tvSsd;
    this.tvStop = tvStop;
    this.tvTimmer = tvTimmer;
    this.tvV = tvV;
    this.vOk = vOk;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInfraredCleanRobotModlueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfraredCleanRobotModlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed false so inflate returns the new root, not the parent, and bind
    // searches that root. A non-null parent only provides layout params.
    View root = inflater.inflate(R.layout.layout_infrared_clean_robot_modlue, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInfraredCleanRobotModlueBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is named in the error.
    String missingId;
    missingId: {
      missingId = "ivMenu";
      // As with every lookup below, a view found under this id but of another class throws
      // ClassCastException at the assignment rather than breaking to the missing-view message.
      LinearLayout ivMenu = rootView.findViewById(R.id.iv_menu);
      if (ivMenu == null) {
        break missingId;
      }

      missingId = "linOnoff";
      LinearLayout linOnoff = rootView.findViewById(R.id.lin_onoff);
      if (linOnoff == null) {
        break missingId;
      }

      missingId = "tvAuto";
      TextView tvAuto = rootView.findViewById(R.id.tv_auto);
      if (tvAuto == null) {
        break missingId;
      }

      missingId = "tvBehind";
      TextView tvBehind = rootView.findViewById(R.id.tv_behind);
      if (tvBehind == null) {
        break missingId;
      }

      missingId = "tvElectric";
      TextView tvElectric = rootView.findViewById(R.id.tv_electric);
      if (tvElectric == null) {
        break missingId;
      }

      missingId = "tvLeft";
      TextView tvLeft = rootView.findViewById(R.id.tv_left);
      if (tvLeft == null) {
        break missingId;
      }

      missingId = "tvPre";
      TextView tvPre = rootView.findViewById(R.id.tv_pre);
      if (tvPre == null) {
        break missingId;
      }

      missingId = "tvRight";
      TextView tvRight = rootView.findViewById(R.id.tv_right);
      if (tvRight == null) {
        break missingId;
      }

      missingId = "tvSave";
      TextView tvSave = rootView.findViewById(R.id.tv_save);
      if (tvSave == null) {
        break missingId;
      }

      missingId = "tvSsd";
      TextView tvSsd = rootView.findViewById(R.id.tv_ssd);
      if (tvSsd == null) {
        break missingId;
      }

      missingId = "tvStop";
      TextView tvStop = rootView.findViewById(R.id.tv_stop);
      if (tvStop == null) {
        break missingId;
      }

      missingId = "tvTimmer";
      TextView tvTimmer = rootView.findViewById(R.id.tv_timmer);
      if (tvTimmer == null) {
        break missingId;
      }

      missingId = "tvV";
      TextView tvV = rootView.findViewById(R.id.tv_v);
      if (tvV == null) {
        break missingId;
      }

      missingId = "vOk";
      // Last lookup: reaching the constructor requires all fourteen ids to resolve.
      View vOk = rootView.findViewById(R.id.v_ok);
      if (vOk == null) {
        break missingId;
      }

      // The root cast comes after every child is found. A root that is not a NestedScrollView
      // therefore fails with ClassCastException only at this point.
      return new LayoutInfraredCleanRobotModlueBinding((NestedScrollView) rootView, ivMenu,
          linOnoff, tvAuto, tvBehind, tvElectric, tvLeft, tvPre, tvRight, tvSave, tvSsd, tvStop,
          tvTimmer, tvV, vOk);
    }
    // For example, if tv_pre is missing, the six views before it were found, the seven after it
    // are never searched, and the message ends with tvPre.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
