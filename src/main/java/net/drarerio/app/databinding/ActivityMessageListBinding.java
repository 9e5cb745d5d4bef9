/*
 * Binds the message list screen's layout to typed fields: a LinearLayout panel, a ListView and a
 * SpringView, under a LinearLayout root. inflate turns the layout resource into a view tree and
 * hands it to bind. bind can also be called on a tree the caller already holds. bind is the only
 * caller of the private constructor, so any instance it returns has all three child fields set.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.liaoinstan.springview.widget.SpringView;

import net.drarerio.app.R;

public final class ActivityMessageListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llNoMsg;

    @NonNull
    public final ListView mList;

    @NonNull
    public final SpringView springview;

    private ActivityMessageListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNoMsg,
            @NonNull ListView mList, @NonNull SpringView springview) {
        this.rootView = rootView;
        this.llNoMsg = llNoMsg;
        this.mList = mList;
        this.springview = springview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater take layout params from
        // the parent without adding the view. Adding happens below only when requested, and then
        // parent must not be null.
        View root = inflater.inflate(R.layout.activity_message_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMessageListBinding bind(@NonNull View rootView) {
        // Name of the first required view that is missing from the layout
        String missingId;
        // Each step writes the field name before its lookup, so a break leaves missingId naming
        // the first view not found. For example, if mList is absent the error reads "Missing
        // required view with ID: mList".
        missingId: {
            missingId = "llNoMsg";
            LinearLayout llNoMsg = rootView.findViewById(R.id.llNoMsg);
            if (llNoMsg == null) {
                break missingId;
            }

            missingId = "mList";
            ListView mList = rootView.findViewById(R.id.mList);
            if (mList == null) {
                break missingId;
            }

            missingId = "springview";
            SpringView springview = rootView.findViewById(R.id.springview);
            if (springview == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityMessageListBinding((LinearLayout) rootView, llNoMsg, mList,
                    springview);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
