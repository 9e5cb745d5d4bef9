/*
 * Binds the activity_havc layout: under a LinearLayout root it finds an ImageView, a
 * NoScrollViewPager, a TextView, a TabLayout and a Toolbar by id. Both inflate overloads produce
 * the root and pass it to bind. bind checks the five views in field order and builds the instance
 * through the private constructor only after all of them are found. Otherwise it throws a
 * NullPointerException naming the first missing field.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import net.drarerio.app.R;
import net.drarerio.app.widget.NoScrollViewPager;

public final class ActivityHavcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnLeft;

  /**
   * The field names are camel case while their ids use underscores (havc_pager, havc_region,
   * havc_tab). Missing-view messages use the field names.
   */
  @NonNull
  public final NoScrollViewPager havcPager;

  @NonNull
  public final TextView havcRegion;

  @NonNull
  public final TabLayout havcTab;

  @NonNull
  public final Toolbar toolbar;

  private ActivityHavcBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnLeft,
      @NonNull NoScrollViewPager havcPager, @NonNull TextView havcRegion,
      @NonNull TabLayout havcTab, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.havcPager = havcPager;
    this.havcRegion = havcRegion;
    this.havcTab = havcTab;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHavcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no LayoutParams yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHavcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that the returned view is the layout root for bind. attachToParent
    // true then calls addView on parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_havc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHavcBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "btnLeft";
      ImageView btnLeft = rootView.findViewById(R.id.btnLeft);
      if (btnLeft == null) {
        break missingId;
      }

      missingId = "havcPager";
      NoScrollViewPager havcPager = rootView.findViewById(R.id.havc_pager);
      if (havcPager == null) {
        break missingId;
      }

      missingId = "havcRegion";
      TextView havcRegion = rootView.findViewById(R.id.havc_region);
      if (havcRegion == null) {
        break missingId;
      }

      missingId = "havcTab";
      TabLayout havcTab = rootView.findViewById(R.id.havc_tab);
      if (havcTab == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityHavcBinding((LinearLayout) rootView, btnLeft, havcPager, havcRegion,
          havcTab, toolbar);
    }
    // If havcTab is absent, the lookups for btnLeft, havcPager and havcRegion succeed, toolbar is
    // never checked, and the message ends in "havcTab".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
