/*
 * Wraps the view tree of the fragment_security_status layout and exposes its LinearLayout root and
 * ten child views as final fields. Both inflate overloads end in bind, and bind can also be called
 * on a tree that was inflated elsewhere. bind looks up each child by resource id in a fixed order
 * and builds an instance only after every lookup has succeeded, so a constructed object never
 * holds a null view. The fields are set once in the private constructor and are never reassigned.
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
import net.drarerio.app.widget.security.ArmLayout;

/**
 * {@link ViewBinding} for {@code fragment_security_status.xml}
 */
public final class FragmentSecurityStatusBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts its argument to LinearLayout, so a root of
   * any other type throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ArmLayout armLayout;

  @NonNull
  public final LinearLayout linLeft;

  @NonNull
  public final LinearLayout linMiddle;

  @NonNull
  public final LinearLayout linRight;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvLeft1;

  @NonNull
  public final TextView tvMiddle;

  @NonNull
  public final TextView tvMiddle1;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvRight1;

  /**
   * Private, so instances come only from bind, and bind passes a view only after checking that it
   * is not null.
   */
  private FragmentSecurityStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ArmLayout armLayout, @NonNull LinearLayout linLeft, @NonNull LinearLayout linMiddle,
      @NonNull LinearLayout linRight, @NonNull TextView tvLeft, @NonNull TextView tvLeft1,
      @NonNull TextView tvMiddle, @NonNull TextView tvMiddle1, @NonNull TextView tvRight,
      @NonNull TextView tvRight1) {
    this.rootView = rootView;
    this.armLayout = armLayout;
    this.linLeft = linLeft;
    this.linMiddle = linMiddle;
    this.linRight = linRight;
    this.tvLeft = tvLeft;
    this.tvLeft1 = tvLeft1;
    this.tvMiddle = tvMiddle;
    this.tvMiddle1 = tvMiddle1;
    this.tvRight = tvRight;
    this.tvRight1 = tvRight1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes are not turned into layout
   * params and the returned tree is not attached to anything.
   */
  @NonNull
  public static FragmentSecurityStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurityStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from the
    // root's layout_ attributes without attaching the view. Attaching is done separately below, so
    // the view is added at most once.
    View root = inflater.inflate(R.layout.fragment_security_status, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityStatusBinding bind(@NonNull View rootView) {
    int id;
    // Field name of the first required view that is missing
    String missingId;
    missingId: {
      // Each step stores the id and the field name before the lookup, so a break leaves missingId
      // naming the view that failed. For example, if tv_middle is absent, the six earlier lookups
      // succeed and the message ends with tvMiddle.
      id = R.id.arm_layout;
      missingId = "armLayout";
      ArmLayout armLayout = rootView.findViewById(id);
      if (armLayout == null) {
        break missingId;
      }

      id = R.id.lin_left;
      missingId = "linLeft";
      LinearLayout linLeft = rootView.findViewById(id);
      if (linLeft == null) {
        break missingId;
      }

      id = R.id.lin_middle;
      missingId = "linMiddle";
      LinearLayout linMiddle = rootView.findViewById(id);
      if (linMiddle == null) {
        break missingId;
      }

      id = R.id.lin_right;
      missingId = "linRight";
      LinearLayout linRight = rootView.findViewById(id);
      if (linRight == null) {
        break missingId;
      }

      id = R.id.tv_left;
      missingId = "tvLeft";
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_left1;
      missingId = "tvLeft1";
      TextView tvLeft1 = rootView.findViewById(id);
      if (tvLeft1 == null) {
        break missingId;
      }

      id = R.id.tv_middle;
      missingId = "tvMiddle";
      TextView tvMiddle = rootView.findViewById(id);
      if (tvMiddle == null) {
        break missingId;
      }

      id = R.id.tv_middle1;
      missingId = "tvMiddle1";
      TextView tvMiddle1 = rootView.findViewById(id);
      if (tvMiddle1 == null) {
        break missingId;
      }

      id = R.id.tv_right;
      missingId = "tvRight";
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_right1;
      missingId = "tvRight1";
      TextView tvRight1 = rootView.findViewById(id);
      if (tvRight1 == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast of rootView happens here, after
      // all children are found.
      return new FragmentSecurityStatusBinding((LinearLayout) rootView, armLayout, linLeft,
          linMiddle, linRight, tvLeft, tvLeft1, tvMiddle, tvMiddle1, tvRight, tvRight1);
    }
    // Reachable only through a break, so missingId is always assigned here. Lookups after the
    // failing one are skipped, so one exception reports exactly one missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
