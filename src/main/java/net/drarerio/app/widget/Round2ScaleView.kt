/*
 * Draws a 270° gauge arc that starts at canvas angle 135° (lower left) and runs clockwise over the
 * top to 45° (lower right), leaving a gap at the bottom. A colored arc of `mCurrentAngle` degrees
 * is drawn over a light background arc, with a shadowed thumb circle at its end. Dragging inside
 * the arc's bounds sets the angle; on release it snaps to one of `mPart` steps and reports that
 * step to `touchListener`. `startClockwise` and `startCounterclockwise` sweep the angle over 2 s
 * with one shared animator. `onMeasure` must run before drawing or touch, because it fills
 * `mOval`, `mRadius` and `center`.
 */
package net.drarerio.app.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import net.drarerio.app.R
import net.drarerio.app.utils.AppUtil
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sqrt

class Round2ScaleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val DEFAULT_BORDER_COLOR = Color.BLACK
    private val DEFAULT_LITTER_COLOR = Color.WHITE

    /**
     * Lazy, so `mStrokeWidth`, which is declared further down, is already set when the paint is
     * first used.
     */
    val mBgPaint: Paint by lazy {
        Paint().apply {
            color = Color.parseColor("#D9E1EB")
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            strokeWidth = mStrokeWidth
        }
    }

    /**
     * The setter recolors both paints and redraws. The initializer writes the backing field
     * directly and skips the setter.
     */
    var mBorderColor: Int = DEFAULT_BORDER_COLOR
        set(value){
            field = value
            mColorPaint.color = field
            mLitterofPaint.color = field
            invalidate()
        }

    private var mLitterColor: Int = DEFAULT_LITTER_COLOR

    var mRadius: Int = 0
    lateinit var mOval: RectF
    /**
     * Sweep in degrees from the 135° start, expected between 0 and 270. Setting the same value
     * does not trigger a redraw.
     */
    var mCurrentAngle = 0f
        set(value) {
            if (value == field) {
                return
            }

            field = value
            invalidate()
        }
    /**
     * Number of snap steps, so each step spans 270/14 ≈ 19.29°.
     */
    var mPart: Int = 14

    val center = PointF()
    val mColorPaint: Paint by lazy {
        Paint().apply {
            color = mBorderColor
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            strokeWidth = mStrokeWidth
        }
    }

    val mLitterPaint:Paint by lazy {
        Paint().apply {
            color = mLitterColor
            setShadowLayer(5f,0f,3f, Color.GRAY)
            isAntiAlias = true
        }
    }
    val mLitterofPaint: Paint by lazy {
        Paint().apply {
            color = mBorderColor
            isAntiAlias = true

        }
    }
    /**
     * Checked only on ACTION_DOWN.
     */
    var isEnable : Boolean = true
    val mStrokeWidth = AppUtil.dip2px(12F).toFloat()
    val mLitterRadias = AppUtil.dip2px(13F)
    val mLitteofRadias = AppUtil.dip2px(10F)
    var touchListener : TouchListener? = null

    init {

        // The init block comes after the paint sizes are declared, so the setter's lazy paints get
        // the real `mStrokeWidth`. Moving it above them would leave the stroke width at 0.
        val a =
            context.obtainStyledAttributes(attrs, R.styleable.Round2ScaleView, defStyleAttr, 0)
        mBorderColor =
            a.getColor(R.styleable.Round2ScaleView_round2Color, DEFAULT_BORDER_COLOR)
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Subtracting the thumb radius keeps the thumb inside the view. For example, with a thumb
        // radius of 30 px, a 300×200 view gives radius 70, oval (80, 30, 220, 170) and center
        // (150, 100).
        mRadius = (minOf(measuredWidth, measuredHeight) / 2) - mLitterRadias // 半径
        mOval = RectF(
            (measuredWidth / 2) - mRadius.toFloat(),
            measuredHeight / 2 - mRadius.toFloat(),
            (mRadius * 2).toFloat() + (measuredWidth / 2) - mRadius.toFloat(),
            (mRadius * 2).toFloat() + (measuredHeight / 2) - mRadius.toFloat()
        )

        center.x = (mOval.left + mRadius)
        center.y = (mOval.top + mRadius)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Software rendering is needed for the thumb paint's shadow layer to draw on circles,
        // because hardware rendering on older API levels applies shadow layers only to text.
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        canvas.drawArc(mOval, 135F, 270F, false, mBgPaint)
        canvas.drawArc(mOval, 135F, mCurrentAngle, false, mColorPaint)

        // The thumb sits at the end of the colored arc.
        val p = calPoint()
        canvas.drawCircle(p.x, p.y, mLitterRadias.toFloat(), mLitterPaint)
    }
    override fun onTouchEvent(event: MotionEvent?): Boolean {

        // A null event matches no branch and still returns true.
        when(event?.action) {
            MotionEvent.ACTION_DOWN -> {
                if(!isEnable){
                    return false
                }
                // `contains` tests the oval's bounding rectangle, not the ring itself. Returning
                // false on down means the view receives none of the rest of the gesture.
                if (!mOval.contains(event!!.x, event.y) ) {
                    return false
                }
                // Stops a scrolling parent from taking over the drag.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP  -> {
                // Snap the angle to the nearest part
                val partAngle = 270f / mPart
                // For example, an angle of 100 gives 100/19.29 ≈ 5.19, which rounds to step 5, so
                // the angle becomes 270·5/14 ≈ 96.43 and 5 is reported. Steps range from 0 to
                // `mPart`.
                val currentPart = Math.round(mCurrentAngle / partAngle)
                mCurrentAngle = (270 * (currentPart.toFloat()/mPart))
                Log.i("cyvetec" , "part=" + currentPart)
                touchListener?.touchPart(currentPart)
            }

            MotionEvent.ACTION_MOVE -> {
                // Moves outside the bounding rectangle leave the angle unchanged.
                if (!mOval.contains(event!!.x, event.y) ) {
                    return false
                }
                // Floors the angle to whole degrees.
                mCurrentAngle = Math.floor(calAngle(event!!.x, event!!.y).toDouble()).toFloat()
                Log.i("cyvetec", "mCurrentAngle=" + mCurrentAngle)

            }

            MotionEvent.ACTION_CANCEL -> {
                Log.i("cyvetec", "ACTION_CANCEL");
            }
        }
        return true
    }

    /**
     * Converts the sweep to a canvas angle (135 + sweep) and then to a point. Because screen y
     * points down, a sweep of 135 gives 270°, which is the top of the circle (cx, cy − r).
     */
    fun calPoint(): PointF {
        val r = mRadius
        val radians = Math.toRadians(135+mCurrentAngle.toDouble())
        val x = center.x + r * cos(radians)
        val y = center.y + r * Math.sin(radians)
        return PointF(x.toFloat(), y.toFloat())
    }

    /**
     * Turns a touch point into a sweep angle. `acos` gives 0 to 180°, and the sign is flipped
     * above the center, giving canvas degrees from −180 to 180 clockwise from 3 o'clock. Examples:
     * the left side (180°) maps to 45, the top (−90°) to 225 − 90 = 135, and the right side (0°)
     * to 225. Values in the bottom gap, exactly 45 or 135, or NaN from a touch at the exact center
     * all keep the current angle.
     */
    fun calAngle(x: Float, y: Float): Float {
        val x_point = x - center.x
        val y_point = y - center.y
        val cos = (x_point) / sqrt(x_point * x_point + y_point * y_point)
        var angle = (acos(cos.toDouble()) * if (y < center.y) -1 else 1)
        Log.i("cyvetec", "degree=" + Math.toDegrees(angle))
        val degree = Math.toDegrees(angle)
        if (degree < 135.0 && degree > 45.0) {
            return mCurrentAngle
        }
        if (degree > 135) {
            return (degree - 135).toFloat()
        }

        if (degree < 0) {
            return 180 - (Math.abs(degree).toFloat()) + 45
        }
        if (degree < 45.0) {
            return degree.toFloat() + 225
        }
        return mCurrentAngle
    }

    /**
     * Sweeps from 0 to `endAngle`. If the animator is running, the sweep is queued by a one-shot
     * listener that removes itself on end and then restarts the animator.
     */
    fun startClockwise(endAngle: Float = 270.0F) {

        if (objectAnimator.isRunning) {
            objectAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    objectAnimator.removeListener(this)
                    objectAnimator.setFloatValues(0.0F, endAngle)
                    objectAnimator.start()
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationStart(animation: Animator?) {
                }

            })

        } else {
            objectAnimator.setFloatValues(0.0F, endAngle)
            objectAnimator.start()
        }
    }

    /**
     * Same as `startClockwise`, but sweeps from `endAngle` down to 0.
     */
    fun startCounterclockwise(endAngle: Float = 270.0F) {
        if (objectAnimator.isRunning) {
            objectAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    objectAnimator.removeListener(this)
                    objectAnimator.setFloatValues(endAngle, 0.0F)
                    objectAnimator.start()
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationStart(animation: Animator?) {
                }

            })

        } else {
            objectAnimator.setFloatValues(endAngle, 0.0F)
            objectAnimator.start()
        }
    }

    /**
     * Each animation frame writes `mCurrentAngle`, which redraws through its setter.
     */
    val objectAnimator: ValueAnimator by lazy {
        ValueAnimator().apply {
            duration = 2000
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                mCurrentAngle = it.animatedValue as Float
                invalidate()
            }
        }
    }
    /**
     * Receives the snapped step, from 0 to `mPart`, when the finger lifts.
     */
    interface TouchListener  {
        fun touchPart(part : Int)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Listeners are removed before `cancel`, so the end callback fired by cancelling cannot
        // start a queued sweep. The update listener is kept, because `removeAllListeners` clears
        // only Animator listeners.
        objectAnimator.removeAllListeners()
        objectAnimator.cancel()
    }
}
