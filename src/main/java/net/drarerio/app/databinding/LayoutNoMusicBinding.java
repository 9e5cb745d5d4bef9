/*
 * Wraps the layout_no_music layout as a binding that exposes only its root LinearLayout, with both
 * inflate overloads ending in bind.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class LayoutNoMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutNoMusicBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root, not parent; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_no_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoMusicBinding bind(@NonNull View rootView) {
    // bind does no child lookups, so this explicit check is its only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutNoMusicBinding((LinearLayout) rootView);
  }
}
