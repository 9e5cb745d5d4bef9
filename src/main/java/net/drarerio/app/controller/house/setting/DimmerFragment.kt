/*
 * Fragment in the house settings package that overrides the layout id, argument, view setup and
 * data-loading hooks that PEFragmentBase requires.
 */
package net.drarerio.app.controller.house.setting

import android.view.View

import net.drarerio.app.controller.PEFragmentBase

class DimmerFragment : PEFragmentBase() {
    override fun getLayoutResId(): Int {
        TODO("Not yet implemented")
    }

    override fun doInitArgs() {
        TODO("Not yet implemented")
    }

    override fun doInitView(view: View?) {
        TODO("Not yet implemented")
    }

    override fun doLoadData() {
        TODO("Not yet implemented")
    }

}
