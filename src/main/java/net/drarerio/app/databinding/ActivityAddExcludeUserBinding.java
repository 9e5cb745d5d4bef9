/*
 * Gives typed access to the views of the activity_add_exclude_user layout. These include a toolbar
 * with a title and side buttons, name, number and phone fields, two SlideButton switches, two
 * region containers, and confirm and cancel buttons. inflate builds the layout unattached and
 * passes its root to bind. bind resolves fourteen ids in a fixed order and either returns a fully
 * populated binding or throws for the first id that is missing.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;
import net.drarerio.app.widget.SlideButton;

public final class ActivityAddExcludeUserBinding implements ViewBinding {
  /**
   * Stored from the view given to bind after a cast, so that view has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addCancel;

  @NonNull
  public final Button addConfirm;

  @NonNull
  public final SlideButton allSceneSwitch;

  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final ImageView btnRight;

  /**
   * Unlike btnLeft and btnRight, which are ImageViews, this right-side control is a TextView.
   */
  @NonNull
  public final TextView btnRight2;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final LinearLayout regionContainer;

  @NonNull
  public final LinearLayout regionPermission;

  @NonNull
  public final SlideButton securitySwitch;

  /**
   * This is the androidx appcompat Toolbar, not the platform android.widget.Toolbar. The layout's
   * toolbar element must be of this class, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText userNameEdit;

  @NonNull
  public final EditText userNumberEdit;

  private ActivityAddExcludeUserBinding(@NonNull LinearLayout rootView, @NonNull Button addCancel,
      @NonNull Button addConfirm, @NonNull SlideButton allSceneSwitch, @NonNull ImageView btnLeft,
      @NonNull ImageView btnRight, @NonNull TextView btnRight2, @NonNull EditText phoneEdit,
      @NonNull LinearLayout regionContainer, @NonNull LinearLayout regionPermission,
      @NonNull SlideButton securitySwitch, @NonNull Toolbar toolbar, @NonNull TextView tvTitle,
      @NonNull EditText userNameEdit, @NonNull EditText userNumberEdit) {
    this.rootView = rootView;
    this.addCancel = addCancel;
    this.addConfirm = addConfirm;
    this.allSceneSwitch = allSceneSwitch;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.btnRight2 = btnRight2;
    this.phoneEdit = phoneEdit;
    this.regionContainer = regionContainer;
    this.regionPermission = regionPermission;
    this.securitySwitch = securitySwitch;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.userNameEdit = userNameEdit;
    this.userNumberEdit = userNumberEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddExcludeUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddExcludeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so that the inflater returns the layout root
    // rather than parent. The root is added afterwards, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_exclude_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddExcludeUserBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Resource ids here are snake_case, while the names recorded for errors are the field names: a
    // layout lacking add_cancel produces "Missing required view with ID: addCancel". A null from
    // any lookup leaves the labelled block at once, so later ids are not checked.
    missingId: {
      id = R.id.add_cancel;
      Button addCancel = rootView.findViewById(id);
      if (addCancel == null) {
        missingId = "addCancel";
        break missingId;
      }

      id = R.id.add_confirm;
      Button addConfirm = rootView.findViewById(id);
      if (addConfirm == null) {
        missingId = "addConfirm";
        break missingId;
      }

      id = R.id.all_scene_switch;
      SlideButton allSceneSwitch = rootView.findViewById(id);
      if (allSceneSwitch == null) {
        missingId = "allSceneSwitch";
        break missingId;
      }

      id = R.id.btnLeft;
      ImageView btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        missingId = "btnLeft";
        break missingId;
      }

      id = R.id.btnRight;
      ImageView btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        missingId = "btnRight";
        break missingId;
      }

      id = R.id.btnRight2;
      TextView btnRight2 = rootView.findViewById(id);
      if (btnRight2 == null) {
        missingId = "btnRight2";
        break missingId;
      }

      id = R.id.phone_edit;
      EditText phoneEdit = rootView.findViewById(id);
      if (phoneEdit == null) {
        missingId = "phoneEdit";
        break missingId;
      }

      id = R.id.region_container;
      LinearLayout regionContainer = rootView.findViewById(id);
      if (regionContainer == null) {
        missingId = "regionContainer";
        break missingId;
      }

      id = R.id.region_permission;
      LinearLayout regionPermission = rootView.findViewById(id);
      if (regionPermission == null) {
        missingId = "regionPermission";
        break missingId;
      }

      id = R.id.security_switch;
      SlideButton securitySwitch = rootView.findViewById(id);
      if (securitySwitch == null) {
        missingId = "securitySwitch";
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      id = R.id.user_name_edit;
      EditText userNameEdit = rootView.findViewById(id);
      if (userNameEdit == null) {
        missingId = "userNameEdit";
        break missingId;
      }

      id = R.id.user_number_edit;
      EditText userNumberEdit = rootView.findViewById(id);
      if (userNumberEdit == null) {
        missingId = "userNumberEdit";
        break missingId;
      }

      // Reached only when all fourteen lookups found a view.
      return new ActivityAddExcludeUserBinding((LinearLayout) rootView, addCancel, addConfirm,
          allSceneSwitch, btnLeft, btnRight, btnRight2, phoneEdit, regionContainer,
          regionPermission, securitySwitch, toolbar, tvTitle, userNameEdit, userNumberEdit);
    }
    // Reached only through a break, so missingId is always set here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
