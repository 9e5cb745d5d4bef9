/*
 * Binds the views of the layout_cloud_stereo_modlue layout to typed fields, so callers can reach
 * them without doing their own lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind looks up eleven child views by id in a fixed order and hands them to the
 * private constructor. bind can also be called directly on a tree inflated elsewhere, and the
 * resulting object holds only view references.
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

public final class LayoutCloudStereoModlueBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to NestedScrollView, so a tree whose root is another
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * channel1 to channel6 map to the ids channel_1 through channel_6. Like every public field here,
   * each is set once and is never null after bind returns.
   */
  @NonNull
  public final TextView channel1;

  @NonNull
  public final TextView channel2;

  @NonNull
  public final TextView channel3;

  @NonNull
  public final TextView channel4;

  @NonNull
  public final TextView channel5;

  @NonNull
  public final TextView channel6;

  @NonNull
  public final LinearLayout linOnoff;

  @NonNull
  public final TextView tvSsd;

  @NonNull
  public final TextView voiceLess;

  @NonNull
  public final TextView voiceMore;

  @NonNull
  public final TextView voiceUn;

  /**
   * Reached only from bind after every lookup has succeeded, so no argument is null when this
   * runs.
   */
  private LayoutCloudStereoModlueBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView channel1, @NonNull TextView channel2, @NonNull TextView channel3,
      @NonNull TextView channel4, @NonNull TextView channel5, @NonNull TextView channel6,
      @NonNull LinearLayout linOnoff, @NonNull TextView tvSsd, @NonNull TextView voiceLess,
      @NonNull TextView voiceMore, @NonNull TextView voiceUn) {
    this.rootView = rootView;
    this.channel1 = channel1;
    this.channel2 = channel2;
    this.channel3 = channel3;
    this.channel4 = channel4;
    this.channel5 = channel5;
    this.channel6 = channel6;
    this.linOnoff = linOnoff;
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

  @NonNull
  public static LayoutCloudStereoModlueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCloudStereoModlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attaching is left to
    // the step below so bind always receives the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.layout_cloud_stereo_modlue, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCloudStereoModlueBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // Each break leaves this block with missingId naming the lookup that failed, skipping the
    // return and landing on the throw.
    missingId: {
      missingId = "channel1";
      // findViewById searches rootView and all of its descendants, so these views may sit at any
      // depth in the layout.
      TextView channel1 = rootView.findViewById(R.id.channel_1);
      if (channel1 == null) {
        break missingId;
      }

      missingId = "channel2";
      TextView channel2 = rootView.findViewById(R.id.channel_2);
      if (channel2 == null) {
        break missingId;
      }

      missingId = "channel3";
      TextView channel3 = rootView.findViewById(R.id.channel_3);
      if (channel3 == null) {
        break missingId;
      }

      missingId = "channel4";
      TextView channel4 = rootView.findViewById(R.id.channel_4);
      if (channel4 == null) {
        break missingId;
      }

      missingId = "channel5";
      TextView channel5 = rootView.findViewById(R.id.channel_5);
      if (channel5 == null) {
        break missingId;
      }

      missingId = "channel6";
      TextView channel6 = rootView.findViewById(R.id.channel_6);
      if (channel6 == null) {
        break missingId;
      }

      missingId = "linOnoff";
      LinearLayout linOnoff = rootView.findViewById(R.id.lin_onoff);
      if (linOnoff == null) {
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

      // The cast assumes the layout's root element is a NestedScrollView. It runs only after all
      // eleven lookups have succeeded.
      return new LayoutCloudStereoModlueBinding((NestedScrollView) rootView, channel1, channel2,
          channel3, channel4, channel5, channel6, linOnoff, tvSsd, voiceLess, voiceMore, voiceUn);
    }
    // The message uses the field name, not the resource name. For example, a layout without tv_ssd
    // yields "Missing required view with ID: tvSsd".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
