/*
 * Binds the activity_select_scene layout, a LinearLayout holding a TabLayout and a ViewPager2.
 * bind finds both by ID and returns a binding holding them, or throws a NullPointerException
 * naming the first one that is missing.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import net.drarerio.app.R;

public final class ActivitySelectSceneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The TabLayout found under R.id.drarerio_tab; the field name is the camel-case form of that ID
   * and is the name used in the error message.
   */
  @NonNull
  public final TabLayout drarerioTab;

  @NonNull
  public final ViewPager2 vpPage;

  private ActivitySelectSceneBinding(@NonNull LinearLayout rootView, @NonNull TabLayout drarerioTab,
      @NonNull ViewPager2 vpPage) {
    this.rootView = rootView;
    this.drarerioTab = drarerioTab;
    this.vpPage = vpPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here. The view is attached by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSceneBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String name;
    // drarerioTab is checked before vpPage. If both are missing, only "drarerioTab" is reported.
    missingId: {
      id = R.id.drarerio_tab;
      name = "drarerioTab";
      TabLayout drarerioTab = rootView.findViewById(id);
      if (drarerioTab == null) {
        break missingId;
      }

      id = R.id.vp_page;
      name = "vpPage";
      ViewPager2 vpPage = rootView.findViewById(id);
      if (vpPage == null) {
        break missingId;
      }

      // If the layout root is not a LinearLayout, this cast fails with a ClassCastException, even
      // after both lookups have succeeded.
      return new ActivitySelectSceneBinding((LinearLayout) rootView, drarerioTab, vpPage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
