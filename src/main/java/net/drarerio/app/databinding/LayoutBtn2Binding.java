/*
 * Binds the layout_btn2 layout, a LinearLayout with two text views, btnCancl and btnSubmit, to
 * typed fields. Inflate builds the tree and passes the root to bind, which finds both children by
 * ID before building the instance, so a binding is never returned with either of them absent.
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

public final class LayoutBtn2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancl;

  @NonNull
  public final TextView btnSubmit;

  private LayoutBtn2Binding(@NonNull LinearLayout rootView, @NonNull TextView btnCancl,
      @NonNull TextView btnSubmit) {
    this.rootView = rootView;
    this.btnCancl = btnCancl;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBtn2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBtn2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params. attachToParent true needs a non-null
    // parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_btn2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBtn2Binding bind(@NonNull View rootView) {
    // The name of the view being looked up is kept so a missing one can be reported.
    String missingId;
    // btnCancl is looked up first, so if both IDs are absent the exception names btnCancl.
    missingView: {
      missingId = "btnCancl";
      TextView btnCancl = rootView.findViewById(R.id.btnCancl);
      if (btnCancl == null) {
        break missingView;
      }

      missingId = "btnSubmit";
      TextView btnSubmit = rootView.findViewById(R.id.btnSubmit);
      if (btnSubmit == null) {
        break missingView;
      }

      // Throws ClassCastException if the layout's top view is not a LinearLayout.
      return new LayoutBtn2Binding((LinearLayout) rootView, btnCancl, btnSubmit);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
