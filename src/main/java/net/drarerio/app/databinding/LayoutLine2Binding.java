/*
 * Binds the layout_line2 resource by inflating its content straight into a caller-supplied parent
 * and keeping only that parent as the root; no child views are exposed.
 */
package net.drarerio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.drarerio.app.R;

public final class LayoutLine2Binding implements ViewBinding {
    @NonNull
    private final View rootView;

    private LayoutLine2Binding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLine2Binding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Turns a null parent into a NullPointerException naming the argument before any inflation
        // happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the content to parent, and bind is handed parent
        // itself, so getRoot returns the caller's ViewGroup, not a new view.
        inflater.inflate(R.layout.layout_line2, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutLine2Binding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutLine2Binding(rootView);
    }
}
