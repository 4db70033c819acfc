/*
 * Draws a pulsing red marker: four fixed concentric circles around the view's centre, plus a faint
 * stroke ring. An animator sweeps the ring's radius from 0 to 27dp every 1200 ms and repeats
 * forever. The centre comes from onLayout. The animator is restarted on creation, on a size change
 * and on attach, and is cancelled on detach.
 */
package taxi.tap30.passenger.feature.ride.safetyv2

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import uiextensions.imperativeUiDp
import safety.R

public class SafetyRedDotView @JvmOverloads public constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Stays at 0 until the first layout with changed bounds, so anything drawn before then is
     * centred on the top-left corner.
     */
    private var centerX = 0f
    private var centerY = 0f
    private var animatedRadius = 0

    private val solidPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.sos_red)
    }

    private val whitePaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.white)
    }

    private val ringPaint = Paint().apply {
        // The same red with alpha 0.15 × 255 = 38.25, truncated to 38, used for the 13dp ring.
        color = ContextCompat.getColor(context, R.color.sos_red).let {
            Color.argb(
                (0.15f * 255).toInt(), Color.red(it), Color.green(it), Color.blue(it)
            )
        }
    }

    private val haloPaint = Paint().apply {
        // Alpha 0.08 × 255 = 20.4, truncated to 20, used for the widest halo at 27dp.
        color = ContextCompat.getColor(context, R.color.sos_red).let {
            Color.argb(
                (0.08f * 255).toInt(), Color.red(it), Color.green(it), Color.blue(it)
            )
        }
    }

    /**
     * Outline style, 2dp wide, with the same alpha of 20 as the halo.
     */
    private val strokePaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = 2.imperativeUiDp.toFloat()
        color = ContextCompat.getColor(context, R.color.sos_red).let {
            Color.argb(
                (0.08f * 255).toInt(), Color.red(it), Color.green(it), Color.blue(it)
            )
        }
        isAntiAlias = true
    }

    private var animator: ValueAnimator? = null

    init {
        startPulseAnimation(27.imperativeUiDp)
        setWillNotDraw(false) // Ensure View draws since we use onDraw
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            centerX = (right - left) / 2f
            centerY = (bottom - top) / 2f
            // Re-initialize animation if size has changed
            startPulseAnimation(27.imperativeUiDp)
            invalidate()
        }
    }

    private fun startPulseAnimation(maxRadius: Int) {
        // Cancelling first keeps a single animator running, even though this is called from init,
        // onLayout and onAttachedToWindow.
        animator?.cancel()
        animator = ValueAnimator.ofInt(0, maxRadius).apply {
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            // Each frame stores the new radius and invalidates the view, which makes onDraw paint
            // the ring at that radius.
            addUpdateListener { animation ->
                animatedRadius = animation.animatedValue as Int
                invalidate() // Redraw the View
            }
            duration = 1200L
            start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startPulseAnimation(27.imperativeUiDp)
    }

    override fun onDetachedFromWindow() {
        // Stops the infinite animator so it no longer invalidates a detached view.
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        // Circles are painted largest first so each smaller one sits on top: halo 27dp, ring 13dp,
        // solid 8dp, white centre 2dp. The animated stroke goes last, over all of them.
        canvas.drawCircle(centerX, centerY, 27.imperativeUiDp.toFloat(), haloPaint)
        canvas.drawCircle(centerX, centerY, 13.imperativeUiDp.toFloat(), ringPaint)
        canvas.drawCircle(centerX, centerY, 8.imperativeUiDp.toFloat(), solidPaint)
        canvas.drawCircle(centerX, centerY, 2.imperativeUiDp.toFloat(), whitePaint)
        // Draw the animated stroke
        canvas.drawCircle(centerX, centerY, animatedRadius.toFloat(), strokePaint)
        super.onDraw(canvas)
    }
}
