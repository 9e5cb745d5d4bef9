/*
 * Activity base that takes a ViewBinding from the subclass's getBinding and shows that binding's
 * root as content, with a short toast helper.
 */
package net.drarerio.app.controller

import android.widget.Toast

import androidx.viewbinding.ViewBinding

abstract class PEActivityBaseWithBinding<VBD : ViewBinding> : PEActivityBase() {

    lateinit var rootBinding : VBD

    /**
     * The setContentView override below ignores the id it receives, so this value does not choose
     * the layout.
     */
    override fun getLayoutResId(): Int {
        return 1
    }

    abstract fun getBinding() : VBD

    /**
     * Drops layoutResID and fills rootBinding from getBinding, so rootBinding can be read only
     * after this call has run.
     */
    override fun setContentView(layoutResID: Int) {
        rootBinding = getBinding()
        if(rootBinding == null) {
            throw IllegalArgumentException(" you should be realize getBinding fun")
        }
        super.setContentView(rootBinding.root)
    }

    open fun toast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
}
