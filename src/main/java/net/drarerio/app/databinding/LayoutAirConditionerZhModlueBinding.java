/*
 * Gives typed access to the views of the layout_air_conditioner_zh_modlue layout, whose root is a
 * NestedScrollView, so callers keep direct references instead of repeating ID lookups. Both
 * inflate overloads inflate the layout without attaching it, add it to a parent only when asked,
 * and pass the root to bind. bind is the only caller of the private constructor. It looks up all
 * 34 child views in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names that field. If every lookup succeeds, it returns a binding whose
 * fields are each set once.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;
import net.drarerio.app.widget.Round2ScaleView;

/**
 * Instances are built only inside bind, so a binding object always carries a non-null reference
 * for every field below.
 */
public final class LayoutAirConditionerZhModlueBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which satisfies ViewBinding with the narrower
   * NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final LinearLayout linOnoff;

  /**
   * The 19 RadioButton fields and the 7 RadioGroup fields are bound independently. The binding
   * records no link between a button and the group that contains it; only the layout decides that.
   */
  @NonNull
  public final RadioButton rbAuto;

  @NonNull
  public final RadioButton rbCool;

  @NonNull
  public final RadioButton rbCoolYk;

  @NonNull
  public final RadioButton rbDehum;

  @NonNull
  public final RadioButton rbDn;

  @NonNull
  public final RadioButton rbDnHotYk;

  @NonNull
  public final RadioButton rbDnYk;

  @NonNull
  public final RadioButton rbHigh;

  @NonNull
  public final RadioButton rbHot;

  @NonNull
  public final RadioButton rbHotYk;

  @NonNull
  public final RadioButton rbLow;

  @NonNull
  public final RadioButton rbMidHi;

  @NonNull
  public final RadioButton rbMidLow;

  @NonNull
  public final RadioButton rbMiddle;

  @NonNull
  public final RadioButton rbReal;

  @NonNull
  public final RadioButton rbRealYk;

  @NonNull
  public final RadioButton rbRefresh;

  @NonNull
  public final RadioButton rbSleep;

  @NonNull
  public final RadioButton rbSolveHead;

  @NonNull
  public final RadioGroup rgParent;

  @NonNull
  public final RadioGroup rgParent1;

  @NonNull
  public final RadioGroup rgParent2;

  @NonNull
  public final RadioGroup rgParent3;

  @NonNull
  public final RadioGroup rgParentYk;

  @NonNull
  public final RadioGroup rgParentZh;

  @NonNull
  public final RadioGroup rgParentZhdn;

  @NonNull
  public final TextView tvBigssd;

  @NonNull
  public final TextView tvSsd;

  @NonNull
  public final TextView tvSsdMs;

  @NonNull
  public final TextView tvStatus;

  /**
   * Declared with the app's own Round2ScaleView type, so the view with R.id.view_rounded must be
   * that class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final Round2ScaleView viewRounded;

  /**
   * Parameters follow the same alphabetical order as the lookups in bind. Since 19 of them are
   * RadioButtons, swapping two arguments would still compile but would wire the wrong button into
   * a field.
   */
  private LayoutAirConditionerZhModlueBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivDown, @NonNull ImageView ivUp, @NonNull LinearLayout linOnoff,
      @NonNull RadioButton rbAuto, @NonNull RadioButton rbCool, @NonNull RadioButton rbCoolYk,
      @NonNull RadioButton rbDehum, @NonNull RadioButton rbDn, @NonNull RadioButton rbDnHotYk,
      @NonNull RadioButton rbDnYk, @NonNull RadioButton rbHigh, @NonNull RadioButton rbHot,
      @NonNull RadioButton rbHotYk, @NonNull RadioButton rbLow, @NonNull RadioButton rbMidHi,
      @NonNull RadioButton rbMidLow, @NonNull RadioButton rbMiddle, @NonNull RadioButton rbReal,
      @NonNull RadioButton rbRealYk, @NonNull RadioButton rbRefresh, @NonNull RadioButton rbSleep,
      @NonNull RadioButton rbSolveHead, @NonNull RadioGroup rgParent,
      @NonNull RadioGroup rgParent1, @NonNull RadioGroup rgParent2, @NonNull RadioGroup rgParent3,
      @NonNull RadioGroup rgParentYk, @NonNull RadioGroup rgParentZh,
      @NonNull RadioGroup rgParentZhdn, @NonNull TextView tvBigssd, @NonNull TextView tvSsd,
      @NonNull TextView tvSsdMs, @NonNull TextView tvStatus, @NonNull Round2ScaleView viewRounded) {
    this.rootView = rootView;
    this.ivDown = ivDown;
    this.ivUp = ivUp;
    this.linOnoff = linOnoff;
    this.rbAuto = rbAuto;
    this.rbCool = rbCool;
    this.rbCoolYk = rbCoolYk;
    this.rbDehum = rbDehum;
    this.rbDn = rbDn;
    this.rbDnHotYk = rbDnHotYk;
    this.rbDnYk = rbDnYk;
    this.rbHigh = rbHigh;
    this.rbHot = rbHot;
    this.rbHotYk = rbHotYk;
    this.rbLow = rbLow;
    this.rbMidHi = rbMidHi;
    this.rbMidLow = rbMidLow;
    this.rbMiddle = rbMiddle;
    this.rbReal = rbReal;
    this.rbRealYk = rbRealYk;
    this.rbRefresh = rbRefresh;
    this.rbSleep = rbSleep;
    this.rbSolveHead = rbSolveHead;
    this.rgParent = rgParent;
    this.rgParent1 = rgParent1;
    this.rgParent2 = rgParent2;
    this.rgParent3 = rgParent3;
    this.rgParentYk = rgParentYk;
    this.rgParentZh = rgParentZh;
    this.rgParentZhdn = rgParentZhdn;
    this.tvBigssd = tvBigssd;
    this.tvSsd = tvSsd;
    this.tvSsdMs = tvSsdMs;
    this.tvStatus = tvStatus;
    this.viewRounded = viewRounded;
  }

  /**
   * Overrides ViewBinding.getRoot with a covariant NestedScrollView return type, so callers can
   * use scroll methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout root gets no LayoutParams built for a parent. Use the
   * three-argument form when the view will live inside a known ViewGroup.
   */
  @NonNull
  public static LayoutAirConditionerZhModlueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAirConditionerZhModlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the inflated NestedScrollView itself,
    // which bind needs for its cast. Passing the parent still lets the inflater build LayoutParams
    // suited to it.
    View root = inflater.inflate(R.layout.layout_air_conditioner_zh_modlue, parent, false);
    // When attachToParent is true, the parent must be non-null, or addView throws a
    // NullPointerException. The root is added before bind runs, so if a view is missing, the root
    // is already attached when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view that was inflated elsewhere. That view must be a NestedScrollView that
   * contains every ID below, and each of those views must have the declared type.
   */
  @NonNull
  public static LayoutAirConditionerZhModlueBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found.
    String missingId;
    // The labeled block replaces a nested if chain. Any failed lookup breaks out to the throw
    // after the block, while full success returns from inside it, so the throw is reached only on
    // failure.
    missingId: {
      // missingId is set before each lookup, so at a break it names the view just tried. For
      // example, if R.id.rb_hot is absent, the lookups from rbHotYk onward never run and the
      // message ends in rbHot.
      missingId = "ivDown";
      // findViewById searches rootView and its descendants and returns the first match. If an ID
      // appears more than once, only one of those views is bound.
      ImageView ivDown = rootView.findViewById(R.id.iv_down);
      if (ivDown == null) {
        break missingId;
      }

      missingId = "ivUp";
      ImageView ivUp = rootView.findViewById(R.id.iv_up);
      if (ivUp == null) {
        break missingId;
      }

      missingId = "linOnoff";
      LinearLayout linOnoff = rootView.findViewById(R.id.lin_onoff);
      if (linOnoff == null) {
        break missingId;
      }

      missingId = "rbAuto";
      RadioButton rbAuto = rootView.findViewById(R.id.rb_auto);
      if (rbAuto == null) {
        break missingId;
      }

      missingId = "rbCool";
      RadioButton rbCool = rootView.findViewById(R.id.rb_cool);
      if (rbCool == null) {
        break missingId;
      }

      missingId = "rbCoolYk";
      RadioButton rbCoolYk = rootView.findViewById(R.id.rb_cool_yk);
      if (rbCoolYk == null) {
        break missingId;
      }

      missingId = "rbDehum";
      RadioButton rbDehum = rootView.findViewById(R.id.rb_dehum);
      if (rbDehum == null) {
        break missingId;
      }

      missingId = "rbDn";
      RadioButton rbDn = rootView.findViewById(R.id.rb_dn);
      if (rbDn == null) {
        break missingId;
      }

      missingId = "rbDnHotYk";
      RadioButton rbDnHotYk = rootView.findViewById(R.id.rb_dn_hot_yk);
      if (rbDnHotYk == null) {
        break missingId;
      }

      missingId = "rbDnYk";
      RadioButton rbDnYk = rootView.findViewById(R.id.rb_dn_yk);
      if (rbDnYk == null) {
        break missingId;
      }

      missingId = "rbHigh";
      RadioButton rbHigh = rootView.findViewById(R.id.rb_high);
      if (rbHigh == null) {
        break missingId;
      }

      missingId = "rbHot";
      RadioButton rbHot = rootView.findViewById(R.id.rb_hot);
      if (rbHot == null) {
        break missingId;
      }

      missingId = "rbHotYk";
      RadioButton rbHotYk = rootView.findViewById(R.id.rb_hot_yk);
      if (rbHotYk == null) {
        break missingId;
      }

      missingId = "rbLow";
      RadioButton rbLow = rootView.findViewById(R.id.rb_low);
      if (rbLow == null) {
        break missingId;
      }

      missingId = "rbMidHi";
      RadioButton rbMidHi = rootView.findViewById(R.id.rb_mid_hi);
      if (rbMidHi == null) {
        break missingId;
      }

      missingId = "rbMidLow";
      RadioButton rbMidLow = rootView.findViewById(R.id.rb_mid_low);
      if (rbMidLow == null) {
        break missingId;
      }

      missingId = "rbMiddle";
      RadioButton rbMiddle = rootView.findViewById(R.id.rb_middle);
      if (rbMiddle == null) {
        break missingId;
      }

      missingId = "rbReal";
      RadioButton rbReal = rootView.findViewById(R.id.rb_real);
      if (rbReal == null) {
        break missingId;
      }

      missingId = "rbRealYk";
      RadioButton rbRealYk = rootView.findViewById(R.id.rb_real_yk);
      if (rbRealYk == null) {
        break missingId;
      }

      missingId = "rbRefresh";
      RadioButton rbRefresh = rootView.findViewById(R.id.rb_refresh);
      if (rbRefresh == null) {
        break missingId;
      }

      missingId = "rbSleep";
      RadioButton rbSleep = rootView.findViewById(R.id.rb_sleep);
      if (rbSleep == null) {
        break missingId;
      }

      missingId = "rbSolveHead";
      RadioButton rbSolveHead = rootView.findViewById(R.id.rb_solve_head);
      if (rbSolveHead == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name, not in layout order, so the RadioGroups
      // are checked only after all 19 RadioButtons have been found.
      missingId = "rgParent";
      RadioGroup rgParent = rootView.findViewById(R.id.rg_parent);
      if (rgParent == null) {
        break missingId;
      }

      missingId = "rgParent1";
      RadioGroup rgParent1 = rootView.findViewById(R.id.rg_parent1);
      if (rgParent1 == null) {
        break missingId;
      }

      missingId = "rgParent2";
      RadioGroup rgParent2 = rootView.findViewById(R.id.rg_parent2);
      if (rgParent2 == null) {
        break missingId;
      }

      missingId = "rgParent3";
      RadioGroup rgParent3 = rootView.findViewById(R.id.rg_parent3);
      if (rgParent3 == null) {
        break missingId;
      }

      missingId = "rgParentYk";
      RadioGroup rgParentYk = rootView.findViewById(R.id.rg_parent_yk);
      if (rgParentYk == null) {
        break missingId;
      }

      missingId = "rgParentZh";
      RadioGroup rgParentZh = rootView.findViewById(R.id.rg_parent_zh);
      if (rgParentZh == null) {
        break missingId;
      }

      missingId = "rgParentZhdn";
      RadioGroup rgParentZhdn = rootView.findViewById(R.id.rg_parent_zhdn);
      if (rgParentZhdn == null) {
        break missingId;
      }

      missingId = "tvBigssd";
      TextView tvBigssd = rootView.findViewById(R.id.tv_bigssd);
      if (tvBigssd == null) {
        break missingId;
      }

      missingId = "tvSsd";
      TextView tvSsd = rootView.findViewById(R.id.tv_ssd);
      if (tvSsd == null) {
        break missingId;
      }

      missingId = "tvSsdMs";
      TextView tvSsdMs = rootView.findViewById(R.id.tv_ssd_ms);
      if (tvSsdMs == null) {
        break missingId;
      }

      missingId = "tvStatus";
      TextView tvStatus = rootView.findViewById(R.id.tv_status);
      if (tvStatus == null) {
        break missingId;
      }

      // This is the last lookup. If it fails, the 33 references already found are discarded and
      // nothing is returned.
      missingId = "viewRounded";
      Round2ScaleView viewRounded = rootView.findViewById(R.id.view_rounded);
      if (viewRounded == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView. Any other root type throws a
      // ClassCastException here, even when all child views exist.
      return new LayoutAirConditionerZhModlueBinding((NestedScrollView) rootView, ivDown, ivUp,
          linOnoff, rbAuto, rbCool, rbCoolYk, rbDehum, rbDn, rbDnHotYk, rbDnYk, rbHigh, rbHot,
          rbHotYk, rbLow, rbMidHi, rbMidLow, rbMiddle, rbReal, rbRealYk, rbRefresh, rbSleep,
          rbSolveHead, rgParent, rgParent1, rgParent2, rgParent3, rgParentYk, rgParentZh,
          rgParentZhdn, tvBigssd, tvSsd, tvSsdMs, tvStatus, viewRounded);
    }
    // The message carries the Java field name, not the resource name, so a missing R.id.tv_ssd_ms
    // reports tvSsdMs. Only the first missing view is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
