/*
 * Holds the layout_btn LinearLayout and its one text view, btnSubmit, and follows the same
 * inflate-then-bind path as the other button bindings. Inflate builds the tree, and bind checks
 * the child before the private constructor runs.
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

public final class LayoutBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  private LayoutBtnBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from one, so sizing attributes on the
    // layout's top element are not applied until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBtnBinding bind(@NonNull View rootView) {
    // The name of the view being looked up is kept so a missing one can be reported.
    String missingId;
    missingView: {
      missingId = "btnSubmit";
      TextView btnSubmit = rootView.findViewById(R.id.btnSubmit);
      if (btnSubmit == null) {
        break missingView;
      }

      // The root must be a LinearLayout. If bind is called on another view type, it fails here
      // with ClassCastException, even when that view contains btnSubmit.
      return new LayoutBtnBinding((LinearLayout) rootView, btnSubmit);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
