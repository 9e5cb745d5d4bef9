/*
 * Binds the views of the layout_customiz_modlue layout to typed final fields, so callers reach
 * each control without doing their own lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind can also be called directly on a tree inflated elsewhere. It finds
 * every required child by id in a fixed order and passes them all to the private constructor. The
 * root must be a NestedScrollView and all forty-six children must be present, or bind throws
 * before any instance exists. The fields are set once, so a binding stays tied to the one tree it
 * was built from.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

/**
 * Instances come only from bind, because the constructor is private; inflate reaches it through
 * bind as well.
 */
public final class LayoutCustomizModlueBinding implements ViewBinding {
  /**
   * The outermost view, returned by getRoot. bind fills it by casting its parameter to
   * NestedScrollView, so a root of any other type never produces a binding.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Like every public field below, this is set once by the constructor from a lookup in bind that
   * would have thrown if the view were missing, so it stays non-null for the binding's lifetime.
   */
  @NonNull
  public final TextView channelAdd;

  @NonNull
  public final TextView channelLess;

  @NonNull
  public final TextView cycleAll;

  @NonNull
  public final TextView cycleRandom;

  @NonNull
  public final TextView cycleSingle;

  @NonNull
  public final LinearLayout ivCycle;

  @NonNull
  public final LinearLayout ivMenu;

  @NonNull
  public final LinearLayout ivSource;

  @NonNull
  public final LinearLayout linOnoff;

  @NonNull
  public final LinearLayout llChannel;

  @NonNull
  public final LinearLayout llChannelLine1;

  @NonNull
  public final LinearLayout llChannelLine2;

  @NonNull
  public final LinearLayout llChannelLine3;

  /**
   * Typed as GridView, unlike the LinearLayout fields that share its prefix, so the layout element
   * with id ll_container must be a GridView or a subclass for bind to succeed.
   */
  @NonNull
  public final GridView llContainer;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final TextView musicBluetooth;

  @NonNull
  public final TextView musicClod;

  @NonNull
  public final TextView musicLocal;

  @NonNull
  public final TextView pause;

  @NonNull
  public final TextView play;

  @NonNull
  public final RelativeLayout rlDirection;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCd;

