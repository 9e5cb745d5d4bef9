/*
 * Stores the latest color and forwards each color change to every subscribed observer, in
 * subscription order; subscribing the same observer twice means it is notified twice.
 */
package net.drarerio.app.widget.rgbselect

/**
 * Keeps track of all [ColorObserver]s subscribed and notifies them on color change
 */
class ColorObservableEmitter : ColorObservable
{
    override var color: Int = 0
        private set

    private val observers = mutableListOf<ColorObserver>()

    override fun subscribe(observer: ColorObserver)
    {
        observers += observer
    }

    override fun unsubscribe(observer: ColorObserver)
    {
        observers -= observer
    }

    fun onColor(color: Int, fromUser: Boolean, shouldPropagate: Boolean)
    {
        // Stored before notifying, so an observer that reads color during its callback sees the
        // new value.
        this.color = color
        for (observer in observers)
            observer.onColor(color, fromUser, shouldPropagate)
    }
}
