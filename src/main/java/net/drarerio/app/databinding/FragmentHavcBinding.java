/*
 * Inflates the fragment_havc layout, or wraps an existing view from it, and holds its FrameLayout
 * root with the single RecyclerView havcRv. With only one child, bind does a single lookup and
 * throws at once when it is missing instead of tracking a field name.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

/**
 * HAVC界面
 */
public final class FragmentHavcBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView havcRv;

    private FragmentHavcBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView havcRv) {
        this.rootView = rootView;
        this.havcRv = havcRv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHavcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHavcBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false; a true attachToParent adds the root through addView and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_havc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHavcBinding bind(@NonNull View rootView) {
        int id = R.id.havc_rv;
        RecyclerView havcRv = rootView.findViewById(id);
        if (havcRv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("havcRv"));
        }

        // The cast runs after the lookup, so a root that is not a FrameLayout but holds havc_rv
        // fails with ClassCastException.
        return new FragmentHavcBinding((FrameLayout) rootView, havcRv);
    }
}
