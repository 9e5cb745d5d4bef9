/*
 * Binds the layout_line resource by inflating it into a given parent and keeping that parent as
 * the root, with no child views bound.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class LayoutLineBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private LayoutLineBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLineBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Fails early with the argument's name, before the inflater touches a null parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent this overload attaches the inflated content to it; bind then
        // wraps parent, so getRoot hands back the caller's own ViewGroup.
        inflater.inflate(R.layout.layout_line, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutLineBinding bind(@NonNull View rootView) {
        // bind does no id lookups, so any non-null view is accepted as the root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutLineBinding(rootView);
    }
}
