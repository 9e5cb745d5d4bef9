/*
 * Wraps the item_security_message_list layout, whose root is a SwipeMenuLayout, and exposes an
 * ImageView, a LinearLayout and a TextView beneath it. The inflate overloads inflate the resource
 * and hand the tree to bind. bind finds the three children by id in a fixed order and constructs
 * the object only when all are present; otherwise it throws a NullPointerException naming the
 * first absent one.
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
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * {@link ViewBinding} for {@code item_security_message_list.xml}
 */
public final class ItemSecurityMessageListBinding implements ViewBinding {
  /**
   * bind() casts its argument to SwipeMenuLayout, so a root of any other type throws
   * ClassCastException.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linDelete;

  @NonNull
  public final TextView textView;

  private ItemSecurityMessageListBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ImageView imageView, @NonNull LinearLayout linDelete, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.linDelete = linDelete;
    this.textView = textView;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecurityMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecurityMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root without attaching it. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_security_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecurityMessageListBinding bind(@NonNull View rootView) {
    int id;
    // Field name of the first required view that is missing
    String missingId;
    missingId: {
      // The ids imageView and textView are matched exactly as written. If both lin_delete and
      // textView are absent, the message names linDelete, because it is checked first.
      id = R.id.imageView;
      missingId = "imageView";
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lin_delete;
      missingId = "linDelete";
      LinearLayout linDelete = rootView.findViewById(id);
      if (linDelete == null) {
        break missingId;
      }

      id = R.id.textView;
      missingId = "textView";
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // Built only after all three lookups have returned views. The root cast comes last, so a
      // missing child is reported before a wrong root type.
      return new ItemSecurityMessageListBinding((SwipeMenuLayout) rootView, imageView, linDelete,
          textView);
    }
    // Reached only through a break, so missingId names the view whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
