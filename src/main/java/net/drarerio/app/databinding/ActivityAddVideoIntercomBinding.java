/*
 * Gives typed access to the twelve required children of the add-video-intercom layout: a Toolbar,
 * four TextViews, three ImageViews, three EditTexts and one LinearLayout. The inflate methods
 * produce the root and then call bind, which looks up each child by id in declaration order. A
 * complete set goes to the private constructor together with the root cast to LinearLayout. The
 * first missing child stops binding with a NullPointerException naming it, and no binding object
 * is built.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class ActivityAddVideoIntercomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView and found under the id btn_add, whose resource name differs from this
   * field name.
   */
  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final ImageView btnRight;

  @NonNull
  public final TextView btnRight2;

  @NonNull
  public final EditText etMonitorName;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llSelectArea;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRegionSelect;

  @NonNull
  public final EditText tvSerNo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText tvYZM;

  /**
   * Private; only bind calls it, after every argument has been found non-null.
   */
  private ActivityAddVideoIntercomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAdd, @NonNull ImageView btnLeft, @NonNull ImageView btnRight,
      @NonNull TextView btnRight2, @NonNull EditText etMonitorName, @NonNull ImageView ivScan,
      @NonNull LinearLayout llSelectArea, @NonNull Toolbar toolbar, @NonNull TextView tvRegionSelect,
      @NonNull EditText tvSerNo, @NonNull TextView tvTitle, @NonNull EditText tvYZM) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.btnRight2 = btnRight2;
    this.etMonitorName = etMonitorName;
    this.ivScan = ivScan;
    this.llSelectArea = llSelectArea;
    this.toolbar = toolbar;
    this.tvRegionSelect = tvRegionSelect;
    this.tvSerNo = tvSerNo;
    this.tvTitle = tvTitle;
    this.tvYZM = tvYZM;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddVideoIntercomBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so nothing is attached and the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddVideoIntercomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root itself; attaching, when
    // asked, is done by hand below.
    View root = inflater.inflate(R.layout.activity_add_video_intercom, parent, false);
    // Requires a non-null parent when attachToParent is true, as parent.addView is called without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddVideoIntercomBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // Each null lookup breaks to the throw after this block, skipping the return.
    missingId: {
      // The name recorded is the field name: if btn_add is absent, the message reads Missing
      // required view with ID: btnAdd, not btn_add.
      missingId = "btnAdd";
      TextView btnAdd = rootView.findViewById(R.id.btn_add);
      if (btnAdd == null) {
        break missingId;
      }

      missingId = "btnLeft";
      ImageView btnLeft = rootView.findViewById(R.id.btnLeft);
      if (btnLeft == null) {
        break missingId;
      }

      missingId = "btnRight";
      ImageView btnRight = rootView.findViewById(R.id.btnRight);
      if (btnRight == null) {
        break missingId;
      }

      missingId = "btnRight2";
      TextView btnRight2 = rootView.findViewById(R.id.btnRight2);
      if (btnRight2 == null) {
        break missingId;
      }

      missingId = "etMonitorName";
      EditText etMonitorName = rootView.findViewById(R.id.etMonitorName);
      if (etMonitorName == null) {
        break missingId;
      }

      missingId = "ivScan";
      ImageView ivScan = rootView.findViewById(R.id.ivScan);
      if (ivScan == null) {
        break missingId;
      }

      missingId = "llSelectArea";
      LinearLayout llSelectArea = rootView.findViewById(R.id.llSelectArea);
      if (llSelectArea == null) {
        break missingId;
      }

      missingId = "toolbar";
      // The findViewById result is cast to Toolbar on assignment, so a view of another class under
      // this id throws ClassCastException instead of taking the missing-view path.
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvRegionSelect";
      // Found under tv_region_select but reported as tvRegionSelect if absent.
      TextView tvRegionSelect = rootView.findViewById(R.id.tv_region_select);
      if (tvRegionSelect == null) {
        break missingId;
      }

      missingId = "tvSerNo";
      EditText tvSerNo = rootView.findViewById(R.id.tvSerNo);
      if (tvSerNo == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "tvYZM";
      EditText tvYZM = rootView.findViewById(R.id.tvYZM);
      if (tvYZM == null) {
        break missingId;
      }

      // All twelve children were found; the root must itself be a LinearLayout or this cast fails.
      return new ActivityAddVideoIntercomBinding((LinearLayout) rootView, btnAdd, btnLeft, btnRight,
          btnRight2, etMonitorName, ivScan, llSelectArea, toolbar, tvRegionSelect, tvSerNo, tvTitle,
          tvYZM);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
