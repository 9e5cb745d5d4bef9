/*
 * Binds the layout_list resource, a LinearLayout root with a ListView and a second LinearLayout
 * found by the id rootView. The inflate overloads inflate detached, optionally attach, and call
 * bind, which resolves mList and then rootView and throws a NullPointerException naming the first
 * one it cannot find.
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

import net.drarerio.app.R;

public final class LayoutListBinding implements ViewBinding {
    /**
     * Returned by getRoot and set to the view bind received, unlike the public rootView field
     * below, which comes from an id lookup.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ListView mList;

    /**
     * Because findViewById checks the view it is called on before its children, this can be the
     * very object held in root when the root carries the rootView id.
     */
    @NonNull
    public final LinearLayout rootView;

    private LayoutListBinding(@NonNull LinearLayout root, @NonNull ListView mList,
            @NonNull LinearLayout rootView) {
        this.root = root;
        this.mList = mList;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies LayoutParams here; attaching is done below so bind always gets
        // the inflated root. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.layout_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutListBinding bind(@NonNull View rootView) {
        // The exception names the field of the first required view that is missing.
        int id;
        String name;
        missingId: {
            id = R.id.mList;
            name = "mList";
            ListView mList = rootView.findViewById(id);
            if (mList == null) {
                break missingId;
            }

            id = R.id.rootView;
            name = "rootView";
            // If mList is found but this lookup returns null, name is already rootView, so the
            // exception reads Missing required view with ID: rootView.
            LinearLayout rootView2 = rootView.findViewById(id);
            if (rootView2 == null) {
                break missingId;
            }

            // The bound view must be a LinearLayout, otherwise this cast throws ClassCastException
            // after both lookups have passed.
            return new LayoutListBinding((LinearLayout) rootView, mList, rootView2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
