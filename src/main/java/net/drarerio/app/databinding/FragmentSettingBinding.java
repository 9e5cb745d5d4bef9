/*
 * Wraps the view tree of the fragment_setting layout and exposes its LinearLayout root and 21
 * child views as final fields. The inflate overloads create the tree from the layout resource and
 * then call bind, and bind also accepts a tree inflated elsewhere. bind finds each child by
 * resource id in a fixed order and constructs the object only when none of them is missing;
 * otherwise it throws a NullPointerException that names the first field it could not fill. Every
 * field is final and set once in the private constructor, so an instance always refers to the same
 * views for its lifetime.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;
import net.drarerio.app.widget.CircleImageView;
import net.drarerio.app.widget.SlideButton;

/**
 * {@link ViewBinding} for {@code fragment_setting.xml}
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its type is enforced by the cast in bind, which throws ClassCastException
   * if the tree's top element is not a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivLine1;

  @NonNull
  public final ImageView ivLine2;

  @NonNull
  public final ImageView ivLine3;

  @NonNull
  public final ImageView ivLine4;

  @NonNull
  public final LinearLayout llManageAdmin;

  @NonNull
  public final LinearLayout llMonitorList;

  @NonNull
  public final LinearLayout llMyHostList;

  @NonNull
  public final LinearLayout llScertAgreement;

  @NonNull
  public final LinearLayout llThirdMac;

  @NonNull
  public final LinearLayout llTimeTask;

  @NonNull
  public final LinearLayout llTransferAdmin;

  @NonNull
  public final LinearLayout llUserAgreement;

  @NonNull
  public final SlideButton slidePush;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvHostIP;

  @NonNull
  public final TextView tvHostName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final LinearLayout unregisterAccount;

  /**
   * Private, so an instance is only ever built by bind after all 21 lookups have returned non-null
   * views.
   */
  private FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivHead,
      @NonNull ImageView ivLine1, @NonNull ImageView ivLine2, @NonNull ImageView ivLine3,
      @NonNull ImageView ivLine4, @NonNull LinearLayout llManageAdmin,
      @NonNull LinearLayout llMonitorList, @NonNull LinearLayout llMyHostList,
      @NonNull LinearLayout llScertAgreement, @NonNull LinearLayout llThirdMac,
      @NonNull LinearLayout llTimeTask, @NonNull LinearLayout llTransferAdmin,
      @NonNull LinearLayout llUserAgreement, @NonNull SlideButton slidePush,
      @NonNull Toolbar toolbar, @NonNull TextView tvCurrentVersion, @NonNull TextView tvHostIP,
      @NonNull TextView tvHostName, @NonNull TextView tvName, @NonNull TextView tvRole,
      @NonNull LinearLayout unregisterAccount) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivLine1 = ivLine1;
    this.ivLine2 = ivLine2;
    this.ivLine3 = ivLine3;
    this.ivLine4 = ivLine4;
    this.llManageAdmin = llManageAdmin;
    this.llMonitorList = llMonitorList;
    this.llMyHostList = llMyHostList;
    this.llScertAgreement = llScertAgreement;
    this.llThirdMac = llThirdMac;
    this.llTimeTask = llTimeTask;
    this.llTransferAdmin = llTransferAdmin;
    this.llUserAgreement = llUserAgreement;
    this.slidePush = slidePush;
    this.toolbar = toolbar;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvHostIP = tvHostIP;
    this.tvHostName = tvHostName;
    this.tvName = tvName;
    this.tvRole = tvRole;
    this.unregisterAccount = unregisterAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. The root's layout_ attributes are
   * therefore not turned into layout params, and the view stays detached.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so that it can build layout params from the root's
    // layout_ attributes. The false flag keeps the inflater from attaching the view itself.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    int id;
    // Field name of the first required view that is missing
    String missingId;
    // The checks run in the order of the constructor's parameters and stop at the first failure.
    // If both llTimeTask and tvRole are missing, only llTimeTask is reported.
    missingId: {
      // Setting id and missingId before each lookup is what lets a break carry the name of the
      // view that was not found to the throw below.
      id = R.id.ivHead;
      missingId = "ivHead";
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivLine1;
      missingId = "ivLine1";
      ImageView ivLine1 = rootView.findViewById(id);
      if (ivLine1 == null) {
        break missingId;
      }

      id = R.id.ivLine2;
      missingId = "ivLine2";
      ImageView ivLine2 = rootView.findViewById(id);
      if (ivLine2 == null) {
        break missingId;
      }

      id = R.id.ivLine3;
      missingId = "ivLine3";
      ImageView ivLine3 = rootView.findViewById(id);
      if (ivLine3 == null) {
        break missingId;
      }

      id = R.id.ivLine4;
      missingId = "ivLine4";
      ImageView ivLine4 = rootView.findViewById(id);
      if (ivLine4 == null) {
        break missingId;
      }

      id = R.id.llManageAdmin;
      missingId = "llManageAdmin";
      LinearLayout llManageAdmin = rootView.findViewById(id);
      if (llManageAdmin == null) {
        break missingId;
      }

      id = R.id.llMonitorList;
      missingId = "llMonitorList";
      LinearLayout llMonitorList = rootView.findViewById(id);
      if (llMonitorList == null) {
        break missingId;
      }

      id = R.id.llMyHostList;
      missingId = "llMyHostList";
      LinearLayout llMyHostList = rootView.findViewById(id);
      if (llMyHostList == null) {
        break missingId;
      }

      id = R.id.llScertAgreement;
      missingId = "llScertAgreement";
      LinearLayout llScertAgreement = rootView.findViewById(id);
      if (llScertAgreement == null) {
        break missingId;
      }

      id = R.id.llThirdMac;
      missingId = "llThirdMac";
      LinearLayout llThirdMac = rootView.findViewById(id);
      if (llThirdMac == null) {
        break missingId;
      }

      id = R.id.llTimeTask;
      missingId = "llTimeTask";
      LinearLayout llTimeTask = rootView.findViewById(id);
      if (llTimeTask == null) {
        break missingId;
      }

      id = R.id.llTransferAdmin;
      missingId = "llTransferAdmin";
      LinearLayout llTransferAdmin = rootView.findViewById(id);
      if (llTransferAdmin == null) {
        break missingId;
      }

      id = R.id.llUserAgreement;
      missingId = "llUserAgreement";
      LinearLayout llUserAgreement = rootView.findViewById(id);
      if (llUserAgreement == null) {
        break missingId;
      }

      id = R.id.slidePush;
      missingId = "slidePush";
      SlideButton slidePush = rootView.findViewById(id);
      if (slidePush == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The resource id here is tv_current_version, but missingId holds the field name
      // tvCurrentVersion. The exception message therefore names the Java field, not the XML id;
      // the same applies to unregister_account below.
      id = R.id.tv_current_version;
      missingId = "tvCurrentVersion";
      TextView tvCurrentVersion = rootView.findViewById(id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tvHostIP;
      missingId = "tvHostIP";
      TextView tvHostIP = rootView.findViewById(id);
      if (tvHostIP == null) {
        break missingId;
      }

      id = R.id.tvHostName;
      missingId = "tvHostName";
      TextView tvHostName = rootView.findViewById(id);
      if (tvHostName == null) {
        break missingId;
      }

      id = R.id.tvName;
      missingId = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRole;
      missingId = "tvRole";
      TextView tvRole = rootView.findViewById(id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.unregister_account;
      missingId = "unregisterAccount";
      LinearLayout unregisterAccount = rootView.findViewById(id);
      if (unregisterAccount == null) {
        break missingId;
      }

      // Reached only after all 21 lookups have succeeded, so every argument here is non-null. Only
      // the root is cast, and the children already have their declared types from findViewById.
      return new FragmentSettingBinding((LinearLayout) rootView, ivHead, ivLine1, ivLine2, ivLine3,
          ivLine4, llManageAdmin, llMonitorList, llMyHostList, llScertAgreement, llThirdMac,
          llTimeTask, llTransferAdmin, llUserAgreement, slidePush, toolbar, tvCurrentVersion,
          tvHostIP, tvHostName, tvName, tvRole, unregisterAccount);
    }
    // Reached only by a break, so missingId has been assigned by the step that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
