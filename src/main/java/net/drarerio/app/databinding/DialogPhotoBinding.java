/*
 * Inflates the dialog_photo layout, or wraps an existing view from it, and exposes its
 * LinearLayout root with the three TextViews tvAlbum, tvCancl and tvTakePhoto. inflate creates the
 * view and passes it to bind. bind finds the three children in that order and throws a
 * NullPointerException naming the first one it cannot find.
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

/**
 * 修改头像对话框
 */
public final class DialogPhotoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAlbum;

    @NonNull
    public final TextView tvCancl;

    @NonNull
    public final TextView tvTakePhoto;

    private DialogPhotoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAlbum,
            @NonNull TextView tvCancl, @NonNull TextView tvTakePhoto) {
        this.rootView = rootView;
        this.tvAlbum = tvAlbum;
        this.tvCancl = tvCancl;
        this.tvTakePhoto = tvTakePhoto;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams because attachToRoot is false; attaching, if
        // requested, is done by addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPhotoBinding bind(@NonNull View rootView) {
        // Each step records the binding field name reported when its view is missing.
        int id;
        String missingId;
        // Only the first missing view is reported: with tvAlbum and tvTakePhoto both absent, the
        // message ends in tvAlbum.
        missingId: {
            id = R.id.tvAlbum;
            missingId = "tvAlbum";
            TextView tvAlbum = rootView.findViewById(id);
            if (tvAlbum == null) {
                break missingId;
            }

            id = R.id.tvCancl;
            missingId = "tvCancl";
            TextView tvCancl = rootView.findViewById(id);
            if (tvCancl == null) {
                break missingId;
            }

            id = R.id.tvTakePhoto;
            missingId = "tvTakePhoto";
            TextView tvTakePhoto = rootView.findViewById(id);
            if (tvTakePhoto == null) {
                break missingId;
            }

            // Reached once all three were found; the root must be a LinearLayout or the cast
            // throws ClassCastException.
            return new DialogPhotoBinding((LinearLayout) rootView, tvAlbum, tvCancl, tvTakePhoto);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
