/*
 * Inflates layout_security_view directly into a container the caller supplies, and collects five
 * of its descendant views, one of them a RoundScaleView, into public final fields. inflate
 * attaches to the given parent and then hands that same parent to bind, so getRoot returns the
 * container rather than a separate layout root. bind can also be called on its own, on any view
 * whose subtree already holds the five IDs.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;
import net.drarerio.app.widget.RoundScaleView;

/**
 * View Binding class for the layout {@code layout_security_view}.
 */
public final class LayoutSecurityViewBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate this is the parent container, not a view this
   * layout created.
   */
  @NonNull
  private final View  rootView;


  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final RoundScaleView rsvJdt;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTag;

  private LayoutSecurityViewBinding(@NonNull View rootView, @NonNull ImageView ivStatus,
      @NonNull RoundScaleView rsvJdt, @NonNull TextView tvFlag, @NonNull TextView tvStatus,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.rsvJdt = rsvJdt;
    this.tvFlag = tvFlag;
    this.tvStatus = tvStatus;
    this.tvTag = tvTag;

  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSecurityViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the inflate call below attaches into this parent and bind then
    // searches it; the message is only the argument name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_security_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSecurityViewBinding bind(@NonNull View rootView) {
    // On a missing view, the name of its field is reported.
    int id;
    String missingId;
    // Lookups run in declared order, and the first that returns null breaks to the throw below, so
    // only the first missing view is named. For example, with iv_status present and rsv_jdt
    // absent, the message ends in rsvJdt. A view with the right ID but the wrong class instead
    // fails its assignment with ClassCastException.
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        missingId = "ivStatus";
        break missingId;
      }

      id = R.id.rsv_jdt;
      RoundScaleView rsvJdt = rootView.findViewById(id);
      if (rsvJdt == null) {
        missingId = "rsvJdt";
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = rootView.findViewById(id);
      if (tvFlag == null) {
        missingId = "tvFlag";
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        missingId = "tvStatus";
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        missingId = "tvTag";
        break missingId;
      }

      return new LayoutSecurityViewBinding(rootView, ivStatus, rsvJdt, tvFlag, tvStatus, tvTag);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
