/*
 * Binds the layout_btn3 layout, a LinearLayout with a single text view btnSubmit, to a typed
 * field. Both inflate overloads end in bind, which throws a NullPointerException naming btnSubmit
 * if that ID is absent from the inflated tree.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class LayoutBtn3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  private LayoutBtn3Binding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBtn3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBtn3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView, since the inflater itself is never
    // asked to attach.
    View root = inflater.inflate(R.layout.layout_btn3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBtn3Binding bind(@NonNull View rootView) {
    // The name of the view being looked up is kept so a missing one can be reported.
    String missingId;
    missingView: {
      missingId = "btnSubmit";
      // findViewById searches only rootView and its descendants. The btnSubmit ID, shared with the
      // other button layouts, therefore resolves to this layout's own view.
      TextView btnSubmit = rootView.findViewById(R.id.btnSubmit);
      if (btnSubmit == null) {
        break missingView;
      }

      return new LayoutBtn3Binding((LinearLayout) rootView, btnSubmit);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
