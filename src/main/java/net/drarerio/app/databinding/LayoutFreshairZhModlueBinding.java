/*
 * Binds the layout_freshair_zh_modlue layout, which adds a C pair of RadioButtons and a fourth
 * RadioGroup to the same pattern as LayoutFreshairModlueBinding. The tree is a NestedScrollView
 * root holding one LinearLayout, nine RadioButtons, four RadioGroups and a TextView. inflate
 * produces the root, and bind resolves all fifteen children by id in field order, constructing the
 * binding only once every lookup succeeds. The first absent child ends binding with a
 * NullPointerException naming its field, so no instance exists with a null field.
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

public final class LayoutFreshairZhModlueBinding implements ViewBinding {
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
  public final RadioButton rbC1;

  @NonNull
  public final RadioButton rbC2;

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
  public final RadioGroup rgParent3;

  @NonNull
  public final TextView tvSsd;

  /**
   * Takes the root plus fifteen children in the order bind looks them up. The single call in bind
   * passes them by position, so adding a view means changing both places in step.
   */
  private LayoutFreshairZhModlueBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout linOnoff, @NonNull RadioButton rbA1, @NonNull RadioButton rbA2,
      @NonNull RadioButton rbB1, @NonNull RadioButton rbB2, @NonNull RadioButton rbC1,
      @NonNull RadioButton rbC2, @NonNull RadioButton rbInner, @NonNull RadioButton rbOuter,
      @NonNull RadioButton rbReal, @NonNull RadioGroup rgParent, @NonNull RadioGroup rgParent1,
      @NonNull RadioGroup rgParent2, @NonNull RadioGroup rgParent3, @NonNull TextView tvSsd) {
    this.rootView = rootView;
    this.linOnoff = linOnoff;
    this.rbA1 = rbA1;
    this.rbA2 = rbA2;
    this.rbB1 = rbB1;
    this.rbB2 = rbB2;
    this.rbC1 = rbC1;
    this.rbC2 = rbC2;
    this.rbInner = rbInner;
    this.rbOuter = rbOuter;
    this.rbReal = rbReal;
    this.rgParent = rgParent;
    this.rgParent1 = rgParent1;
    this.rgParent2 = rgParent2;
    this.rgParent3 = rgParent3;
    this.tvSsd = tvSsd;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFreshairZhModlueBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached, and the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFreshairZhModlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's NestedScrollView instead of parent,
    // and that root is the view bind must receive. parent still shapes its layout parameters, and
    // attachToParent true with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.layout_freshair_zh_modlue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFreshairZhModlueBinding bind(@NonNull View rootView) {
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

      // rb_C1 and rb_C2 are looked up after the A and B pairs. If rb_C1 is absent, the exception
      // names "rbC1" and none of the nine later views is searched.
      id = R.id.rb_C1;
      missingId = "rbC1";
      RadioButton rbC1 = rootView.findViewById(id);
      if (rbC1 == null) {
        break missingId;
      }

      id = R.id.rb_C2;
      missingId = "rbC2";
      RadioButton rbC2 = rootView.findViewById(id);
      if (rbC2 == null) {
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

      // Unlike LayoutFreshairModlueBinding, this layout must also contain rg_parent3, or bind
      // throws naming "rgParent3".
      id = R.id.rg_parent3;
      missingId = "rgParent3";
      RadioGroup rgParent3 = rootView.findViewById(id);
      if (rgParent3 == null) {
        break missingId;
      }

      id = R.id.tv_ssd;
      missingId = "tvSsd";
      TextView tvSsd = rootView.findViewById(id);
      if (tvSsd == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The cast then requires rootView
      // itself to be a NestedScrollView, or ClassCastException is thrown.
      return new LayoutFreshairZhModlueBinding((NestedScrollView) rootView, linOnoff, rbA1, rbA2,
          rbB1, rbB2, rbC1, rbC2, rbInner, rbOuter, rbReal, rgParent, rgParent1, rgParent2, rgParent3,
          tvSsd);
    }
    // For example, a root missing only tv_ssd passes fourteen lookups and then throws with the
    // message "Missing required view with ID: tvSsd".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
