/*
 * Binds the layout_list2 resource, a LinearLayout root holding a ListView and a LinearLayout
 * carrying the id rootView. Both inflate overloads route through bind, which looks up the two
 * children in order and throws a NullPointerException naming the first one missing, so a returned
 * binding has no null fields.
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

public final class LayoutList2Binding implements ViewBinding {
    /**
     * The view passed to bind and returned by getRoot; separate from the public rootView field,
     * which is whatever view carries the rootView id.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ListView mList;

    /**
     * findViewById also matches the view it is called on, so if the top LinearLayout itself
     * carries that id, this field and root are the same object.
     */
    @NonNull
    public final LinearLayout rootView;

    private LayoutList2Binding(@NonNull LinearLayout root, @NonNull ListView mList,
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
    public static LayoutList2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutList2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach false gives the root the parent's LayoutParams while bind
        // still receives the inflated root; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_list2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutList2Binding bind(@NonNull View rootView) {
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
            // The local is named rootView2 because the parameter already uses rootView; the error
            // message still reports the field name rootView.
            LinearLayout rootView2 = rootView.findViewById(id);
            if (rootView2 == null) {
                break missingId;
            }

            // The parameter must itself be a LinearLayout or this cast throws ClassCastException,
            // even though both lookups passed.
            return new LayoutList2Binding((LinearLayout) rootView, mList, rootView2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
