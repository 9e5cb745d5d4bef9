/*
 * Wraps the layout_player_modlue layout, exposing twenty-five id'd child views as typed final
 * fields. Its ids include all fourteen that LayoutNetBoxModlueBinding binds, plus eleven more such
 * as iv_menu, rl_direction and the page, play and seek controls. Both inflate overloads create the
 * tree without attaching it and then pass it to bind. bind finds each id under the root, casts it
 * and hands every reference to the private constructor. The object is immutable once built and
 * holds nothing except these view references.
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

public final class LayoutPlayerModlueBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts to NestedScrollView, so the
   * layout's root must be one.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Despite its prefix, ivMenu is typed LinearLayout, and the cast in bind fails if the layout
   * puts another class under iv_menu.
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

  /**
   * The only RelativeLayout held here; it is looked up by rl_direction.
   */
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
  public final TextView tvSet;

  @NonNull
  public final TextView tvSsd;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final TextView tvZy;

  /**
   * The five direction views are kept as plain View, so setting listeners works directly but
   * subclass methods need a cast.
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

  /**
   * Private so the only way to get an instance is through bind, which guarantees none of the
   * twenty-five arguments is null.
   */
  private LayoutPlayerModlueBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout ivMenu, @NonNull LinearLayout linOnoff, @NonNull TextView nextPage,
      @NonNull TextView playStop, @NonNull TextView prePage,
      @NonNull RelativeLayout rlDirection, @NonNull TextView tvBack, @NonNull TextView tvCd,
      @NonNull TextView tvGoAhead, @NonNull TextView tvGoBack, @NonNull TextView tvSet,
      @NonNull TextView tvSsd, @NonNull TextView tvStop, @NonNull TextView tvVoice,
      @NonNull TextView tvWord, @NonNull TextView tvZy, @NonNull View vBottom,
      @NonNull View vCenter, @NonNull View vLeft, @NonNull ImageView vOk, @NonNull View vRight,
      @NonNull View vUp, @NonNull TextView voiceLess, @NonNull TextView voiceMore,
      @NonNull TextView voiceUn) {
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
    this.tvSet = tvSet;
    this.tvSsd = tvSsd;
    this.tvStop = tvStop;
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
  public static LayoutPlayerModlueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayerModlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root even when parent is given, so bind
    // casts the right view. Attaching is done by hand below, so attachToParent true with a null
    // parent throws.
    View root = inflater.inflate(R.layout.layout_player_modlue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the same alphabetical order as the fields and reports only the first missing
   * one. If both next_page and tv_set are absent, ivMenu and linOnoff pass, nextPage fails, the
   * break jumps straight to the throw, and the message names nextPage; tvSet is never checked.
   */
  @NonNull
  public static LayoutPlayerModlueBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, used in the exception message
    String missingId;
    missingId: {
      missingId = "ivMenu";
      // Each cast assumes the view class the field declares; a mismatch throws ClassCastException
      // before any null check.
      LinearLayout ivMenu = (LinearLayout) rootView.findViewById(R.id.iv_menu);
      if (ivMenu == null) {
        break missingId;
      }

      missingId = "linOnoff";
      LinearLayout linOnoff = (LinearLayout) rootView.findViewById(R.id.lin_onoff);
      if (linOnoff == null) {
        break missingId;
      }

      missingId = "nextPage";
      TextView nextPage = (TextView) rootView.findViewById(R.id.next_page);
      if (nextPage == null) {
        break missingId;
      }

      missingId = "playStop";
      TextView playStop = (TextView) rootView.findViewById(R.id.play_stop);
      if (playStop == null) {
        break missingId;
      }

      missingId = "prePage";
      TextView prePage = (TextView) rootView.findViewById(R.id.pre_page);
      if (prePage == null) {
        break missingId;
      }

      missingId = "rlDirection";
      // rlDirection being null breaks out here, so none of the later lookups run.
      RelativeLayout rlDirection = (RelativeLayout) rootView.findViewById(R.id.rl_direction);
      if (rlDirection == null) {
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

      missingId = "tvGoAhead";
      TextView tvGoAhead = (TextView) rootView.findViewById(R.id.tv_go_ahead);
      if (tvGoAhead == null) {
        break missingId;
      }

      missingId = "tvGoBack";
      TextView tvGoBack = (TextView) rootView.findViewById(R.id.tv_go_back);
      if (tvGoBack == null) {
        break missingId;
      }

      missingId = "tvSet";
      TextView tvSet = (TextView) rootView.findViewById(R.id.tv_set);
      if (tvSet == null) {
        break missingId;
      }

      missingId = "tvSsd";
      TextView tvSsd = (TextView) rootView.findViewById(R.id.tv_ssd);
      if (tvSsd == null) {
        break missingId;
      }

      missingId = "tvStop";
      TextView tvStop = (TextView) rootView.findViewById(R.id.tv_stop);
      if (tvStop == null) {
        break missingId;
      }

      missingId = "tvVoice";
      TextView tvVoice = (TextView) rootView.findViewById(R.id.tv_voice);
      if (tvVoice == null) {
        break missingId;
      }

      missingId = "tvWord";
      TextView tvWord = (TextView) rootView.findViewById(R.id.tv_word);
      if (tvWord == null) {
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
      // v_ok must be an ImageView, unlike the other v_ views, which may be any View.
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

      // Reached only after all twenty-five references are non-null, which is what lets the fields
      // carry @NonNull.
      return new LayoutPlayerModlueBinding((NestedScrollView) rootView, ivMenu, linOnoff,
          nextPage, playStop, prePage, rlDirection, tvBack, tvCd, tvGoAhead, tvGoBack, tvSet,
          tvSsd, tvStop, tvVoice, tvWord, tvZy, vBottom, vCenter, vLeft, vOk, vRight, vUp,
          voiceLess, voiceMore, voiceUn);
    }
    // Only a break reaches this point, so missingId always holds the name assigned just before the
    // failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
