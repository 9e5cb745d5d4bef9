/*
 * Receives the touch events that the throttling handler lets through.
 */
package net.drarerio.app.widget.rgbselect

import android.view.MotionEvent

internal interface Updatable
{
    fun update(event: MotionEvent)
}
