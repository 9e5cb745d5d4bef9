package net.drarerio.app.controller

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding

import net.drarerio.app.R

abstract class PEFragmentBaseWithBinding<VBD : ViewBinding> : PEFragmentBase() {

    override fun getLayoutResId(): Int {
        return 1
    }

    lateinit var rootBinding: VBD

    abstract fun getBinding() : VBD

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.i(TAG, "onCreateView")
        rootBinding = getBinding()
        if(rootBinding == null) {
            throw IllegalArgumentException(" rootbinding is not null")
        }
        try {
            toolbar = JQ.`$`(rootBinding.root, R.id.toolbar) as Toolbar?
        } catch (e: Exception) {
            e.printStackTrace()
        }
        doInitView(rootBinding.root)
        doLoadData()
        return rootBinding.root
    }

    override fun onResume() {
        Log.i(TAG, "onResume")
        super.onResume()
    }
}
