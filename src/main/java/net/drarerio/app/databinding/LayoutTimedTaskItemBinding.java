/*
 * Wraps the layout_timed_task_item resource in a holder of typed view references with a
 * LinearLayout root. Each inflate overload inflates the resource and hands the result to bind.
 * bind checks eight children in a fixed order and stops at the first one it cannot find, so a
 * returned holder has every field set. The root is not looked up by id; it is the view given to
 * bind, cast to LinearLayout.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class LayoutTimedTaskItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edtDelayTime;

    @NonNull
    public final LinearLayout llChildActions;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvDown;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOnOff;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvUp;

    private LayoutTimedTaskItemBinding(@NonNull LinearLayout rootView, @NonNull EditText edtDelayTime,
                                      @NonNull LinearLayout llChildActions, @NonNull TextView tvDelete,
                                      @NonNull TextView tvDown, @NonNull TextView tvName,
                                      @NonNull TextView tvOnOff, @NonNull TextView tvTip,
                                      @NonNull TextView tvUp) {
        this.rootView = rootView;
        this.edtDelayTime = edtDelayTime;
        this.llChildActions = llChildActions;
        this.tvDelete = tvDelete;
        this.tvDown = tvDown;
        this.tvName = tvName;
        this.tvOnOff = tvOnOff;
        this.tvTip = tvTip;
        this.tvUp = tvUp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTimedTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the root gets no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTimedTaskItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout params; the
        // optional addView below does the attaching. attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_timed_task_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTimedTaskItemBinding bind(@NonNull View rootView) {
        String missingId;
        // missingId is reassigned just before each findViewById, so when a lookup returns null the
        // break carries the name of that view to the throw below. Checking order matters: with
        // edtDelayTime and tvUp both missing, the error names edtDelayTime.
        missingId: {
            missingId = "edtDelayTime";
            EditText edtDelayTime = rootView.findViewById(R.id.edtDelayTime);
            if (edtDelayTime == null) {
                break missingId;
            }

            missingId = "llChildActions";
            LinearLayout llChildActions = rootView.findViewById(R.id.llChildActions);
            if (llChildActions == null) {
                break missingId;
            }

            missingId = "tvDelete";
            TextView tvDelete = rootView.findViewById(R.id.tvDelete);
            if (tvDelete == null) {
                break missingId;
            }

            missingId = "tvDown";
            TextView tvDown = rootView.findViewById(R.id.tvDown);
            if (tvDown == null) {
                break missingId;
            }

            missingId = "tvName";
            TextView tvName = rootView.findViewById(R.id.tvName);
            if (tvName == null) {
                break missingId;
            }

            missingId = "tvOnOff";
            TextView tvOnOff = rootView.findViewById(R.id.tvOnOff);
            if (tvOnOff == null) {
                break missingId;
            }

            missingId = "tvTip";
            TextView tvTip = rootView.findViewById(R.id.tvTip);
            if (tvTip == null) {
                break missingId;
            }

            missingId = "tvUp";
            TextView tvUp = rootView.findViewById(R.id.tvUp);
            if (tvUp == null) {
                break missingId;
            }

            // All eight children were found. The cast throws ClassCastException if the root passed
            // in is not a LinearLayout, even when every child exists.
            return new LayoutTimedTaskItemBinding((LinearLayout) rootView, edtDelayTime, llChildActions,
                    tvDelete, tvDown, tvName, tvOnOff, tvTip, tvUp);
        }
        // Reached only through a break. For example, a root without tvOnOff gives "Missing
        // required view with ID: tvOnOff".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
