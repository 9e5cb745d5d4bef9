/*
 * Binds the cloud_stereo_modlue layout, whose root is a NestedScrollView, to thirteen typed
 * fields. These cover an on/off row, a RelativeLayout, menu and ssd texts, five plain View fields,
 * the ImageView vOk and three voice texts. Callers inflate the resource through either overload,
 * or hand an existing tree to bind. bind searches for every view by id and builds the binding only
 * when all are found. Otherwise it throws a NullPointerException naming the first absent field,
 * and no binding is created for that tree.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class CloudStereoModlueBinding implements ViewBinding {
  /**
   * Scrolling root returned by getRoot. bind requires the view it is passed to be a
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout linOnoff;

  @NonNull
  public final RelativeLayout rlDirection;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvSsd;

  /**
   * Typed only as View, as are vCenter, vLeft, vRight and vUp, so only View methods are reachable
   * without a cast. vOk alone among the v-prefixed fields is an ImageView.
   */
  @NonNull
  public final View vBottom;

  @NonNull
  public final View vCenter;

  @NonNull
  public final View vLeft;

  @NonNull
  public final ImageView vOk;

  @NonNull
  public final View vRight;

  @NonNull
  public final View vUp;

  @NonNull
  public final TextView voiceLess;

  @NonNull
  public final TextView voiceMore;

  @NonNull
  public final TextView voiceUn;

  private CloudStereoModlueBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout linOnoff, @NonNull RelativeLayout rlDirection, @NonNull TextView tvMenu,
      @NonNull TextView tvSsd, @NonNull View vBottom, @NonNull View vCenter, @NonNull View vLeft,
      @NonNull ImageView vOk, @NonNull View vRight, @NonNull View vUp, @NonNull TextView voiceLess,
      @NonNull TextView voiceMore, @NonNull TextView voiceUn) {
    this.rootView = rootView;
    this.linOnoff = linOnoff;
    this.rlDirection = rlDirection;
    this.tvMenu = tvMenu;
    this.tvSsd = tvSsd;
    this.vBottom = vBottom;
    this.vCenter = vCenter;
    this.vLeft = vLeft;
    this.vOk = vOk;
    this.vRight = vRight;
    this.vUp = vUp;
    this.voiceLess = voiceLess;
    this.voiceMore = voiceMore;
    this.voiceUn = voiceUn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudStereoModlueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container applies layout params to the root element and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudStereoModlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the NestedScrollView itself is returned and passed to bind.
    // Attachment happens by addView afterwards, and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.cloud_stereo_modlue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudStereoModlueBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      // Lookups run top to bottom through thirteen ids, and with all present the block ends in the
      // return. If voice_more is absent, voice_un is never looked up and the message names
      // voiceMore.
      missingId = "linOnoff";
      LinearLayout linOnoff = rootView.findViewById(R.id.lin_onoff);
      if (linOnoff == null) {
        break missingId;
      }

      missingId = "rlDirection";
      RelativeLayout rlDirection = rootView.findViewById(R.id.rl_direction);
      if (rlDirection == null) {
        break missingId;
      }

      missingId = "tvMenu";
      TextView tvMenu = rootView.findViewById(R.id.tv_menu);
      if (tvMenu == null) {
        break missingId;
      }

      missingId = "tvSsd";
      TextView tvSsd = rootView.findViewById(R.id.tv_ssd);
      if (tvSsd == null) {
        break missingId;
      }

      missingId = "vBottom";
      View vBottom = rootView.findViewById(R.id.v_bottom);
      if (vBottom == null) {
        break missingId;
      }

      missingId = "vCenter";
      View vCenter = rootView.findViewById(R.id.v_center);
      if (vCenter == null) {
        break missingId;
      }

      missingId = "vLeft";
      View vLeft = rootView.findViewById(R.id.v_left);
      if (vLeft == null) {
        break missingId;
      }

      missingId = "vOk";
      ImageView vOk = rootView.findViewById(R.id.v_ok);
      if (vOk == null) {
        break missingId;
      }

      missingId = "vRight";
      View vRight = rootView.findViewById(R.id.v_right);
      if (vRight == null) {
        break missingId;
      }

      missingId = "vUp";
      View vUp = rootView.findViewById(R.id.v_up);
      if (vUp == null) {
        break missingId;
      }

      missingId = "voiceLess";
      TextView voiceLess = rootView.findViewById(R.id.voice_less);
      if (voiceLess == null) {
        break missingId;
      }

      missingId = "voiceMore";
      TextView voiceMore = rootView.findViewById(R.id.voice_more);
      if (voiceMore == null) {
        break missingId;
      }

      missingId = "voiceUn";
      TextView voiceUn = rootView.findViewById(R.id.voice_un);
      if (voiceUn == null) {
        break missingId;
      }

      // The cast runs only after all thirteen lookups succeed, so a missing view is reported
      // before a wrong root type would be.
      return new CloudStereoModlueBinding((NestedScrollView) rootView, linOnoff, rlDirection, tvMenu,
          tvSsd, vBottom, vCenter, vLeft, vOk, vRight, vUp, voiceLess, voiceMore, voiceUn);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
