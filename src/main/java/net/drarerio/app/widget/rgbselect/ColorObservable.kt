package net.drarerio.app.widget.rgbselect

/**
 * Classes that implement this can be used as a source of colors
 */
interface ColorObservable
{
    // The most recent color this source published.
    val color: Int

    fun subscribe(observer: ColorObserver)
    fun unsubscribe(observer: ColorObserver)
}
