/*
 * Lets list items report which adapter layout should render them.
 */
package net.drarerio.app.models;

import net.drarerio.app.controller.adapters.MutListRecyclerViewAdapter;

public interface IMutModel {
    MutListRecyclerViewAdapter.Layout getMutType();
}