  /**
   * tvChannel0 through tvChannel9 are ten separate fields, not an array, so code that handles them
   * as a group must name each one.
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
  public final TextView tvChannelBehand;

  @NonNull
  public final TextView tvChannelForward;

  @NonNull
  public final TextView tvSsd;

  @NonNull
  public final TextView tvZy;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vCenter;

  @NonNull
  public final View vLeft;

  /**
   * Typed as ImageView, while the other v-prefixed fields are plain View, so the element with id
   * v_ok must be an ImageView or a subclass.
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
   * Stores each argument unchanged and does no null checks of its own; the non-null guarantee
   * comes from bind, which calls this only after every lookup has succeeded. Adding a view to the
   * layout means adding a field, a parameter here and a lookup in bind, with bind's argument
   * placed in the same position as the new parameter.
   */
  private LayoutCustomizModlueBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView channelAdd, @NonNull TextView channelLess, @NonNull TextView cycleAll,
      @NonNull TextView cycleRandom, @NonNull TextView cycleSingle,
      @NonNull LinearLayout ivCycle, @NonNull LinearLayout ivMenu, @NonNull LinearLayout ivSource,
      @NonNull LinearLayout linOnoff, @NonNull LinearLayout llChannel,
      @NonNull LinearLayout llChannelLine1, @NonNull LinearLayout llChannelLine2,
      @NonNull LinearLayout llChannelLine3, @NonNull GridView llContainer,
      @NonNull LinearLayout llPlay, @NonNull TextView musicBluetooth, @NonNull TextView musicClod,
      @NonNull TextView musicLocal, @NonNull TextView pause, @NonNull TextView play,
      @NonNull RelativeLayout rlDirection, @NonNull TextView tvBack, @NonNull TextView tvCd,
      @NonNull TextView tvChannel0, @NonNull TextView tvChannel1, @NonNull TextView tvChannel2,
      @NonNull TextView tvChannel3, @NonNull TextView tvChannel4, @NonNull TextView tvChannel5,
      @NonNull TextView tvChannel6, @NonNull TextView tvChannel7, @NonNull TextView tvChannel8,
      @NonNull TextView tvChannel9, @NonNull TextView tvChannelBehand,
      @NonNull TextView tvChannelForward, @NonNull TextView tvSsd, @NonNull TextView tvZy,
      @NonNull View vBottom, @NonNull View vCenter, @NonNull View vLeft, @NonNull ImageView vOk,
      @NonNull View vRight, @NonNull View vUp, @NonNull TextView voiceLess,
      @NonNull TextView voiceMore, @NonNull TextView voiceUn) {
    this.rootView = rootView;
    this.channelAdd = channelAdd;
    this.channelLess = channelLess;
    this.cycleAll = cycleAll;
    this.cycleRandom = cycleRandom;
    this.cycleSingle = cycleSingle;
    this.ivCycle = ivCycle;
    this.ivMenu = ivMenu;
    this.ivSource = ivSource;
    this.linOnoff = linOnoff;
    this.llChannel = llChannel;
    this.llChannelLine1 = llChannelLine1;
    this.llChannelLine2 = llChannelLine2;
    this.llChannelLine3 = llChannelLine3;
    this.llContainer = llContainer;
    this.llPlay = llPlay;
    this.musicBluetooth = musicBluetooth;
    this.musicClod = musicClod;
    this.musicLocal = musicLocal;
    this.pause = pause;
    this.play = play;
    this.rlDirection = rlDirection;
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
    this.tvChannelBehand = tvChannelBehand;
    this.tvChannelForward = tvChannelForward;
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
  public static LayoutCustomizModlueBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot() to a container
    // itself. Without a parent, the inflater creates no layout params from the root element's
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomizModlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so the inflater still uses parent to build
    // layout params for the root without adding it. Attaching here would make inflate return the
    // parent instead of the new root; the explicit addView below attaches it, and bind receives
    // the inflated root.
    View root = inflater.inflate(R.layout.layout_customiz_modlue, parent, false);
    // When attachToParent is true, parent must be non-null, because it is used here without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id in rootView's tree, which includes rootView itself and all its
   * descendants, in field order; the first id that resolves to null ends the search. Example:
   * channel_add and channel_less are found but cycle_all is not. viewName is then "cycleAll" at
   * the break, the call throws with message Missing required view with ID: cycleAll, and the later
   * views are never checked.
   */
  @NonNull
  public static LayoutCustomizModlueBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name of the view, so a missing one can be reported.
    int id;
    String viewName;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // throw. The block can only finish by returning, so the throw is reached only through a break.
    // viewName is assigned before every lookup, which keeps it definitely assigned at each break.
    missingId: {
      id = R.id.channel_add;
      viewName = "channelAdd";
      // findViewById is generic, so the result is cast to TextView on assignment. A view with this
      // id but an incompatible type throws ClassCastException here rather than being reported as
      // missing.
      TextView channelAdd = rootView.findViewById(id);
      if (channelAdd == null) {
        break missingId;
      }

      id = R.id.channel_less;
      viewName = "channelLess";
      TextView channelLess = rootView.findViewById(id);
      if (channelLess == null) {
        break missingId;
      }

      id = R.id.cycle_all;
      viewName = "cycleAll";
      TextView cycleAll = rootView.findViewById(id);
      if (cycleAll == null) {
        break missingId;
      }

      id = R.id.cycle_random;
      viewName = "cycleRandom";
      TextView cycleRandom = rootView.findViewById(id);
      if (cycleRandom == null) {
        break missingId;
      }

      id = R.id.cycle_single;
      viewName = "cycleSingle";
      TextView cycleSingle = rootView.findViewById(id);
      if (cycleSingle == null) {
        break missingId;
      }

      id = R.id.iv_cycle;
      viewName = "ivCycle";
      LinearLayout ivCycle = rootView.findViewById(id);
      if (ivCycle == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      viewName = "ivMenu";
      LinearLayout ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_source;
      viewName = "ivSource";
      LinearLayout ivSource = rootView.findViewById(id);
      if (ivSource == null) {
        break missingId;
      }

      id = R.id.lin_onoff;
      viewName = "linOnoff";
      LinearLayout linOnoff = rootView.findViewById(id);
      if (linOnoff == null) {
        break missingId;
      }

      id = R.id.ll_channel;
      viewName = "llChannel";
      LinearLayout llChannel = rootView.findViewById(id);
      if (llChannel == null) {
        break missingId;
      }

      id = R.id.ll_channel_line1;
      viewName = "llChannelLine1";
      LinearLayout llChannelLine1 = rootView.findViewById(id);
      if (llChannelLine1 == null) {
        break missingId;
      }

      id = R.id.ll_channel_line2;
      viewName = "llChannelLine2";
      LinearLayout llChannelLine2 = rootView.findViewById(id);
      if (llChannelLine2 == null) {
        break missingId;
      }

      id = R.id.ll_channel_line3;
      viewName = "llChannelLine3";
      LinearLayout llChannelLine3 = rootView.findViewById(id);
      if (llChannelLine3 == null) {
        break missingId;
      }

      id = R.id.ll_container;
      viewName = "llContainer";
      GridView llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_play;
      viewName = "llPlay";
      LinearLayout llPlay = rootView.findViewById(id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.music_bluetooth;
      viewName = "musicBluetooth";
      TextView musicBluetooth = rootView.findViewById(id);
      if (musicBluetooth == null) {
        break missingId;
      }

      id = R.id.music_clod;
      viewName = "musicClod";
      TextView musicClod = rootView.findViewById(id);
      if (musicClod == null) {
        break missingId;
      }

      id = R.id.music_local;
      viewName = "musicLocal";
      TextView musicLocal = rootView.findViewById(id);
      if (musicLocal == null) {
        break missingId;
      }

      id = R.id.pause;
      viewName = "pause";
      TextView pause = rootView.findViewById(id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.play;
      viewName = "play";
      TextView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.rl_direction;
      viewName = "rlDirection";
      RelativeLayout rlDirection = rootView.findViewById(id);
      if (rlDirection == null) {
        break missingId;
      }

      id = R.id.tv_back;
      viewName = "tvBack";
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_cd;
      viewName = "tvCd";
      TextView tvCd = rootView.findViewById(id);
      if (tvCd == null) {
        break missingId;
      }

      // The ten channel lookups run one by one from tv_channel_0 to tv_channel_9, so a missing one
      // is named individually, for example tvChannel4.
      id = R.id.tv_channel_0;
      viewName = "tvChannel0";
      TextView tvChannel0 = rootView.findViewById(id);
      if (tvChannel0 == null) {
        break missingId;
      }

      id = R.id.tv_channel_1;
      viewName = "tvChannel1";
      TextView tvChannel1 = rootView.findViewById(id);
      if (tvChannel1 == null) {
        break missingId;
      }

      id = R.id.tv_channel_2;
      viewName = "tvChannel2";
      TextView tvChannel2 = rootView.findViewById(id);
      if (tvChannel2 == null) {
        break missingId;
      }

      id = R.id.tv_channel_3;
      viewName = "tvChannel3";
      TextView tvChannel3 = rootView.findViewById(id);
      if (tvChannel3 == null) {
        break missingId;
      }

      id = R.id.tv_channel_4;
      viewName = "tvChannel4";
      TextView tvChannel4 = rootView.findViewById(id);
      if (tvChannel4 == null) {
        break missingId;
      }

      id = R.id.tv_channel_5;
      viewName = "tvChannel5";
      TextView tvChannel5 = rootView.findViewById(id);
      if (tvChannel5 == null) {
        break missingId;
      }

      id = R.id.tv_channel_6;
      viewName = "tvChannel6";
      TextView tvChannel6 = rootView.findViewById(id);
      if (tvChannel6 == null) {
        break missingId;
      }

      id = R.id.tv_channel_7;
      viewName = "tvChannel7";
      TextView tvChannel7 = rootView.findViewById(id);
      if (tvChannel7 == null) {
        break missingId;
      }

      id = R.id.tv_channel_8;
      viewName = "tvChannel8";
      TextView tvChannel8 = rootView.findViewById(id);
      if (tvChannel8 == null) {
        break missingId;
      }

      id = R.id.tv_channel_9;
      viewName = "tvChannel9";
      TextView tvChannel9 = rootView.findViewById(id);
      if (tvChannel9 == null) {
        break missingId;
      }

      id = R.id.tv_channel_behand;
      viewName = "tvChannelBehand";
      TextView tvChannelBehand = rootView.findViewById(id);
      if (tvChannelBehand == null) {
        break missingId;
      }

      id = R.id.tv_channel_forward;
      viewName = "tvChannelForward";
      TextView tvChannelForward = rootView.findViewById(id);
      if (tvChannelForward == null) {
        break missingId;
      }

      id = R.id.tv_ssd;
      viewName = "tvSsd";
      TextView tvSsd = rootView.findViewById(id);
      if (tvSsd == null) {
        break missingId;
      }

      id = R.id.tv_zy;
      viewName = "tvZy";
      TextView tvZy = rootView.findViewById(id);
      if (tvZy == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      viewName = "vBottom";
      View vBottom = rootView.findViewById(id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_center;
      viewName = "vCenter";
      View vCenter = rootView.findViewById(id);
      if (vCenter == null) {
        break missingId;
      }

      id = R.id.v_left;
      viewName = "vLeft";
      View vLeft = rootView.findViewById(id);
      if (vLeft == null) {
        break missingId;
      }

      id = R.id.v_ok;
      viewName = "vOk";
      ImageView vOk = rootView.findViewById(id);
      if (vOk == null) {
        break missingId;
      }

      id = R.id.v_right;
      viewName = "vRight";
      View vRight = rootView.findViewById(id);
      if (vRight == null) {
        break missingId;
      }

      id = R.id.v_up;
      viewName = "vUp";
      View vUp = rootView.findViewById(id);
      if (vUp == null) {
        break missingId;
      }

      id = R.id.voice_less;
      viewName = "voiceLess";
      TextView voiceLess = rootView.findViewById(id);
      if (voiceLess == null) {
        break missingId;
      }

      id = R.id.voice_more;
      viewName = "voiceMore";
      TextView voiceMore = rootView.findViewById(id);
      if (voiceMore == null) {
        break missingId;
      }

      id = R.id.voice_un;
      viewName = "voiceUn";
      TextView voiceUn = rootView.findViewById(id);
      if (voiceUn == null) {
        break missingId;
      }

      // The cast requires bind's argument to be a NestedScrollView; any other root fails here with
      // ClassCastException, after all lookups have passed. Arguments must follow the constructor's
      // parameter order. Many of them share the type TextView, so two swapped arguments would
      // still compile and bind the wrong views.
      return new LayoutCustomizModlueBinding((NestedScrollView) rootView, channelAdd, channelLess,
          cycleAll, cycleRandom, cycleSingle, ivCycle, ivMenu, ivSource, linOnoff, llChannel,
          llChannelLine1, llChannelLine2, llChannelLine3, llContainer, llPlay, musicBluetooth,
          musicClod, musicLocal, pause, play, rlDirection, tvBack, tvCd, tvChannel0, tvChannel1,
          tvChannel2, tvChannel3, tvChannel4, tvChannel5, tvChannel6, tvChannel7, tvChannel8,
          tvChannel9, tvChannelBehand, tvChannelForward, tvSsd, tvZy, vBottom, vCenter, vLeft, vOk,
          vRight, vUp, voiceLess, voiceMore, voiceUn);
    }
    // Reached only through a break. concat appends the binding name recorded just before the
    // failed lookup, not the resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(viewName));
  }
}
