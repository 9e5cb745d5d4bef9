/*
 * Binds the layout_cloud_sequencer_modlue layout, a NestedScrollView holding a GridView named
 * llContainer and a text view, tvSsd. Inflate passes the new tree to bind, which resolves both IDs
 * and throws naming the first absent one.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class LayoutCloudSequencerModlueBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A GridView despite the ll prefix. As an AdapterView it shows its items through an adapter, and
   * calling addView on it throws UnsupportedOperationException.
   */
  @NonNull
  public final GridView llContainer;

  @NonNull
  public final TextView tvSsd;

  private LayoutCloudSequencerModlueBinding(@NonNull NestedScrollView rootView,
      @NonNull GridView llContainer, @NonNull TextView tvSsd) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvSsd = tvSsd;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCloudSequencerModlueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCloudSequencerModlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true and a null parent,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_cloud_sequencer_modlue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCloudSequencerModlueBinding bind(@NonNull View rootView) {
    // The name of the view being looked up is kept so a missing one can be reported.
    String missingId;
    missingView: {
      missingId = "llContainer";
      GridView llContainer = rootView.findViewById(R.id.ll_container);
      if (llContainer == null) {
        break missingView;
      }

      missingId = "tvSsd";
      TextView tvSsd = rootView.findViewById(R.id.tv_ssd);
      if (tvSsd == null) {
        break missingView;
      }

      // Both views have been found by this point, but the cast still fails with ClassCastException
      // if the layout's top view is not a NestedScrollView.
      return new LayoutCloudSequencerModlueBinding((NestedScrollView) rootView, llContainer, tvSsd);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
