/*
 * Binds the four child views of layout_album_item, whose root is a LinearLayout, to final fields.
 * The inflate overloads inflate the layout unattached, add it to a parent only when asked, and
 * pass the root to bind. bind finds each view by ID in order and throws on the first one that is
 * missing.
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
import net.drarerio.app.widget.RoundCornerImageView;

public final class LayoutAlbumItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's RoundCornerImageView, so the view at R.id.iv_album_pic must be that class
   * or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final RoundCornerImageView ivAlbumPic;

  /**
   * A LinearLayout child with its own ID, held separately from the private root, which is also a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvSinger;

  private LayoutAlbumItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCornerImageView ivAlbumPic, @NonNull LinearLayout llAlbum,
      @NonNull TextView tvAlbumName, @NonNull TextView tvSinger) {
    this.rootView = rootView;
    this.ivAlbumPic = ivAlbumPic;
    this.llAlbum = llAlbum;
    this.tvAlbumName = tvAlbumName;
    this.tvSinger = tvSinger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout root for bind. If attachToParent is
    // true and the parent is null, addView throws.
    View root = inflater.inflate(R.layout.layout_album_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlbumItemBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found.
    String missingId;
    missingId: {
      missingId = "ivAlbumPic";
      RoundCornerImageView ivAlbumPic = rootView.findViewById(R.id.iv_album_pic);
      if (ivAlbumPic == null) {
        break missingId;
      }

      missingId = "llAlbum";
      LinearLayout llAlbum = rootView.findViewById(R.id.ll_album);
      if (llAlbum == null) {
        break missingId;
      }

      missingId = "tvAlbumName";
      TextView tvAlbumName = rootView.findViewById(R.id.tv_album_name);
      if (tvAlbumName == null) {
        break missingId;
      }

      missingId = "tvSinger";
      TextView tvSinger = rootView.findViewById(R.id.tv_singer);
      if (tvSinger == null) {
        break missingId;
      }

      return new LayoutAlbumItemBinding((LinearLayout) rootView, ivAlbumPic, llAlbum, tvAlbumName,
          tvSinger);
    }
    // Reached only through a break. For example, if R.id.tv_singer is missing, the message ends in
    // tvSinger and no binding is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
