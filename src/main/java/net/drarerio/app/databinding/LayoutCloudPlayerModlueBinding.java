/*
 * Wraps the 25 views of the layout_cloud_player_modlue layout, under a NestedScrollView root, in
 * one object with a public final field for each. Both inflate overloads pass the new tree to bind,
 * which walks the IDs in field order, stops at the first absent one and throws with its name. A
 * returned binding therefore has every view in place. The fields are plain Android types: sixteen
 * text views, two LinearLayouts, one RelativeLayout, one ImageView and five base Views.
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

public final class LayoutCloudPlayerModlueBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as a LinearLayout despite the iv prefix, so ImageView methods are not available on it.
   */
  @NonNull
  public final LinearLayout ivMenu;

  @NonNull
  public final LinearLayout linOnoff;

  @NonNull
  public final TextView nextPage;

  @NonNull
  public final TextView playStop;

  @NonNull
  public final TextView prePage;

  @NonNull
  public final RelativeLayout rlDirection;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCd;

  @NonNull
  public final TextView tvGoAhead;

  @NonNull
  public final TextView tvGoBack;

  @NonNull
  public final TextView tvPause;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvSsd;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final TextView tvZy;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vCenter;

  @NonNull
  public final View vLeft;

  /**
   * vOk is the only ImageView among the v-prefixed fields; the other five are typed as plain View.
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
   * Takes twenty-five view arguments plus the root, and bind passes them by position. A reorder
   * here must be matched in the call at the end of bind, or views of the same type would silently
   * swap fields.
   */
  private LayoutCloudPlayerModlueBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout ivMenu, @NonNull LinearLayout linOnoff, @NonNull TextView nextPage,
      @NonNull TextView playStop, @NonNull TextView prePage, @NonNull RelativeLayout rlDirection,
      @NonNull TextView tvBack, @NonNull TextView tvCd, @NonNull TextView tvGoAhead,
      @NonNull TextView tvGoBack, @NonNull TextView tvPause, @NonNull TextView tvPlay,
      @NonNull TextView tvSsd, @NonNull TextView tvVoice, @NonNull TextView tvWord,
      @NonNull TextView tvZy, @NonNull View vBottom, @NonNull View vCenter, @NonNull View vLeft,
      @NonNull ImageView vOk, @NonNull View vRight, @NonNull View vUp, @NonNull TextView voiceLess,
      @NonNull TextView voiceMore, @NonNull TextView voiceUn) {
    // Fields are assigned straight from the arguments with no checks, relying on bind having
    // already rejected nulls.
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.linOnoff = linOnoff;
    this.nextPage = nextPage;
    this.playStop = playStop;
    this.prePage = prePage;
    this.rlDirection = rlDirection;
    this.tvBack = tvBack;
    this.tvCd = tvCd;
    this.tvGoAhead = tvGoAhead;
    this.tvGoBack = tvGoBack;
    this.tvPause = tvPause;
    this.tvPlay = tvPlay;
    this.tvSsd = tvSsd;
    this.tvVoice = tvVoice;
    this.tvWord = tvWord;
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
  public static LayoutCloudPlayerModlueBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller must add
    // getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCloudPlayerModlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root from it. Attaching is
    // left to addView, which throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_cloud_player_modlue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCloudPlayerModlueBinding bind(@NonNull View rootView) {
    // The name of the view being looked up is kept so a missing one can be reported.
    String missingId;
    // Lookups run in field order. For example, with lin_onoff absent, the break leaves missingId
    // as linOnoff, and ivMenu is the only view already found.
    missingView: {
      missingId = "ivMenu";
      LinearLayout ivMenu = rootView.findViewById(R.id.iv_menu);
      if (ivMenu == null) {
        break missingView;
      }

      missingId = "linOnoff";
      LinearLayout linOnoff = rootView.findViewById(R.id.lin_onoff);
      if (linOnoff == null) {
        break missingView;
      }

      missingId = "nextPage";
      TextView nextPage = rootView.findViewById(R.id.next_page);
      if (nextPage == null) {
        break missingView;
      }

      missingId = "playStop";
      TextView playStop = rootView.findViewById(R.id.play_stop);
      if (playStop == null) {
        break missingView;
      }

      missingId = "prePage";
      TextView prePage = rootView.findViewById(R.id.pre_page);
      if (prePage == null) {
        break missingView;
      }

      missingId = "rlDirection";
      // rl_direction must resolve to a RelativeLayout. findViewById is generic here, so a
      // different view type under this ID fails with ClassCastException at the assignment.
      RelativeLayout rlDirection = rootView.findViewById(R.id.rl_direction);
      if (rlDirection == null) {
        break missingView;
      }

      missingId = "tvBack";
      TextView tvBack = rootView.findViewById(R.id.tv_back);
      if (tvBack == null) {
        break missingView;
      }

      missingId = "tvCd";
      TextView tvCd = rootView.findViewById(R.id.tv_cd);
      if (tvCd == null) {
        break missingView;
      }

      missingId = "tvGoAhead";
      TextView tvGoAhead = rootView.findViewById(R.id.tv_go_ahead);
      if (tvGoAhead == null) {
        break missingView;
      }

      missingId = "tvGoBack";
      TextView tvGoBack = rootView.findViewById(R.id.tv_go_back);
      if (tvGoBack == null) {
        break missingView;
      }

      missingId = "tvPause";
      TextView tvPause = rootView.findViewById(R.id.tv_pause);
      if (tvPause == null) {
        break missingView;
      }

      missingId = "tvPlay";
      TextView tvPlay = rootView.findViewById(R.id.tv_play);
      if (tvPlay == null) {
        break missingView;
      }

      missingId = "tvSsd";
      TextView tvSsd = rootView.findViewById(R.id.tv_ssd);
      if (tvSsd == null) {
        break missingView;
      }

      missingId = "tvVoice";
      TextView tvVoice = rootView.findViewById(R.id.tv_voice);
      if (tvVoice == null) {
        break missingView;
      }

      missingId = "tvWord";
      TextView tvWord = rootView.findViewById(R.id.tv_word);
      if (tvWord == null) {
        break missingView;
      }

      missingId = "tvZy";
      TextView tvZy = rootView.findViewById(R.id.tv_zy);
      if (tvZy == null) {
        break missingView;
      }

      missingId = "vBottom";
      // Five of the v_ IDs are held as plain View, so any view type under them passes. v_ok is the
      // exception and must be an ImageView.
      View vBottom = rootView.findViewById(R.id.v_bottom);
      if (vBottom == null) {
        break missingView;
      }

      missingId = "vCenter";
      View vCenter = rootView.findViewById(R.id.v_center);
      if (vCenter == null) {
        break missingView;
      }

      missingId = "vLeft";
      View vLeft = rootView.findViewById(R.id.v_left);
      if (vLeft == null) {
        break missingView;
      }

      missingId = "vOk";
      ImageView vOk = rootView.findViewById(R.id.v_ok);
      if (vOk == null) {
        break missingView;
      }

      missingId = "vRight";
      View vRight = rootView.findViewById(R.id.v_right);
      if (vRight == null) {
        break missingView;
      }

      missingId = "vUp";
      View vUp = rootView.findViewById(R.id.v_up);
      if (vUp == null) {
        break missingView;
      }

      missingId = "voiceLess";
      TextView voiceLess = rootView.findViewById(R.id.voice_less);
      if (voiceLess == null) {
        break missingView;
      }

      missingId = "voiceMore";
      TextView voiceMore = rootView.findViewById(R.id.voice_more);
      if (voiceMore == null) {
        break missingView;
      }

      missingId = "voiceUn";
      TextView voiceUn = rootView.findViewById(R.id.voice_un);
      if (voiceUn == null) {
        break missingView;
      }

      // The root cast needs the layout's top view to be a NestedScrollView, and the arguments
      // follow the constructor's order one for one.
      return new LayoutCloudPlayerModlueBinding((NestedScrollView) rootView, ivMenu, linOnoff,
          nextPage, playStop, prePage, rlDirection, tvBack, tvCd, tvGoAhead, tvGoBack, tvPause,
          tvPlay, tvSsd, tvVoice, tvWord, tvZy, vBottom, vCenter, vLeft, vOk, vRight, vUp,
          voiceLess, voiceMore, voiceUn);
    }
    // Reached only by a break. For example, when voice_un is the one absent, the message reads
    // "Missing required view with ID: voiceUn" after all twenty-four earlier lookups succeeded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
