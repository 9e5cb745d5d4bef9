/*
 * Wraps the activity_home_navigation layout as typed final fields: a LinearLayout root holding two
 * FrameLayouts and a RadioGroup with four RadioButtons. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up each child by id, stops at the first one that is absent, and
 * calls the private constructor only when all are found, so a returned binding has no null fields.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class ActivityHomeNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomVG;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RadioGroup mainTabGroup;

  @NonNull
  public final RadioButton tabHome;

  @NonNull
  public final RadioButton tabScene;

  @NonNull
  public final RadioButton tabSecurity;

  @NonNull
  public final RadioButton tabSetting;

  /**
   * Only bind calls this, after every lookup has succeeded, so the references are stored without
   * being checked again.
   */
  private ActivityHomeNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomVG, @NonNull FrameLayout frameLayout,
      @NonNull RadioGroup mainTabGroup, @NonNull RadioButton tabHome,
      @NonNull RadioButton tabScene, @NonNull RadioButton tabSecurity,
      @NonNull RadioButton tabSetting) {
    this.rootView = rootView;
    this.bottomVG = bottomVG;
    this.frameLayout = frameLayout;
    this.mainTabGroup = mainTabGroup;
    this.tabHome = tabHome;
    this.tabScene = tabScene;
    this.tabSecurity = tabSecurity;
    this.tabSetting = tabSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater, so the root's layout parameters are resolved against
    // it, but attaching is forced off here. Any attaching is done by the explicit addView below,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeNavigationBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    missingId: {
      missingId = "bottomVG";
      // findViewById matches rootView itself as well as every descendant, so any view in the tree
      // with this id passes the check.
      FrameLayout bottomVG = rootView.findViewById(R.id.bottomVG);
      if (bottomVG == null) {
        break missingId;
      }

      missingId = "frameLayout";
      // Error messages use the field name, not the resource name, so an absent R.id.frame_layout
      // is reported as "frameLayout".
      FrameLayout frameLayout = rootView.findViewById(R.id.frame_layout);
      if (frameLayout == null) {
        break missingId;
      }

      missingId = "mainTabGroup";
      RadioGroup mainTabGroup = rootView.findViewById(R.id.mainTabGroup);
      if (mainTabGroup == null) {
        break missingId;
      }

      missingId = "tabHome";
      RadioButton tabHome = rootView.findViewById(R.id.tabHome);
      if (tabHome == null) {
        break missingId;
      }

      missingId = "tabScene";
      RadioButton tabScene = rootView.findViewById(R.id.tabScene);
      if (tabScene == null) {
        break missingId;
      }

      missingId = "tabSecurity";
      RadioButton tabSecurity = rootView.findViewById(R.id.tabSecurity);
      if (tabSecurity == null) {
        break missingId;
      }

      missingId = "tabSetting";
      RadioButton tabSetting = rootView.findViewById(R.id.tabSetting);
      if (tabSetting == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a LinearLayout
      // throws ClassCastException here even though every child was found.
      return new ActivityHomeNavigationBinding((LinearLayout) rootView, bottomVG, frameLayout,
          mainTabGroup, tabHome, tabScene, tabSecurity, tabSetting);
    }
    // Reached only through a break. If tabScene is absent, the three earlier lookups pass,
    // tabSecurity and tabSetting are never searched, and the message ends in "tabScene".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
