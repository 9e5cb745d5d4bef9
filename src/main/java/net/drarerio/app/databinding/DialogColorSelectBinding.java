/*
 * Binds the dialog_color_select layout: a LinearLayout holding a ColorWheelView from the app's
 * rgbselect widget package and four TextViews for title, colour, cancel and confirm. Either
 * inflate overload builds the tree and calls bind. bind looks up the five ids in order and throws
 * a NullPointerException naming the first one absent. Otherwise it wraps the found views together
 * with the root.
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
import net.drarerio.app.widget.rgbselect.ColorWheelView;

public final class DialogColorSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's ColorWheelView, so if the colorPicker id belongs to a view of another
   * class, the assignment from findViewById fails with ClassCastException.
   */
  @NonNull
  public final ColorWheelView colorPicker;

  @NonNull
  public final TextView tvCancl;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogColorSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ColorWheelView colorPicker, @NonNull TextView tvCancl, @NonNull TextView tvColor,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.colorPicker = colorPicker;
    this.tvCancl = tvCancl;
    this.tvColor = tvColor;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogColorSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogColorSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout's root LinearLayout. Attaching is done by
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_color_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogColorSelectBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      // Most ids here match their field names (colorPicker, tvCancl, tvColor, tvConfirm); only
      // tvTitle maps from tv_title, and the message always uses the field name.
      missingId = "colorPicker";
      ColorWheelView colorPicker = rootView.findViewById(R.id.colorPicker);
      if (colorPicker == null) {
        break missingId;
      }

      missingId = "tvCancl";
      TextView tvCancl = rootView.findViewById(R.id.tvCancl);
      if (tvCancl == null) {
        break missingId;
      }

      missingId = "tvColor";
      TextView tvColor = rootView.findViewById(R.id.tvColor);
      if (tvColor == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      TextView tvConfirm = rootView.findViewById(R.id.tvConfirm);
      if (tvConfirm == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs after all five lookups, so a missing view is reported before a root of
      // the wrong type is.
      return new DialogColorSelectBinding((LinearLayout) rootView, colorPicker, tvCancl, tvColor,
          tvConfirm, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
