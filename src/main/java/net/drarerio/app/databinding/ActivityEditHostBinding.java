/*
 * Binds the views of the activity_edit_host layout: it inflates or takes a LinearLayout root,
 * looks up six required children by id and keeps them in public final fields. Both inflate
 * overloads end in bind, and bind is the only caller of the private constructor, so every instance
 * holds views found under one root. A failed lookup stops binding with a NullPointerException that
 * names the missing field.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class ActivityEditHostBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so a view tree with any other
   * root class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEditName;

  @NonNull
  public final LinearLayout llHostPwd;

  @NonNull
  public final TextView tvHostName;

  @NonNull
  public final TextView tvHostNo;

  @NonNull
  public final TextView tvHostPwd;

  @NonNull
  public final TextView tvIP;

  private ActivityEditHostBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEditName, @NonNull LinearLayout llHostPwd,
      @NonNull TextView tvHostName, @NonNull TextView tvHostNo, @NonNull TextView tvHostPwd,
      @NonNull TextView tvIP) {
    this.rootView = rootView;
    this.llEditName = llEditName;
    this.llHostPwd = llHostPwd;
    this.tvHostName = tvHostName;
    this.tvHostNo = tvHostNo;
    this.tvHostPwd = tvHostPwd;
    this.tvIP = tvIP;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditHostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build LayoutParams for the root, so the root's layout_
    // attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the returned view is the layout root, which bind
    // needs, and not the parent. A given parent only supplies layout parameters. Attaching is done
    // by hand afterwards, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditHostBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "llEditName";
      LinearLayout llEditName = rootView.findViewById(R.id.llEditName);
      if (llEditName == null) {
        break missingId;
      }

      missingId = "llHostPwd";
      LinearLayout llHostPwd = rootView.findViewById(R.id.llHostPwd);
      if (llHostPwd == null) {
        break missingId;
      }

      missingId = "tvHostName";
      TextView tvHostName = rootView.findViewById(R.id.tvHostName);
      if (tvHostName == null) {
        break missingId;
      }

      missingId = "tvHostNo";
      TextView tvHostNo = rootView.findViewById(R.id.tvHostNo);
      if (tvHostNo == null) {
        break missingId;
      }

      missingId = "tvHostPwd";
      TextView tvHostPwd = rootView.findViewById(R.id.tvHostPwd);
      if (tvHostPwd == null) {
        break missingId;
      }

      missingId = "tvIP";
      TextView tvIP = rootView.findViewById(R.id.tvIP);
      if (tvIP == null) {
        break missingId;
      }

      return new ActivityEditHostBinding((LinearLayout) rootView, llEditName, llHostPwd,
          tvHostName, tvHostNo, tvHostPwd, tvIP);
    }
    // Suppose llEditName, llHostPwd and tvHostName are found but tvHostNo is absent. missingId
    // holds "tvHostNo" at the break, the lookups for tvHostPwd and tvIP never run, and the message
    // ends in "tvHostNo".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
