/*
 * Gives typed access to the views of the activity_add_admin layout: three text fields, two list
 * containers, a group of four radio buttons and two SlideButton switches. inflate builds the
 * layout and hands its root to bind. bind looks up each required id in a fixed order and either
 * builds the binding or throws, naming the first id it could not find.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;
import net.drarerio.app.widget.SlideButton;

public final class ActivityAddAdminBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to LinearLayout, so binding a view of
   * any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtTip;

  @NonNull
  public final LinearLayout llMonitorList;

  @NonNull
  public final LinearLayout llRegionList;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  @NonNull
  public final RadioGroup rbGroup;

  @NonNull
  public final SlideButton slideBtn1;

  @NonNull
  public final SlideButton slideBtn2;

  private ActivityAddAdminBinding(@NonNull LinearLayout rootView, @NonNull EditText edtName,
      @NonNull EditText edtPhone, @NonNull EditText edtTip, @NonNull LinearLayout llMonitorList,
      @NonNull LinearLayout llRegionList, @NonNull RadioButton rb1, @NonNull RadioButton rb2,
      @NonNull RadioButton rb3, @NonNull RadioButton rb4, @NonNull RadioGroup rbGroup,
      @NonNull SlideButton slideBtn1, @NonNull SlideButton slideBtn2) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
    this.edtTip = edtTip;
    this.llMonitorList = llMonitorList;
    this.llRegionList = llRegionList;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rbGroup = rbGroup;
    this.slideBtn1 = slideBtn1;
    this.slideBtn2 = slideBtn2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the layout is inflated on its own and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attachment it would return the
    // parent instead of the layout's root. The root is added by hand below only when requested,
    // and that case requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_add_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAdminBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each lookup searches rootView and its descendants. A null result stores the field name and
    // breaks out of the labelled block, which skips the constructor call and reaches the throw.
    // Only the first missing view is reported: if edtTip and rb2 were both absent, the message
    // would end in "edtTip".
    missingId: {
      id = R.id.edtName;
      EditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        missingId = "edtName";
        break missingId;
      }

      id = R.id.edtPhone;
      EditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        missingId = "edtPhone";
        break missingId;
      }

      id = R.id.edtTip;
      EditText edtTip = rootView.findViewById(id);
      if (edtTip == null) {
        missingId = "edtTip";
        break missingId;
      }

      id = R.id.llMonitorList;
      LinearLayout llMonitorList = rootView.findViewById(id);
      if (llMonitorList == null) {
        missingId = "llMonitorList";
        break missingId;
      }

      id = R.id.llRegionList;
      LinearLayout llRegionList = rootView.findViewById(id);
      if (llRegionList == null) {
        missingId = "llRegionList";
        break missingId;
      }

      id = R.id.rb1;
      RadioButton rb1 = rootView.findViewById(id);
      if (rb1 == null) {
        missingId = "rb1";
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = rootView.findViewById(id);
      if (rb2 == null) {
        missingId = "rb2";
        break missingId;
      }

      id = R.id.rb3;
      RadioButton rb3 = rootView.findViewById(id);
      if (rb3 == null) {
        missingId = "rb3";
        break missingId;
      }

      id = R.id.rb4;
      RadioButton rb4 = rootView.findViewById(id);
      if (rb4 == null) {
        missingId = "rb4";
        break missingId;
      }

      id = R.id.rbGroup;
      RadioGroup rbGroup = rootView.findViewById(id);
      if (rbGroup == null) {
        missingId = "rbGroup";
        break missingId;
      }

      id = R.id.slideBtn1;
      SlideButton slideBtn1 = rootView.findViewById(id);
      if (slideBtn1 == null) {
        missingId = "slideBtn1";
        break missingId;
      }

      id = R.id.slideBtn2;
      SlideButton slideBtn2 = rootView.findViewById(id);
      if (slideBtn2 == null) {
        missingId = "slideBtn2";
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, so every field of the binding is non-null.
      return new ActivityAddAdminBinding((LinearLayout) rootView, edtName, edtPhone, edtTip,
          llMonitorList, llRegionList, rb1, rb2, rb3, rb4, rbGroup, slideBtn1, slideBtn2);
    }
    // Throws with the name recorded by the failed step, for example "Missing required view with
    // ID: slideBtn2".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
