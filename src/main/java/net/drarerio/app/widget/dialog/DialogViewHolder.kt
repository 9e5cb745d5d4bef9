/*
 * Holds a dialog's root view and caches its child views by id in a SparseArray, so each id is
 * searched with findViewById only once. The setter methods all fetch their view through getView
 * and then apply text, color, background, a click callback or visibility.
 */
package net.drarerio.app.widget.dialog

import android.util.SparseArray
import android.view.View
import android.widget.TextView

class DialogViewHolder(view: View) {

    private var convertView: View? = view

    private val views: SparseArray<View> = SparseArray()

    /**
     * The first request for an id searches the root view and stores the result, and later requests
     * reuse it; the cast to T is unchecked, so callers must ask for the type the id really has.
     */
    fun <T : View> getView(viewId: Int): T {
        var view = views[viewId]
        if (view == null) {
            view = convertView?.findViewById<T>(viewId)
            views.put(viewId, view)
        }
        return view as T
    }

    fun setText(viewId: Int, text: String?) {
        val tv = getView<TextView>(viewId)
        tv.text = text
    }

    fun setTextColor(viewId: Int, colorId: Int) {
        val tv = getView<TextView>(viewId)
        tv.setTextColor(colorId)
    }

    fun setBackgroundResource(viewId: Int, resId: Int) {
        val tv = getView<View>(viewId)
        tv.setBackgroundResource(resId)
    }

    fun setBackgroundColor(viewId: Int, colorId: Int) {
        val tv = getView<View>(viewId)
        tv.setBackgroundColor(colorId)
    }

    /**
     * Setting a new listener replaces any earlier one on that view.
     */
    fun setOnClickListener(viewId: Int, callback: () -> Unit) {
        val view = getView<View>(viewId)
        view.setOnClickListener {
            callback()
        }
    }

    /**
     * Assigns only when the requested visibility differs from the current one.
     */
    fun setVisibility(viewId: Int, visibility: Int) {
        val view = getView<View>(viewId)
        if (visibility != view.visibility) {
            view.visibility = visibility
        }
    }

    companion object {
        fun create(view: View): DialogViewHolder {
            return DialogViewHolder(view)
        }
    }
}
