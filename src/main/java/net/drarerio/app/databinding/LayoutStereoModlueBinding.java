/*
 * Gives typed access to the views of a layout whose root is a NestedScrollView holding one
 * LinearLayout and eight TextViews. Both inflate methods lead into bind, which resolves every view
 * by id before the private constructor stores them, so a built instance never holds a null view. A
 * layout missing any of the nine views yields a NullPointerException naming the first one in
 * lookup order.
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

public final class LayoutStereoModlueBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it typed as a
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout linOnoff;

  @NonNull
  public final TextView tvBd;

  @NonNull
  public final TextView tvCblSta;

  @NonNull
  public final TextView tvGame;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvSsd;

  /**
   * voiceLess, voiceMore and voiceUn come from ids voice_less, voice_more and voice_un, which
   * LayoutTelModlueBinding also resolves within its own layout.
   */
  @NonNull
  public final TextView voiceLess;

  @NonNull
  public final TextView voiceMore;

  @NonNull
  public final TextView voiceUn;

  private LayoutStereoModlueBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout linOnoff, @NonNull TextView tvBd, @NonNull TextView tvCblSta,
      @NonNull TextView tvGame, @NonNull TextView tvSource, @NonNull TextView tvSsd,
      @NonNull TextView voiceLess, @NonNull TextView voiceMore, @NonNull TextView voiceUn) {
    this.rootView = rootView;
    this.linOnoff = linOnoff;
    this.tvBd = tvBd;
    this.tvCblSta = tvCblSta;
    this.tvGame = tvGame;
    this.tvSource = tvSource;
    this.tvSsd = tvSsd;
    this.voiceLess = voiceLess;
    this.voiceMore = voiceMore;
    this.voiceUn = voiceUn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static LayoutStereoModlueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and then adds the root by hand, so bind always receives the
   * layout's own root. attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static LayoutStereoModlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_stereo_modlue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStereoModlueBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before lookup so a missing one can be reported.
    String missingId;
    // Any null lookup breaks here to the throw; reaching the return means all nine views were
    // found.
    missingId: {
      missingId = "linOnoff";
      LinearLayout linOnoff = rootView.findViewById(R.id.lin_onoff);
      if (linOnoff == null) {
        break missingId;
      }

      missingId = "tvBd";
      TextView tvBd = rootView.findViewById(R.id.tv_bd);
      if (tvBd == null) {
        break missingId;
      }

      missingId = "tvCblSta";
      TextView tvCblSta = rootView.findViewById(R.id.tv_cbl_sta);
      if (tvCblSta == null) {
        break missingId;
      }

      missingId = "tvGame";
      TextView tvGame = rootView.findViewById(R.id.tv_game);
      if (tvGame == null) {
        break missingId;
      }

      missingId = "tvSource";
      TextView tvSource = rootView.findViewById(R.id.tv_source);
      if (tvSource == null) {
        break missingId;
      }

      missingId = "tvSsd";
      TextView tvSsd = rootView.findViewById(R.id.tv_ssd);
      if (tvSsd == null) {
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

      // The root must be a NestedScrollView, or this cast throws ClassCastException.
      return new LayoutStereoModlueBinding((NestedScrollView) rootView, linOnoff, tvBd, tvCblSta,
          tvGame, tvSource, tvSsd, voiceLess, voiceMore, voiceUn);
    }
    // A layout lacking voice_more gives "Missing required view with ID: voiceMore", provided the
    // seven views checked before it exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
