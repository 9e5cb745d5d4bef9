/*
 * Wraps the fragment_pm_chart layout, whose only bound child is a ViewPager. Both inflate methods
 * end in bind, which calls the private constructor.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import net.drarerio.app.R;

public final class FragmentPmChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.vp_char_container. bind throws, naming this field, if that id is absent from
   * the inflated tree.
   */
  @NonNull
  public final ViewPager vpCharContainer;

  private FragmentPmChartBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager vpCharContainer) {
    this.rootView = rootView;
    this.vpCharContainer = vpCharContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPmChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPmChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching it, so bind receives the
    // layout's own root. If attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pm_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPmChartBinding bind(@NonNull View rootView) {
    int id;
    String idName;
    // There is only one lookup, so the block can only exit with idName set to vpCharContainer, and
    // the thrown message always names that field.
    missingId: {
      id = R.id.vp_char_container;
      idName = "vpCharContainer";
      ViewPager vpCharContainer = rootView.findViewById(id);
      if (vpCharContainer == null) {
        break missingId;
      }

      return new FragmentPmChartBinding((LinearLayout) rootView, vpCharContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
