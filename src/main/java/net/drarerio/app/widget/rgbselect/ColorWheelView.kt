/*
 * Draws a hue sweep covered by a white-to-transparent radial gradient, so the centre is white and
 * the rim fully saturated, plus a ring thumb at the current hue and saturation. Touch events other
 * than finger-up go to ThrottledTouchEventHandler, built with this view as its Updatable.
 * Finger-up calls update directly so the final colour is passed on. update turns the touch into a
 * hue and saturation. show stores them in hsv, redraws, and hands the colour to the emitter that
 * keeps it and the subscribers.
 */
package net.drarerio.app.widget.rgbselect

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.sin

/**
 * A hue/saturation wheel (full brightness). Touching it picks the colour under the finger and tells
 * the subscribers, with shouldPropagate set when the finger is lifted; setEnable(false) ignores
 * touches.
 */
class ColorWheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs), ColorObservable, Updatable
{
    // Keeps the last colour and the subscribers; color reads from here, not from hsv.
    private val emitter = ColorObservableEmitter()
    private val touchHandler = ThrottledTouchEventHandler(this)
    private val wheelPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val saturationPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3 * resources.displayMetrics.density
        color = Color.WHITE
    }
    // Value stays 1, so the wheel covers full brightness only.
    private val hsv = floatArrayOf(0f, 0f, 1f)
    private var enable = true

    override val color: Int
        get() = emitter.color

    override fun subscribe(observer: ColorObserver) = emitter.subscribe(observer)

    override fun unsubscribe(observer: ColorObserver) = emitter.unsubscribe(observer)

    /** Shows color; subscribers hear of it, and pass it on only when shouldPropagate. */
    @JvmOverloads
    fun setColor(color: Int, shouldPropagate: Boolean = false) = show(color, false, shouldPropagate)

    private fun show(color: Int, fromUser: Boolean, shouldPropagate: Boolean)
    {
        Color.colorToHSV(color, hsv)
        // Brightness is dropped only for the thumb. The emitter gets the colour as passed, so for
        // dark input color differs from what the wheel shows.
        hsv[2] = 1f
        invalidate()
        emitter.onColor(color, fromUser, shouldPropagate)
    }

    fun setEnable(enable: Boolean)
    {
        this.enable = enable
    }

    // Four stroke widths inside the view edge, so the thumb (radius of three strokes plus half a
    // stroke) is never cut off at the rim. At density 2 a 300px view gives stroke 6 and radius 150
    // - 24 = 126.
    private val radius: Float
        get() = min(width, height) / 2f - thumbPaint.strokeWidth * 4

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int)
    {
        val cx = w / 2f
        val cy = h / 2f
        // Seven stops at hues 0, 300, 240, and so on down to 0. The sweep runs clockwise on
        // screen, so hue grows counter-clockwise, matching -dy in update and the negated angle in
        // onDraw. The last stop repeats the first to close the circle.
        val colors = IntArray(7) { Color.HSVToColor(floatArrayOf((360 - it * 60f) % 360, 1f, 1f)) }
        wheelPaint.shader = SweepGradient(cx, cy, colors, null)
        // Both shaders depend on size, so they are rebuilt here. coerceAtLeast(1f) keeps a tiny
        // view from giving RadialGradient a radius of zero or less.
        saturationPaint.shader = RadialGradient(cx, cy, radius.coerceAtLeast(1f), Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP)
    }

    override fun onDraw(canvas: Canvas)
    {
        val cx = width / 2f
        val cy = height / 2f
        canvas.drawCircle(cx, cy, radius, wheelPaint)
        canvas.drawCircle(cx, cy, radius, saturationPaint)
        // Negated because screen y grows downward; hue 90 puts the thumb straight above the
        // centre.
        val angle = Math.toRadians(-hsv[0].toDouble())
        val r = hsv[1] * radius
        canvas.drawCircle(cx + (r * cos(angle)).toFloat(), cy + (r * sin(angle)).toFloat(), thumbPaint.strokeWidth * 3, thumbPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean
    {
        // Returning false lets a disabled wheel's touches fall through to other views.
        if (!enable) return false
        // Keeps a scrolling parent from taking over the drag.
        parent?.requestDisallowInterceptTouchEvent(true)
        if (event.actionMasked == MotionEvent.ACTION_UP) update(event) else touchHandler.onTouchEvent(event)
        return true
    }

    override fun update(event: MotionEvent)
    {
        val dx = event.x - width / 2f
        val dy = event.y - height / 2f
        // Adding 360 and taking the remainder maps atan2's -180..180 range onto 0..360; a touch
        // straight below the centre gives -90, which becomes 270.
        val hue = (Math.toDegrees(atan2(-dy, dx).toDouble()).toFloat() + 360) % 360
        // Touches outside the wheel clamp to full saturation at the rim.
        val saturation = (hypot(dx, dy) / radius).coerceIn(0f, 1f)
        // While the finger moves only the shown colour follows it; lifting it passes the colour on.
        show(Color.HSVToColor(floatArrayOf(hue, saturation, 1f)), true, event.actionMasked == MotionEvent.ACTION_UP)
    }
}
