/*
 * Builds and returns the view binding that a module's layout inflates into.
 */
package net.drarerio.app.controller.equip;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

interface IModule<T extends ViewBinding> {

    T getView(LayoutInflater inflater);
}
