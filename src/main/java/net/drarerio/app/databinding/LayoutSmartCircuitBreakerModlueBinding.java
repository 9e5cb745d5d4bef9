/*
 * Gives typed access to the views of one layout: a NestedScrollView root holding three
 * LinearLayouts and thirteen TextViews. Both inflate methods end in bind, and bind can also be
 * given an existing view tree. bind looks up every view by its resource id and only then builds an
 * instance through the private constructor, so a returned instance never holds a null view. If any
 * view is absent, no instance is made and bind throws instead.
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

public final class LayoutSmartCircuitBreakerModlueBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout linOnoff;

  @NonNull
  public final LinearLayout llLine2;

  @NonNull
  public final LinearLayout llLine3;

  /**
   * The twelve circuit fields map one-to-one to ids tv_circuit_1 through tv_circuit_12, and each
   * field's number matches its id's number.
   */
  @NonNull
  public final TextView tvCircuit1;

  @NonNull
  public final TextView tvCircuit10;

  @NonNull
  public final TextView tvCircuit11;

  @NonNull
  public final TextView tvCircuit12;

  @NonNull
  public final TextView tvCircuit2;

  @NonNull
  public final TextView tvCircuit3;

  @NonNull
  public final TextView tvCircuit4;

  @NonNull
  public final TextView tvCircuit5;

  @NonNull
  public final TextView tvCircuit6;

  @NonNull
  public final TextView tvCircuit7;

  @NonNull
  public final TextView tvCircuit8;

  @NonNull
  public final TextView tvCircuit9;

  @NonNull
  public final TextView tvSsd;

  /**
   * Called only from bind after every lookup has succeeded. Arguments are positional and list
   * tvCircuit10 to tvCircuit12 before tvCircuit2, as bind passes them, so adding a view means
   * changing the fields, this signature and that call together.
   */
  private LayoutSmartCircuitBreakerModlueBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout linOnoff, @NonNull LinearLayout llLine2, @NonNull LinearLayout llLine3,
      @NonNull TextView tvCircuit1, @NonNull TextView tvCircuit10, @NonNull TextView tvCircuit11,
      @NonNull TextView tvCircuit12, @NonNull TextView tvCircuit2, @NonNull TextView tvCircuit3,
      @NonNull TextView tvCircuit4, @NonNull TextView tvCircuit5, @NonNull TextView tvCircuit6,
      @NonNull TextView tvCircuit7, @NonNull TextView tvCircuit8, @NonNull TextView tvCircuit9,
      @NonNull TextView tvSsd) {
    this.rootView = rootView;
    this.linOnoff = linOnoff;
    this.llLine2 = llLine2;
    this.llLine3 = llLine3;
    this.tvCircuit1 = tvCircuit1;
    this.tvCircuit10 = tvCircuit10;
    this.tvCircuit11 = tvCircuit11;
    this.tvCircuit12 = tvCircuit12;
    this.tvCircuit2 = tvCircuit2;
    this.tvCircuit3 = tvCircuit3;
    this.tvCircuit4 = tvCircuit4;
    this.tvCircuit5 = tvCircuit5;
    this.tvCircuit6 = tvCircuit6;
    this.tvCircuit7 = tvCircuit7;
    this.tvCircuit8 = tvCircuit8;
    this.tvCircuit9 = tvCircuit9;
    this.tvSsd = tvSsd;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container, and the caller
   * must add it to a hierarchy itself.
   */
  @NonNull
  public static LayoutSmartCircuitBreakerModlueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can build matching layout params. Attaching is
   * left to addView, so bind receives the inflated root rather than the parent. With
   * attachToParent true, parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static LayoutSmartCircuitBreakerModlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_smart_circuit_breaker_modlue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartCircuitBreakerModlueBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before lookup so a missing one can be reported.
    String missingId;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw with missingId naming that view.
    missingId: {
      missingId = "linOnoff";
      // findViewById searches only rootView and its descendants, so a matching id elsewhere in the
      // window is not found here.
      LinearLayout linOnoff = rootView.findViewById(R.id.lin_onoff);
      if (linOnoff == null) {
        break missingId;
      }

      missingId = "llLine2";
      LinearLayout llLine2 = rootView.findViewById(R.id.ll_line2);
      if (llLine2 == null) {
        break missingId;
      }

      missingId = "llLine3";
      LinearLayout llLine3 = rootView.findViewById(R.id.ll_line3);
      if (llLine3 == null) {
        break missingId;
      }

      missingId = "tvCircuit1";
      TextView tvCircuit1 = rootView.findViewById(R.id.tv_circuit_1);
      if (tvCircuit1 == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so tvCircuit10 is checked before tvCircuit2; if both are
      // absent, only tvCircuit10 is reported.
      missingId = "tvCircuit10";
      TextView tvCircuit10 = rootView.findViewById(R.id.tv_circuit_10);
      if (tvCircuit10 == null) {
        break missingId;
      }

      missingId = "tvCircuit11";
      TextView tvCircuit11 = rootView.findViewById(R.id.tv_circuit_11);
      if (tvCircuit11 == null) {
        break missingId;
      }

      missingId = "tvCircuit12";
      TextView tvCircuit12 = rootView.findViewById(R.id.tv_circuit_12);
      if (tvCircuit12 == null) {
        break missingId;
      }

      missingId = "tvCircuit2";
      TextView tvCircuit2 = rootView.findViewById(R.id.tv_circuit_2);
      if (tvCircuit2 == null) {
        break missingId;
      }

      missingId = "tvCircuit3";
      TextView tvCircuit3 = rootView.findViewById(R.id.tv_circuit_3);
      if (tvCircuit3 == null) {
        break missingId;
      }

      missingId = "tvCircuit4";
      TextView tvCircuit4 = rootView.findViewById(R.id.tv_circuit_4);
      if (tvCircuit4 == null) {
        break missingId;
      }

      missingId = "tvCircuit5";
      TextView tvCircuit5 = rootView.findViewById(R.id.tv_circuit_5);
      if (tvCircuit5 == null) {
        break missingId;
      }

      missingId = "tvCircuit6";
      TextView tvCircuit6 = rootView.findViewById(R.id.tv_circuit_6);
      if (tvCircuit6 == null) {
        break missingId;
      }

      missingId = "tvCircuit7";
      TextView tvCircuit7 = rootView.findViewById(R.id.tv_circuit_7);
      if (tvCircuit7 == null) {
        break missingId;
      }

      missingId = "tvCircuit8";
      TextView tvCircuit8 = rootView.findViewById(R.id.tv_circuit_8);
      if (tvCircuit8 == null) {
        break missingId;
      }

      missingId = "tvCircuit9";
      TextView tvCircuit9 = rootView.findViewById(R.id.tv_circuit_9);
      if (tvCircuit9 == null) {
        break missingId;
      }

      missingId = "tvSsd";
      TextView tvSsd = rootView.findViewById(R.id.tv_ssd);
      if (tvSsd == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; any other root type throws
      // ClassCastException even though every child was found.
      return new LayoutSmartCircuitBreakerModlueBinding((NestedScrollView) rootView, linOnoff,
          llLine2, llLine3, tvCircuit1, tvCircuit10, tvCircuit11, tvCircuit12, tvCircuit2,
          tvCircuit3, tvCircuit4, tvCircuit5, tvCircuit6, tvCircuit7, tvCircuit8, tvCircuit9,
          tvSsd);
    }
    // Reports the field name, not the resource id name: a missing tv_circuit_5 yields "Missing
    // required view with ID: tvCircuit5".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
