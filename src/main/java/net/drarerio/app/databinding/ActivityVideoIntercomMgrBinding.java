/*
 * Binds the activity_video_intercom_mgr layout, exposing its add button, toolbar parts, title and
 * RecyclerView as typed final fields. The inflate overloads build the view tree from the resource
 * and pass it to bind. bind looks up seven views by id in a fixed order and either constructs the
 * binding or throws, naming the first view not found. The tree's LinearLayout root is kept
 * privately and returned by getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class ActivityVideoIntercomMgrBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the passed view to LinearLayout only after all seven
   * lookups succeed, so a root of another type raises ClassCastException even when every child
   * exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final ImageView btnRight;

  @NonNull
  public final TextView btnRight2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only located here: this class sets no adapter or layout manager on the RecyclerView.
   */
  @NonNull
  public final RecyclerView videoIntercomList;

  private ActivityVideoIntercomMgrBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAdd,
      @NonNull ImageView btnLeft, @NonNull ImageView btnRight, @NonNull TextView btnRight2,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle,
      @NonNull RecyclerView videoIntercomList) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.btnRight2 = btnRight2;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.videoIntercomList = videoIntercomList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoIntercomMgrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoIntercomMgrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, and attaching afterwards
    // through addView keeps that root as what bind receives. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_video_intercom_mgr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoIntercomMgrBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      // Field names differ from resource names here (btnAdd comes from btn_add), and the message
      // carries the field name. The first null lookup ends the block with that name still set.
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

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "videoIntercomList";
      RecyclerView videoIntercomList = rootView.findViewById(R.id.video_intercom_list);
      if (videoIntercomList == null) {
        break missingId;
      }

      return new ActivityVideoIntercomMgrBinding((LinearLayout) rootView, btnAdd, btnLeft, btnRight,
          btnRight2, toolbar, tvTitle, videoIntercomList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
