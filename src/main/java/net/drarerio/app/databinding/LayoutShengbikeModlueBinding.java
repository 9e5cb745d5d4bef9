/*
 * Inflates layout_shengbike_modlue, whose top view is a ConstraintLayout, and binds seventeen of
 * its descendants into final fields: eight ImageViews, six TextViews, one SeekBar and two
 * LinearLayouts. The inflate overloads build the layout detached, add it to a parent only when
 * asked, and pass the new root to bind. bind can also be called directly on an already inflated
 * view. A binding cannot change once built, so it holds the views found at bind time.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

/**
 * View Binding class for the layout {@code layout_shengbike_modlue}.
 */
public final class LayoutShengbikeModlueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout  rootView;


  /**
   * Field types follow the lookups in bind. A view with the right ID but a different class fails
   * there with ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public final ImageView bgmAllCycle;

  @NonNull
  public final TextView bgmLocalAudio;

  @NonNull
  public final TextView bgmLocalMusic;

  @NonNull
  public final ImageView bgmNextBtn;

  @NonNull
  public final ImageView bgmPlayPauseBtn;

  @NonNull
  public final ImageView bgmPrevBtn;

  @NonNull
  public final ImageView bgmRandomPlay;

  @NonNull
  public final TextView bgmRegion;

  @NonNull
  public final ImageView bgmSingleCycle;

  @NonNull
  public final ImageView bgmTurnOn;

  /**
   * Typed as SeekBar, so callers reach SeekBar methods such as setProgress without a cast.
   */
  @NonNull
  public final SeekBar bgmVolumeValue;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final TextView llAllCycleTitle;

  @NonNull
  public final TextView llRandomPlayTitle;

  @NonNull
  public final TextView llSingleCycleTitle;

  @NonNull
  public final LinearLayout playCtrl1;

  @NonNull
  public final LinearLayout playCtrl2;

  /**
   * Private, so instances come only from bind. Parameters arrive in field declaration order, and
   * many share a type, so reordering them without reordering the call in bind would still compile
   * but swap views.
   */
  private LayoutShengbikeModlueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgmAllCycle, @NonNull TextView bgmLocalAudio,
      @NonNull TextView bgmLocalMusic, @NonNull ImageView bgmNextBtn,
      @NonNull ImageView bgmPlayPauseBtn, @NonNull ImageView bgmPrevBtn,
      @NonNull ImageView bgmRandomPlay, @NonNull TextView bgmRegion,
      @NonNull ImageView bgmSingleCycle, @NonNull ImageView bgmTurnOn,
      @NonNull SeekBar bgmVolumeValue, @NonNull ImageView ivSound,
      @NonNull TextView llAllCycleTitle, @NonNull TextView llRandomPlayTitle,
      @NonNull TextView llSingleCycleTitle, @NonNull LinearLayout playCtrl1,
      @NonNull LinearLayout playCtrl2) {
    this.rootView = rootView;
    this.bgmAllCycle = bgmAllCycle;
    this.bgmLocalAudio = bgmLocalAudio;
    this.bgmLocalMusic = bgmLocalMusic;
    this.bgmNextBtn = bgmNextBtn;
    this.bgmPlayPauseBtn = bgmPlayPauseBtn;
    this.bgmPrevBtn = bgmPrevBtn;
    this.bgmRandomPlay = bgmRandomPlay;
    this.bgmRegion = bgmRegion;
    this.bgmSingleCycle = bgmSingleCycle;
    this.bgmTurnOn = bgmTurnOn;
    this.bgmVolumeValue = bgmVolumeValue;
    this.ivSound = ivSound;
    this.llAllCycleTitle = llAllCycleTitle;
    this.llRandomPlayTitle = llRandomPlayTitle;
    this.llSingleCycleTitle = llSingleCycleTitle;
    this.playCtrl1 = playCtrl1;
    this.playCtrl2 = playCtrl2;

  }

  /**
   * Returns the ConstraintLayout itself, a narrower type than the View declared by ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShengbikeModlueBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout parameters for the root and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShengbikeModlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false lets parent build layout parameters for the
    // root, while the addView below controls attachment. If attachToParent is true and parent is
    // null, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_shengbike_modlue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShengbikeModlueBinding bind(@NonNull View rootView) {
    // On a missing view, the name of its field is reported.
    int id;
    String missingId;
    // Lookups run in field order and stop at the first null. For example, if bgm_next_btn is
    // absent, bgmAllCycle, bgmLocalAudio and bgmLocalMusic are found, the exception names
    // bgmNextBtn, and the thirteen later lookups never run.
    missingId: {
      id = R.id.bgm_all_cycle;
      ImageView bgmAllCycle = rootView.findViewById(id);
      if (bgmAllCycle == null) {
        missingId = "bgmAllCycle";
        break missingId;
      }

      id = R.id.bgm_local_audio;
      TextView bgmLocalAudio = rootView.findViewById(id);
      if (bgmLocalAudio == null) {
        missingId = "bgmLocalAudio";
        break missingId;
      }

      id = R.id.bgm_local_music;
      TextView bgmLocalMusic = rootView.findViewById(id);
      if (bgmLocalMusic == null) {
        missingId = "bgmLocalMusic";
        break missingId;
      }

      id = R.id.bgm_next_btn;
      ImageView bgmNextBtn = rootView.findViewById(id);
      if (bgmNextBtn == null) {
        missingId = "bgmNextBtn";
        break missingId;
      }

      id = R.id.bgm_play_pause_btn;
      ImageView bgmPlayPauseBtn = rootView.findViewById(id);
      if (bgmPlayPauseBtn == null) {
        missingId = "bgmPlayPauseBtn";
        break missingId;
      }

      id = R.id.bgm_prev_btn;
      ImageView bgmPrevBtn = rootView.findViewById(id);
      if (bgmPrevBtn == null) {
        missingId = "bgmPrevBtn";
        break missingId;
      }

      id = R.id.bgm_random_play;
      ImageView bgmRandomPlay = rootView.findViewById(id);
      if (bgmRandomPlay == null) {
        missingId = "bgmRandomPlay";
        break missingId;
      }

      id = R.id.bgm_region;
      TextView bgmRegion = rootView.findViewById(id);
      if (bgmRegion == null) {
        missingId = "bgmRegion";
        break missingId;
      }

      id = R.id.bgm_single_cycle;
      ImageView bgmSingleCycle = rootView.findViewById(id);
      if (bgmSingleCycle == null) {
        missingId = "bgmSingleCycle";
        break missingId;
      }

      id = R.id.bgm_turn_on;
      ImageView bgmTurnOn = rootView.findViewById(id);
      if (bgmTurnOn == null) {
        missingId = "bgmTurnOn";
        break missingId;
      }

      id = R.id.bgm_volume_value;
      SeekBar bgmVolumeValue = rootView.findViewById(id);
      if (bgmVolumeValue == null) {
        missingId = "bgmVolumeValue";
        break missingId;
      }

      id = R.id.iv_sound;
      ImageView ivSound = rootView.findViewById(id);
      if (ivSound == null) {
        missingId = "ivSound";
        break missingId;
      }

      id = R.id.ll_all_cycle_title;
      TextView llAllCycleTitle = rootView.findViewById(id);
      if (llAllCycleTitle == null) {
        missingId = "llAllCycleTitle";
        break missingId;
      }

      id = R.id.ll_random_play_title;
      TextView llRandomPlayTitle = rootView.findViewById(id);
      if (llRandomPlayTitle == null) {
        missingId = "llRandomPlayTitle";
        break missingId;
      }

      id = R.id.ll_single_cycle_title;
      TextView llSingleCycleTitle = rootView.findViewById(id);
      if (llSingleCycleTitle == null) {
        missingId = "llSingleCycleTitle";
        break missingId;
      }

      // The two LinearLayouts are checked last, so either is reported only after all fifteen
      // earlier views were found.
      id = R.id.play_ctrl_1;
      LinearLayout playCtrl1 = rootView.findViewById(id);
      if (playCtrl1 == null) {
        missingId = "playCtrl1";
        break missingId;
      }

      id = R.id.play_ctrl_2;
      LinearLayout playCtrl2 = rootView.findViewById(id);
      if (playCtrl2 == null) {
        missingId = "playCtrl2";
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; a different top view passes
      // every lookup and then throws ClassCastException.
      return new LayoutShengbikeModlueBinding((ConstraintLayout) rootView, bgmAllCycle,
          bgmLocalAudio, bgmLocalMusic, bgmNextBtn, bgmPlayPauseBtn, bgmPrevBtn, bgmRandomPlay,
          bgmRegion, bgmSingleCycle, bgmTurnOn, bgmVolumeValue, ivSound, llAllCycleTitle,
          llRandomPlayTitle, llSingleCycleTitle, playCtrl1, playCtrl2);
    }
    // Reached only through a break, with missingId set by the branch that broke out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
