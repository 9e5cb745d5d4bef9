/*
 * Wraps the views of the activity_video_intercom_list layout so callers reach them through typed
 * final fields instead of repeated lookups. Either inflate overload turns the layout resource into
 * a view tree and hands it to bind. bind finds eight views by id, stops at the first one that is
 * absent, and otherwise builds the binding. getRoot then returns the top view of that tree, which
 * is held in rootView_ and kept apart from the public rootView field found by the rootView id.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class ActivityVideoIntercomListBinding implements ViewBinding {
  /**
   * Top of the inflated tree exactly as passed to bind, and the value getRoot returns. bind casts
   * it to LinearLayout, so a root of any other type raises ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final ImageView btnRight;

  @NonNull
  public final TextView btnRight2;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ListView mList;

  /**
   * Found with R.id.rootView by a subtree search. View.findViewById also checks the view it is
   * called on, so this can be the same object as rootView_ when the top view carries that id.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityVideoIntercomListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnLeft, @NonNull ImageView btnRight, @NonNull TextView btnRight2,
      @NonNull TextView btnSubmit, @NonNull ListView mList, @NonNull LinearLayout rootView2,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView_ = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.btnRight2 = btnRight2;
    this.btnSubmit = btnSubmit;
    this.mList = mList;
    this.rootView = rootView2;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityVideoIntercomListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout params for the root element and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoIntercomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and bind receives that root. The parent only supplies layout params, and attaching
    // is done by hand below. Passing attachToParent as true with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.activity_video_intercom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoIntercomListBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      // Each name is set before its lookup, so a break reports the first missing view in this
      // order. If btnRight2 is absent, the exception reads "Missing required view with ID:
      // btnRight2" and the later views are never searched.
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

      missingId = "btnSubmit";
      TextView btnSubmit = rootView.findViewById(R.id.btnSubmit);
      if (btnSubmit == null) {
        break missingId;
      }

      missingId = "mList";
      ListView mList = rootView.findViewById(R.id.mList);
      if (mList == null) {
        break missingId;
      }

      missingId = "rootView";
      LinearLayout rootView2 = rootView.findViewById(R.id.rootView);
      if (rootView2 == null) {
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

      return new ActivityVideoIntercomListBinding((LinearLayout) rootView, btnLeft, btnRight,
          btnRight2, btnSubmit, mList, rootView2, toolbar, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
