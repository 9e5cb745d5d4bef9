/*
 * Wraps the layout_net_box_modlue layout so callers reach its fourteen id'd child views through
 * typed final fields instead of repeated findViewById calls. Both inflate overloads build the view
 * tree and pass it to bind. bind can also be called directly on a tree that is already inflated.
 * It looks up every required id under the root, casts each result and hands them all to the
 * private constructor. A single absent id makes bind throw, so no partly filled binding is ever
 * returned.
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

public final class LayoutNetBoxModlueBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the root to that class before constructing the
   * binding.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout linOnoff;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCd;

  @NonNull
  public final TextView tvSsd;

  @NonNull
  public final TextView tvZy;

  /**
   * vBottom, vCenter, vLeft, vRight and vUp are held as plain View, so callers must cast to reach
   * subclass methods; vOk alone is typed ImageView.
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

  private LayoutNetBoxModlueBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout linOnoff, @NonNull TextView tvBack, @NonNull TextView tvCd,
      @NonNull TextView tvSsd, @NonNull TextView tvZy, @NonNull View vBottom,
      @NonNull View vCenter, @NonNull View vLeft, @NonNull ImageView vOk, @NonNull View vRight,
      @NonNull View vUp, @NonNull TextView voiceLess, @NonNull TextView voiceMore,
      @NonNull TextView voiceUn) {
    this.rootView = rootView;
    this.linOnoff = linOnoff;
    this.tvBack = tvBack;
    this.tvCd = tvCd;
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
  public static LayoutNetBoxModlueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNetBoxModlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than parent, which is
    // what bind must receive; parent still supplies layout params. Attaching happens below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_net_box_modlue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks ids up in field order and stops at the first null: the break skips the return and lands
   * on the throw, with missingId naming that view. If tv_cd is absent, linOnoff and tvBack pass,
   * missingId becomes "tvCd" and the message reads "Missing required view with ID: tvCd".
   */
  @NonNull
  public static LayoutNetBoxModlueBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, used in the exception message
    String missingId;
    missingId: {
      missingId = "linOnoff";
      // A view under lin_onoff that is not a LinearLayout throws ClassCastException here instead
      // of the missing-view exception.
      LinearLayout linOnoff = (LinearLayout) rootView.findViewById(R.id.lin_onoff);
      if (linOnoff == null) {
        break missingId;
      }

      missingId = "tvBack";
      TextView tvBack = (TextView) rootView.findViewById(R.id.tv_back);
      if (tvBack == null) {
        break missingId;
      }

      missingId = "tvCd";
      TextView tvCd = (TextView) rootView.findViewById(R.id.tv_cd);
      if (tvCd == null) {
        break missingId;
      }

      missingId = "tvSsd";
      TextView tvSsd = (TextView) rootView.findViewById(R.id.tv_ssd);
      if (tvSsd == null) {
        break missingId;
      }

      missingId = "tvZy";
      TextView tvZy = (TextView) rootView.findViewById(R.id.tv_zy);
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
      ImageView vOk = (ImageView) rootView.findViewById(R.id.v_ok);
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
      TextView voiceLess = (TextView) rootView.findViewById(R.id.voice_less);
      if (voiceLess == null) {
        break missingId;
      }

      missingId = "voiceMore";
      TextView voiceMore = (TextView) rootView.findViewById(R.id.voice_more);
      if (voiceMore == null) {
        break missingId;
      }

      missingId = "voiceUn";
      TextView voiceUn = (TextView) rootView.findViewById(R.id.voice_un);
      if (voiceUn == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; a root that is not a NestedScrollView
      // fails this cast.
      return new LayoutNetBoxModlueBinding((NestedScrollView) rootView, linOnoff, tvBack, tvCd,
          tvSsd, tvZy, vBottom, vCenter, vLeft, vOk, vRight, vUp, voiceLess, voiceMore, voiceUn);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
