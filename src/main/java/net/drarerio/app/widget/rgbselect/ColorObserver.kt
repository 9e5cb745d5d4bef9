package net.drarerio.app.widget.rgbselect

/**
 * Classes that implement this can be used to receive the colors from a [ColorObservable]
 */
interface ColorObserver
{
    // Flags arrive unchanged from the emitter's onColor call.
    fun onColor(color: Int, fromUser: Boolean, shouldPropagate: Boolean)
}
