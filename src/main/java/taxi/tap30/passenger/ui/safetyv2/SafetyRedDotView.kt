/*
 * A pulsing SOS indicator drawn entirely in onDraw. It paints four fixed concentric circles (a 27
 * dp halo, a 13 dp glow, an 8 dp red core and a 2 dp white center) plus a stroked ring whose
 * radius an infinite ValueAnimator grows from 0 to 27 dp every 1200 ms. Each update stores the
 * radius and invalidates the view. startPulse runs from init, from onLayout when bounds change,
 * and on attach; it cancels any running animator first, so one animator drives radius at a time,
 * and detaching cancels it.
 */
package taxi.tap30.passenger.ui.safetyv2

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.android.ext.getImperativeUiDp
import taxi.tap30.passenger.feature.ride.R

class SafetyRedDotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val corePaint = Paint().apply { color = ContextCompat.getColor(context,
        taxi.tap30.passenger.feature.ride.R.color.sos_red) }
    private val glowPaint = Paint().apply {
        val sosRed = ContextCompat.getColor(context, taxi.tap30.passenger.feature.ride.R.color.sos_red)
        // Alpha is (0.15 * 255).toInt() = 38 out of 255, while sos_red's RGB is kept.
        color = Color.argb((0.15f * 255).toInt(), Color.red(sosRed), Color.green(sosRed), Color.blue(sosRed)) // 15% alpha
    }
    private val ringPaint = Paint().apply {
        val sosRed = ContextCompat.getColor(context, taxi.tap30.passenger.feature.ride.R.color.sos_red)
        // (255 * 0.08).toInt() truncates 20.4 to an alpha of 20.
        color = Color.argb((255 * 0.08f).toInt(), Color.red(sosRed), Color.green(sosRed), Color.blue(sosRed)) // 8% alpha
        style = Paint.Style.STROKE
        strokeWidth = getImperativeUiDp(
            2).toFloat()
        isAntiAlias = true
    }

    private val outerPaint = Paint().apply {
        val sosRed = ContextCompat.getColor(context, taxi.tap30.passenger.feature.ride.R.color.sos_red)
        color = Color.argb((255 * 0.08f).toInt(), Color.red(sosRed), Color.green(sosRed), Color.blue(sosRed))
    }
    private val centerPaint = Paint().apply { color = ContextCompat.getColor(context, R.color.white) }

    private var animator: ValueAnimator? = null
    private var radius = 0
    private var centerX = 0f
    /**
     * The center stays at 0,0 until the first changed layout, so frames drawn before then centre
     * on the view's top-left corner.
     */
    private var centerY = 0f

    init {
        // Start pulse animation.
        startPulse(maxPulse = getImperativeUiDp(27))

        setWillNotDraw(false)
    }

    /**
     * Circles are painted largest first, so each smaller one covers the last. The ring comes last
     * so it stays visible over the core.
     */
    override fun onDraw(canvas: Canvas) {
        // Draw outer halo and glow
        canvas.drawCircle(centerX, centerY, getImperativeUiDp(27).toFloat(), outerPaint)
        canvas.drawCircle(centerX, centerY,getImperativeUiDp(13).toFloat(), glowPaint)

        // Draw solid core
        canvas.drawCircle(centerX, centerY, getImperativeUiDp(8).toFloat(), corePaint)

        // Draw center white dot
        canvas.drawCircle(centerX, centerY, getImperativeUiDp(2).toFloat(), centerPaint)

        // Draw expanding pulse ring
        canvas.drawCircle(centerX, centerY, radius.toFloat(), ringPaint)

        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            val width = right - left
            val height = bottom - top
            // For a 54x54 px view the center is 27,27.
            centerX = width / 2f
            centerY = height / 2f

            // Restart the pulse animation.
            startPulse(getImperativeUiDp(27))

            invalidate()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startPulse(getImperativeUiDp(27))
    }

    override fun onDetachedFromWindow() {
        // Cancelling stops the update listener from invalidating a detached view;
        // onAttachedToWindow starts a fresh pulse.
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    fun startPulse(maxPulse: Int) {
        animator?.cancel()
        animator = ValueAnimator.ofInt(0, maxPulse).apply {
            // RESTART jumps back to radius 0 after reaching maxPulse rather than shrinking the
            // ring.
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                radius = it.animatedValue as Int
                invalidate()
            }
            duration = 1200L
            start()
        }
    }
}
