/*
 * Wraps the item_havc_region layout and exposes its FrameLayout root and a single TextView.
 * inflate creates the tree and calls bind, which either finds the text view by id and builds the
 * object or throws a NullPointerException naming itemRegionText.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

/**
 * {@link ViewBinding} for {@code item_havc_region.xml}
 */
public final class ItemHavcRegionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemRegionText;

  private ItemHavcRegionBinding(@NonNull FrameLayout rootView, @NonNull TextView itemRegionText) {
    this.rootView = rootView;
    this.itemRegionText = itemRegionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHavcRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHavcRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching happens in the explicit
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_havc_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHavcRegionBinding bind(@NonNull View rootView) {
    int id;
    // Field name of the first required view that is missing
    String missingId;
    missingId: {
      // This is the only required view, so a failed lookup always produces a message ending in
      // itemRegionText.
      id = R.id.item_region_text;
      missingId = "itemRegionText";
      TextView itemRegionText = rootView.findViewById(id);
      if (itemRegionText == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ItemHavcRegionBinding((FrameLayout) rootView, itemRegionText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
