/*
 * Binds the layout_fan_modlue layout, a NestedScrollView root containing a LinearLayout, three
 * RadioButtons, a RadioGroup and a TextView, and exposes each of them as a final field. Callers
 * either inflate the layout or pass an existing root to bind. Both paths resolve all six children
 * by id in field order and fail fast on the first one absent, so a returned binding never has a
 * null field.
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

public final class LayoutFanModlueBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout linOnoff;

  @NonNull
  public final RadioButton rbCool;

  @NonNull
  public final RadioButton rbHot;

  @NonNull
  public final RadioButton rbReal;

  @NonNull
  public final RadioGroup rgParent;

  @NonNull
  public final TextView tvSsd;

  /**
   * Reached only from bind, after all six lookups succeed.
   */
  private LayoutFanModlueBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout linOnoff, @NonNull RadioButton rbCool, @NonNull RadioButton rbHot,
      @NonNull RadioButton rbReal, @NonNull RadioGroup rgParent, @NonNull TextView tvSsd) {
    this.rootView = rootView;
    this.linOnoff = linOnoff;
    this.rbCool = rbCool;
    this.rbHot = rbHot;
    this.rbReal = rbReal;
    this.rgParent = rgParent;
    this.tvSsd = tvSsd;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFanModlueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFanModlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the scroll view itself, which bind needs. Attaching
    // is done by hand afterwards, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_fan_modlue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFanModlueBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    int id;
    String missingId;
    missingId: {
      // Lookups stop at the first null. If rb_hot were absent, rb_real, rg_parent and tv_ssd would
      // never be searched, and the message would end in "rbHot".
      id = R.id.lin_onoff;
      missingId = "linOnoff";
      LinearLayout linOnoff = rootView.findViewById(id);
      if (linOnoff == null) {
        break missingId;
      }

      id = R.id.rb_cool;
      missingId = "rbCool";
      RadioButton rbCool = rootView.findViewById(id);
      if (rbCool == null) {
        break missingId;
      }

      id = R.id.rb_hot;
      missingId = "rbHot";
      RadioButton rbHot = rootView.findViewById(id);
      if (rbHot == null) {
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

      id = R.id.tv_ssd;
      missingId = "tvSsd";
      TextView tvSsd = rootView.findViewById(id);
      if (tvSsd == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a NestedScrollView, even if every child id
      // was found beneath it.
      return new LayoutFanModlueBinding((NestedScrollView) rootView, linOnoff, rbCool, rbHot,
          rbReal, rgParent, tvSsd);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
