/*
 * Binds the layout_freshair_modlue layout: a NestedScrollView root containing one LinearLayout,
 * seven RadioButtons, three RadioGroups and one TextView, each held in a final field. Either
 * inflate overload produces the root and hands it to bind, which finds all twelve children by id
 * in declaration order before building the instance. A missing child aborts binding with a
 * NullPointerException naming that child's field, so a constructed binding always has every field
 * set.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class LayoutFreshairModlueBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout linOnoff;

  @NonNull
  public final RadioButton rbA1;

  @NonNull
  public final RadioButton rbA2;

  @NonNull
  public final RadioButton rbB1;

  @NonNull
  public final RadioButton rbB2;

  @NonNull
  public final RadioButton rbInner;

  @NonNull
  public final RadioButton rbOuter;

  @NonNull
  public final RadioButton rbReal;

  @NonNull
  public final RadioGroup rgParent;

  @NonNull
  public final RadioGroup rgParent1;

  @NonNull
  public final RadioGroup rgParent2;

  @NonNull
  public final TextView tvSsd;

  /**
   * Takes twelve child views plus the root, in the same order bind finds them. The argument order
   * must stay matched to the single call in bind when a view is added or removed.
   */
  private LayoutFreshairModlueBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout linOnoff, @NonNull RadioButton rbA1, @NonNull RadioButton rbA2,
      @NonNull RadioButton rbB1, @NonNull RadioButton rbB2, @NonNull RadioButton rbInner,
      @NonNull RadioButton rbOuter, @NonNull RadioButton rbReal, @NonNull RadioGroup rgParent,
      @NonNull RadioGroup rgParent1, @NonNull RadioGroup rgParent2, @NonNull TextView tvSsd) {
    this.rootView = rootView;
    this.linOnoff = linOnoff;
    this.rbA1 = rbA1;
    this.rbA2 = rbA2;
    this.rbB1 = rbB1;
    this.rbB2 = rbB2;
    this.rbInner = rbInner;
    this.rbOuter = rbOuter;
    this.rbReal = rbReal;
    this.rgParent = rgParent;
    this.rgParent1 = rgParent1;
    this.rgParent2 = rgParent2;
    this.tvSsd = tvSsd;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFreshairModlueBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFreshairModlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the scroll view rather than parent. The
    // explicit addView covers attachToParent, which therefore needs a non-null parent or
    // NullPointerException is thrown.
    View root = inflater.inflate(R.layout.layout_freshair_modlue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFreshairModlueBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.lin_onoff;
      missingId = "linOnoff";
      LinearLayout linOnoff = rootView.findViewById(id);
      if (linOnoff == null) {
        break missingId;
      }

      // rb_A1 through rb_B2 are looked up before rb_inner and rb_outer, and the first null stops
      // the search. With rb_B1 absent, the error names "rbB1" and the eight later lookups are
      // skipped.
      id = R.id.rb_A1;
      missingId = "rbA1";
      RadioButton rbA1 = rootView.findViewById(id);
      if (rbA1 == null) {
        break missingId;
      }

      id = R.id.rb_A2;
      missingId = "rbA2";
      RadioButton rbA2 = rootView.findViewById(id);
      if (rbA2 == null) {
        break missingId;
      }

      id = R.id.rb_B1;
      missingId = "rbB1";
      RadioButton rbB1 = rootView.findViewById(id);
      if (rbB1 == null) {
        break missingId;
      }

      id = R.id.rb_B2;
      missingId = "rbB2";
      RadioButton rbB2 = rootView.findViewById(id);
      if (rbB2 == null) {
        break missingId;
      }

      id = R.id.rb_inner;
      missingId = "rbInner";
      RadioButton rbInner = rootView.findViewById(id);
      if (rbInner == null) {
        break missingId;
      }

      id = R.id.rb_outer;
      missingId = "rbOuter";
      RadioButton rbOuter = rootView.findViewById(id);
      if (rbOuter == null) {
        break missingId;
      }

      id = R.id.rb_real;
      missingId = "rbReal";
      RadioButton rbReal = rootView.findViewById(id);
      if (rbReal == null) {
        break missingId;
      }

      id = R.id.rg_parent;
      missingId = "rgParent";
      RadioGroup rgParent = rootView.findViewById(id);
      if (rgParent == null) {
        break missingId;
      }

      // rg_parent1 and rg_parent2 are ids separate from rg_parent, and each needs its own view in
      // the layout.
      id = R.id.rg_parent1;
      missingId = "rgParent1";
      RadioGroup rgParent1 = rootView.findViewById(id);
      if (rgParent1 == null) {
        break missingId;
      }

      id = R.id.rg_parent2;
      missingId = "rgParent2";
      RadioGroup rgParent2 = rootView.findViewById(id);
      if (rgParent2 == null) {
        break missingId;
      }

      id = R.id.tv_ssd;
      missingId = "tvSsd";
      TextView tvSsd = rootView.findViewById(id);
      if (tvSsd == null) {
        break missingId;
      }

      // The cast to NestedScrollView throws ClassCastException for any other root type, even after
      // all lookups have passed.
      return new LayoutFreshairModlueBinding((NestedScrollView) rootView, linOnoff, rbA1, rbA2, rbB1,
          rbB2, rbInner, rbOuter, rbReal, rgParent, rgParent1, rgParent2, tvSsd);
    }
    // Reached only through a break. The message is "Missing required view with ID: " followed by
    // the field name, not the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
