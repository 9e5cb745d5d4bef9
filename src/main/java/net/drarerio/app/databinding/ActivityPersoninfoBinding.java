/*
 * Binds the personal info screen's layout to seven typed child fields under a LinearLayout root: a
 * nickname field, a head image with its change button, and birthday and sex rows with their text
 * labels. inflate turns the layout resource into a view tree and passes it to bind. bind looks up
 * each view by ID in order and creates the object only when all seven are found.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;
import net.drarerio.app.widget.CircleImageView;

public final class ActivityPersoninfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edtNickname;

    @NonNull
    public final ImageView ivChangeHead;

    /**
     * This field uses the app's CircleImageView rather than ImageView, so the layout's ivHead view
     * must be that class.
     */
    @NonNull
    public final CircleImageView ivHead;

    @NonNull
    public final LinearLayout llBirthday;

    @NonNull
    public final LinearLayout llSex;

    @NonNull
    public final TextView tvBirthday;

    @NonNull
    public final TextView tvSex;

    /**
     * Private, so instances come only from bind, with every argument already checked non-null.
     */
    private ActivityPersoninfoBinding(@NonNull LinearLayout rootView, @NonNull EditText edtNickname,
            @NonNull ImageView ivChangeHead, @NonNull CircleImageView ivHead,
            @NonNull LinearLayout llBirthday, @NonNull LinearLayout llSex,
            @NonNull TextView tvBirthday, @NonNull TextView tvSex) {
        this.rootView = rootView;
        this.edtNickname = edtNickname;
        this.ivChangeHead = ivChangeHead;
        this.ivHead = ivHead;
        this.llBirthday = llBirthday;
        this.llSex = llSex;
        this.tvBirthday = tvBirthday;
        this.tvSex = tvSex;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPersoninfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersoninfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the parent contributes only layout params. Any adding happens in the
        // next step.
        View root = inflater.inflate(R.layout.activity_personinfo, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPersoninfoBinding bind(@NonNull View rootView) {
        // Name of the first required view that is missing from the layout
        String missingId;
        // Breaking out of this labeled block skips the return and lands on the throw. missingId is
        // set before each lookup, so it names the view that was not found; a layout lacking llSex
        // gives "Missing required view with ID: llSex".
        missingId: {
            missingId = "edtNickname";
            EditText edtNickname = rootView.findViewById(R.id.edtNickname);
            if (edtNickname == null) {
                break missingId;
            }

            missingId = "ivChangeHead";
            ImageView ivChangeHead = rootView.findViewById(R.id.ivChangeHead);
            if (ivChangeHead == null) {
                break missingId;
            }

            missingId = "ivHead";
            // The assignment casts the found view to CircleImageView, so a plain ImageView with
            // this ID throws ClassCastException instead of taking the missing-view path.
            CircleImageView ivHead = rootView.findViewById(R.id.ivHead);
            if (ivHead == null) {
                break missingId;
            }

            missingId = "llBirthday";
            LinearLayout llBirthday = rootView.findViewById(R.id.llBirthday);
            if (llBirthday == null) {
                break missingId;
            }

            missingId = "llSex";
            LinearLayout llSex = rootView.findViewById(R.id.llSex);
            if (llSex == null) {
                break missingId;
            }

            missingId = "tvBirthday";
            TextView tvBirthday = rootView.findViewById(R.id.tvBirthday);
            if (tvBirthday == null) {
                break missingId;
            }

            missingId = "tvSex";
            TextView tvSex = rootView.findViewById(R.id.tvSex);
            if (tvSex == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityPersoninfoBinding((LinearLayout) rootView, edtNickname, ivChangeHead,
                    ivHead, llBirthday, llSex, tvBirthday, tvSex);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
