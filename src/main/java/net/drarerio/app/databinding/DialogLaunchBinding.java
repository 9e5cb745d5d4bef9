/*
 * Inflates the dialog_launch layout, or wraps an existing view from it, and exposes its
 * LinearLayout root plus the three TextViews btnCancl, btnSubmit and tvTip. The one-argument
 * inflate leaves the root detached with no parent, while the three-argument one may add it to a
 * parent. Both hand the view to bind, which checks the ids in the order btnCancl, btnSubmit, tvTip
 * and throws on the first one absent.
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

public final class DialogLaunchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCancl;

    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final TextView tvTip;

    private DialogLaunchBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancl,
            @NonNull TextView btnSubmit, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.btnCancl = btnCancl;
        this.btnSubmit = btnSubmit;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLaunchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLaunchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent to the inflater with attachToRoot false yields parent-based
        // LayoutParams without attaching, so addView below attaches the root at most once.
        View root = inflater.inflate(R.layout.dialog_launch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLaunchBinding bind(@NonNull View rootView) {
        // Each step records the binding field name reported when its view is missing.
        int id;
        String missingId;
        // Any null lookup breaks out with missingId naming that field: a layout lacking only
        // btnSubmit produces Missing required view with ID: btnSubmit.
        missingId: {
            id = R.id.btnCancl;
            missingId = "btnCancl";
            TextView btnCancl = rootView.findViewById(id);
            if (btnCancl == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            missingId = "btnSubmit";
            TextView btnSubmit = rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.tvTip;
            missingId = "tvTip";
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            // Here all three children exist; a root that is not a LinearLayout still fails with
            // ClassCastException.
            return new DialogLaunchBinding((LinearLayout) rootView, btnCancl, btnSubmit, tvTip);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
