/*
 * Passes touch events on to an Updatable only if more than minInterval milliseconds have gone by
 * since the last one it passed; other events are dropped, not queued.
 */
package net.drarerio.app.widget.rgbselect

import android.view.MotionEvent

/**
 * Throttles the invocations to [updatable] to at most once every [minInterval] milliseconds.
 */
internal class ThrottledTouchEventHandler(private var minInterval: Int, private val updatable: Updatable)
{
    private var lastPassedEventTime = 0L

    constructor(updatable: Updatable) : this(16, updatable)

    fun onTouchEvent(event: MotionEvent)
    {
        val timeNow = System.currentTimeMillis()

        val timeElapsedFromLastEvent = timeNow - lastPassedEventTime

        // The test is strictly greater, so at the default 16 ms, events at 1000, 1010 and 1017
        // give 1000 passed, 1010 dropped and 1017 passed.
        if (timeElapsedFromLastEvent > minInterval)
        {
            lastPassedEventTime = timeNow
            updatable.update(event)
        }
    }
}
