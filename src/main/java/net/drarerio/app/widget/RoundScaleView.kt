/*
 * Draws a gauge as a 270-degree gray track, with a colored arc of mCurrentAngle degrees drawn over
 * it from the same start point. A single lazily created ValueAnimator moves mCurrentAngle, and
 * each step redraws the view. The start methods either begin the animation at once or, if one is
 * running, queue a one-shot listener that restarts it when the current run ends. Detaching from
 * the window clears those listeners and stops the animator.
 */
package net.drarerio.app.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator

import net.drarerio.app.R
import net.drarerio.app.utils.AppUtil

class RoundScaleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

	private val DEFAULT_BORDER_COLOR = 0xFF000000.toInt()

	private var mBorderColor = DEFAULT_BORDER_COLOR

	/**
	 * Sweep of the colored arc in degrees, measured from the 135-degree start. Values from 0 to
	 * 270 stay within the gray track.
	 */
	var mCurrentAngle = 0f
		set(value) {
			field = value
			invalidate()
		}

	// 半径
	var mRadius = 0

	// 线宽
	val mStrokeWidth = AppUtil.dip2px(12f).toFloat()

	// 外接圆
	lateinit var mOval: RectF

	val mBgPaint by lazy {
		Paint().apply {

			color = Color.parseColor("#D9E1EB")

			isAntiAlias = true

			// 笔触类型：圆形
			strokeCap = Paint.Cap.ROUND

			// 设置画笔样式为描边,设置为FILL，画笔则为填充
			style = Paint.Style.STROKE

			strokeWidth = this@RoundScaleView.mStrokeWidth
		}
	}

	val mColorPaint by lazy {
		Paint().apply {

			// Because this paint is lazy, the color is read on first draw, after init has loaded
			// mBorderColor from the attributes.
			color = mBorderColor

			isAntiAlias = true

			// 笔触类型：圆形
			strokeCap = Paint.Cap.ROUND

			// 设置画笔样式为描边,设置为FILL，画笔则为填充
			style = Paint.Style.STROKE

			strokeWidth = this@RoundScaleView.mStrokeWidth
		}
	}

	val objectAnimator by lazy {
		ValueAnimator().apply {

			// A 2000 ms run with deceleration, so the arc moves fast at first and slows near
			// endAngle.
			duration = 2000

			interpolator = DecelerateInterpolator()

			addUpdateListener {
				mCurrentAngle = it.animatedValue as Float
				invalidate()
			}
		}
	}

	init {
		// 获取属性
		val array = context.obtainStyledAttributes(attrs, R.styleable.RoundScaleView,
				defStyleAttr, 0)
		// 获取自定义属性,边缘颜色
		mBorderColor = array.getColor(0, DEFAULT_BORDER_COLOR)
		array.recycle()
	}

	/**
	 * 测量宽高
	 */
	@SuppressLint("DrawAllocation")
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)

		// 求半径
		mRadius = Math.min(measuredWidth, measuredHeight) / 2
		// Forces a square of the smaller side. For example, 300x200 gives a radius of 100 and a
		// size of 200x200. The oval below is inset by half the stroke so the thick arc stays
		// inside the bounds.
		setMeasuredDimension(mRadius * 2, mRadius * 2)

		// 创建RecF，用于制定弧形的外接矩形
		mOval = RectF(0f + mStrokeWidth / 2, 0f + mStrokeWidth / 2, mRadius * 2f - mStrokeWidth / 2, mRadius * 2f - mStrokeWidth / 2)
	}

	/**
	 * 绘制
	 */
	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)

		//画底部的灰色圆弧
		canvas.drawArc(mOval, 135f, 270f, false, mBgPaint)

		canvas.drawArc(mOval, 135f, mCurrentAngle, false, mColorPaint)
	}

	fun startClockwise(endAngle:Float= 270f) {

		with(objectAnimator){
			if (isRunning) {
				// A running animation is not interrupted. This listener removes itself on end and
				// then replays from 0 to endAngle.
				addListener(object : Animator.AnimatorListener {

					override fun onAnimationRepeat(animation: Animator) {
					}

					override fun onAnimationEnd(animation: Animator) {
						animation.removeListener(this)
						objectAnimator.setFloatValues(0f, endAngle)
						objectAnimator.start()
					}

					override fun onAnimationCancel(animation: Animator) {
					}

					override fun onAnimationStart(animation: Animator) {
					}

				})
			} else {
				objectAnimator.setFloatValues(0f, endAngle)
				objectAnimator.start()
			}
		}
	}

	fun startCounterclockwise(endAngle:Float= 270f) {

		with(objectAnimator){
			if (isRunning) {
				addListener(object : Animator.AnimatorListener {

					override fun onAnimationRepeat(animation: Animator) {
					}

					override fun onAnimationEnd(animation: Animator) {
						animation.removeListener(this)
						// Runs in reverse, so the arc shrinks from endAngle back to 0.
						objectAnimator.setFloatValues(endAngle, 0f)
						objectAnimator.start()
					}

					override fun onAnimationCancel(animation: Animator) {
					}

					override fun onAnimationStart(animation: Animator) {
					}

				})
			} else {
				objectAnimator.setFloatValues(endAngle, 0f)
				objectAnimator.start()
			}
		}
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()

		with(objectAnimator) {
			// Listeners are removed before cancel, so a queued restart is not triggered by the end
			// callback that follows a cancel.
			removeAllListeners()
			cancel()
		}
	}
}
