/*
 * Binds the twenty-nine views of the layout_cloud_tel_modlue layout to typed fields. Both inflate
 * overloads create the tree and pass its root to bind, which resolves each id in turn. bind stops
 * with a NullPointerException at the first id that is absent, and calls the private constructor
 * only when every view is found. Several ids here, such as lin_onoff, tv_ssd and the three voice_
 * ids, are the same R.id constants the stereo binding resolves in its own layout.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class LayoutCloudTelModlueBinding implements ViewBinding {
  /**
   * Holds the same instance bind received, cast to NestedScrollView, so getRoot can hand it back.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout linOnoff;

  @NonNull
  public final TextView menuLess;

  @NonNull
  public final TextView menuMore;

  @NonNull
  public final TextView menuUn;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCd;

  /**
   * tvChannel0 to tvChannel9 are ten TextViews bound to tv_channel_0 through tv_channel_9. bind
   * resolves them in ascending order.
   */
  @NonNull
  public final TextView tvChannel0;

  @NonNull
  public final TextView tvChannel1;

  @NonNull
  public final TextView tvChannel2;

  @NonNull
  public final TextView tvChannel3;

  @NonNull
  public final TextView tvChannel4;

  @NonNull
  public final TextView tvChannel5;

  @NonNull
  public final TextView tvChannel6;

  @NonNull
  public final TextView tvChannel7;

  @NonNull
  public final TextView tvChannel8;

  @NonNull
  public final TextView tvChannel9;

  @NonNull
  public final TextView tvChannelSetting;

  @NonNull
  public final TextView tvChannelXhy;

  @NonNull
  public final TextView tvSsd;

  @NonNull
  public final TextView tvZy;

  /**
   * vBottom, vCenter, vLeft, vRight and vUp are typed as plain View, so the layout may use any
   * widget for them. Only their presence is checked.
   */
  @NonNull
  public final View vBottom;

  @NonNull
  public final View vCenter;

  @NonNull
  public final View vLeft;

  /**
   * Typed as ImageView. If the view with id v_ok is some other class, the assignment in bind fails
   * with a ClassCastException instead of the missing-view error.
   */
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

  /**
   * Called only by bind once no lookup has come back null. The parameter order must match the call
   * in bind, because swapping two TextView arguments would still compile but bind the wrong views.
   */
  private LayoutCloudTelModlueBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout linOnoff, @NonNull TextView menuLess, @NonNull TextView menuMore,
      @NonNull TextView menuUn, @NonNull TextView tvBack, @NonNull TextView tvCd,
      @NonNull TextView tvChannel0, @NonNull TextView tvChannel1, @NonNull TextView tvChannel2,
      @NonNull TextView tvChannel3, @NonNull TextView tvChannel4, @NonNull TextView tvChannel5,
      @NonNull TextView tvChannel6, @NonNull TextView tvChannel7, @NonNull TextView tvChannel8,
      @NonNull TextView tvChannel9, @NonNull TextView tvChannelSetting,
      @NonNull TextView tvChannelXhy, @NonNull TextView tvSsd, @NonNull TextView tvZy,
      @NonNull View vBottom, @NonNull View vCenter, @NonNull View vLeft, @NonNull ImageView vOk,
      @NonNull View vRight, @NonNull View vUp, @NonNull TextView voiceLess,
      @NonNull TextView voiceMore, @NonNull TextView voiceUn) {
    this.rootView = rootView;
    this.linOnoff = linOnoff;
    this.menuLess = menuLess;
    this.menuMore = menuMore;
    this.menuUn = menuUn;
    this.tvBack = tvBack;
    this.tvCd = tvCd;
    this.tvChannel0 = tvChannel0;
    this.tvChannel1 = tvChannel1;
    this.tvChannel2 = tvChannel2;
    this.tvChannel3 = tvChannel3;
    this.tvChannel4 = tvChannel4;
    this.tvChannel5 = tvChannel5;
    this.tvChannel6 = tvChannel6;
    this.tvChannel7 = tvChannel7;
    this.tvChannel8 = tvChannel8;
    this.tvChannel9 = tvChannel9;
    this.tvChannelSetting = tvChannelSetting;
    this.tvChannelXhy = tvChannelXhy;
    this.tvSsd = tvSsd;
    this.tvZy = tvZy;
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
  public static LayoutCloudTelModlueBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root is not attached and gets no layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCloudTelModlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout's own root rather than parent.
    // bind needs that root for its NestedScrollView cast.
    View root = inflater.inflate(R.layout.layout_cloud_tel_modlue, parent, false);
    // parent must be non-null here, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCloudTelModlueBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // Every lookup first records its field name and then breaks out on null, so missingId always
    // names the view that was not found by the time control reaches the throw.
    missingId: {
      missingId = "linOnoff";
      // Lookups run in the same order as the constructor parameters, starting with lin_onoff.
      LinearLayout linOnoff = rootView.findViewById(R.id.lin_onoff);
      if (linOnoff == null) {
        break missingId;
      }

      missingId = "menuLess";
      TextView menuLess = rootView.findViewById(R.id.menu_less);
      if (menuLess == null) {
        break missingId;
      }

      missingId = "menuMore";
      TextView menuMore = rootView.findViewById(R.id.menu_more);
      if (menuMore == null) {
        break missingId;
      }

      missingId = "menuUn";
      TextView menuUn = rootView.findViewById(R.id.menu_un);
      if (menuUn == null) {
        break missingId;
      }

      missingId = "tvBack";
      TextView tvBack = rootView.findViewById(R.id.tv_back);
      if (tvBack == null) {
        break missingId;
      }

      missingId = "tvCd";
      TextView tvCd = rootView.findViewById(R.id.tv_cd);
      if (tvCd == null) {
        break missingId;
      }

      missingId = "tvChannel0";
      TextView tvChannel0 = rootView.findViewById(R.id.tv_channel_0);
      if (tvChannel0 == null) {
        break missingId;
      }

      missingId = "tvChannel1";
      TextView tvChannel1 = rootView.findViewById(R.id.tv_channel_1);
      if (tvChannel1 == null) {
        break missingId;
      }

      missingId = "tvChannel2";
      TextView tvChannel2 = rootView.findViewById(R.id.tv_channel_2);
      if (tvChannel2 == null) {
        break missingId;
      }

      missingId = "tvChannel3";
      TextView tvChannel3 = rootView.findViewById(R.id.tv_channel_3);
      if (tvChannel3 == null) {
        break missingId;
      }

      missingId = "tvChannel4";
      TextView tvChannel4 = rootView.findViewById(R.id.tv_channel_4);
      if (tvChannel4 == null) {
        break missingId;
      }

      missingId = "tvChannel5";
      TextView tvChannel5 = rootView.findViewById(R.id.tv_channel_5);
      if (tvChannel5 == null) {
        break missingId;
      }

      missingId = "tvChannel6";
      TextView tvChannel6 = rootView.findViewById(R.id.tv_channel_6);
      if (tvChannel6 == null) {
        break missingId;
      }

      missingId = "tvChannel7";
      TextView tvChannel7 = rootView.findViewById(R.id.tv_channel_7);
      if (tvChannel7 == null) {
        break missingId;
      }

      missingId = "tvChannel8";
      TextView tvChannel8 = rootView.findViewById(R.id.tv_channel_8);
      if (tvChannel8 == null) {
        break missingId;
      }

      missingId = "tvChannel9";
      TextView tvChannel9 = rootView.findViewById(R.id.tv_channel_9);
      if (tvChannel9 == null) {
        break missingId;
      }

      missingId = "tvChannelSetting";
      TextView tvChannelSetting = rootView.findViewById(R.id.tv_channel_setting);
      if (tvChannelSetting == null) {
        break missingId;
      }

      missingId = "tvChannelXhy";
      TextView tvChannelXhy = rootView.findViewById(R.id.tv_channel_xhy);
      if (tvChannelXhy == null) {
        break missingId;
      }

      missingId = "tvSsd";
      TextView tvSsd = rootView.findViewById(R.id.tv_ssd);
      if (tvSsd == null) {
        break missingId;
      }

      missingId = "tvZy";
      TextView tvZy = rootView.findViewById(R.id.tv_zy);
      if (tvZy == null) {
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
      // The generic findViewById result is cast to ImageView at this assignment, which is where a
      // mismatched widget class would fail.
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

      // The cast assumes the root element is a NestedScrollView. Calling bind on any other root
      // throws ClassCastException, but only after all twenty-nine lookups have succeeded.
      return new LayoutCloudTelModlueBinding((NestedScrollView) rootView, linOnoff, menuLess,
          menuMore, menuUn, tvBack, tvCd, tvChannel0, tvChannel1, tvChannel2, tvChannel3, tvChannel4,
          tvChannel5, tvChannel6, tvChannel7, tvChannel8, tvChannel9, tvChannelSetting, tvChannelXhy,
          tvSsd, tvZy, vBottom, vCenter, vLeft, vOk, vRight, vUp, voiceLess, voiceMore, voiceUn);
    }
    // For example, if only tv_channel_7 is absent, the first thirteen lookups succeed and the
    // message ends in tvChannel7.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
