/*
 * Wraps the inflated tab layout, a LinearLayout root holding an indicator View and a content
 * TextView, so callers reach both children through final fields instead of repeated lookups. Both
 * inflate overloads end in bind, which resolves each child by id once and either returns a fully
 * populated instance or throws, so no instance holds a null child.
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

public final class LayoutExtentdTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View layoutExtendTabIndicator;

  @NonNull
  public final TextView layoutExtendTabTvContent;

  /**
   * Private so instances only come from bind, after both arguments have been checked for null.
   */
  private LayoutExtentdTabBinding(@NonNull LinearLayout rootView,
      @NonNull View layoutExtendTabIndicator, @NonNull TextView layoutExtendTabTvContent) {
    this.rootView = rootView;
    this.layoutExtendTabIndicator = layoutExtendTabIndicator;
    this.layoutExtendTabTvContent = layoutExtendTabTvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExtentdTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExtentdTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new LinearLayout rather than parent, which is the
    // view bind needs. The explicit addView handles attaching, so attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_extentd_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExtentdTabBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.layout_extend_tab_indicator;
      missingId = "layoutExtendTabIndicator";
      View layoutExtendTabIndicator = rootView.findViewById(id);
      if (layoutExtendTabIndicator == null) {
        break missingId;
      }

      id = R.id.layout_extend_tab_tv_content;
      missingId = "layoutExtendTabTvContent";
      TextView layoutExtendTabTvContent = rootView.findViewById(id);
      if (layoutExtendTabTvContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new LayoutExtentdTabBinding((LinearLayout) rootView, layoutExtendTabIndicator,
          layoutExtendTabTvContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
