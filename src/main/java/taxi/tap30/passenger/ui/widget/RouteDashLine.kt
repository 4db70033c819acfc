/*
 * Draws dashed straight lines between consecutive points, either all at once or revealed one
 * segment at a time. showPointsWithAnimation builds a single-value ValueAnimator with no update
 * listener, so it serves only as a timer. Its start and each repeat advance animatedItem and call
 * invalidate, which adds one whole segment every 700 ms. onDraw chooses what to paint from state,
 * points and animatedItem. onAnimationEnd switches to IDLE and redraws, and dispose cancels the
 * animator and switches to NOTHING, which draws nothing.
 */
package taxi.tap30.passenger.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import taxi.tap30.passenger.R
import app.ui.view.Disposable
import app.ui.view.dp

class RouteDashLine @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr), Disposable {

    private var points: List<Point>? = null
    private var animator: ValueAnimator? = null
    var state: DrawState = DrawState.NOTHING
    private val paint = Paint()

    var animatedItem: Int = -1

    init {
        paint.color = ContextCompat.getColor(context, R.color.darkGrey)
        paint.strokeWidth = 4.dp.toFloat()
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true
    }

    private val animatorListener = object : AnimatorListenerAdapter() {

        override fun onAnimationStart(animation: Animator) {
            animatedItem++
            invalidate()
        }

        override fun onAnimationRepeat(animation: Animator) {
            animatedItem++
            invalidate()
        }

        override fun onAnimationEnd(animation: Animator) {
            animatedItem = -1
            animator?.removeAllUpdateListeners()
            animator?.removeAllListeners()
            state = DrawState.IDLE
            invalidate()
        }

    }

    fun drawDashLine(canvas: Canvas, point1: Point, point2: Point) {
        // The dash pattern and style are set again on every call: 16 dp drawn, then a 4 dp gap,
        // repeating along the line.
        paint.pathEffect = DashPathEffect(floatArrayOf(16.dp.toFloat(), 4.dp.toFloat()), 0f)
        paint.style = Paint.Style.FILL_AND_STROKE
        canvas.drawLine(point1.x.toFloat(), point1.y.toFloat(), point2.x.toFloat(), point2.y.toFloat(), paint)

    }

    override fun dispose() {
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()
        // Listeners are removed first, so this cancel cannot reach onAnimationEnd and its switch
        // to IDLE.
        animator?.cancel()
        animatedItem = -1
        state = DrawState.NOTHING
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val points = points ?: return
        if (state == DrawState.NOTHING) {
            return
        }
        when (state) {
            DrawState.IDLE -> {
                // With fewer than two points this range is empty and nothing is drawn.
                for (i in 0..points.size - 2) {
                    drawDashLine(canvas, points[i], points[i + 1])
                }
            }
            DrawState.ANIMATE_ARCS -> {
                "onDraw show arcs [animatedItem = $animatedItem]"
                for (i in 0 until animatedItem) {
                    if (i < points.size - 1) {
                        drawDashLine(canvas, points[i], points[i + 1])
                    }
                }
                // The current segment is drawn whole. With animatedItem 2, the loop above draws
                // segments 0 and 1 and this draws segment 2.
                if (animatedItem < points.size - 1) {
                    drawDashLine(canvas, points[animatedItem], points[animatedItem + 1])
                }

            }
            else -> {}
        }
    }

    private fun isAnimating(): Boolean = animator?.isRunning ?: false

    fun showPointsIdle(points: List<Point>) {
        "Show points idle. is animating? ${isAnimating()}"
        this.points = points
        // Points are stored even while animating, so the running animation draws the new list.
        if (isAnimating()) {
            return
        }

        state = DrawState.IDLE
        invalidate()
    }

    fun showPointsWithAnimation(points: List<Point>) {
        "showPointsWithAnimation. is animating? ${isAnimating()}"

        if (isAnimating()) {
            return
        }
        state = DrawState.ANIMATE_ARCS
        this.points = points

        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()
        // With a single value and no update listener, the animator only times the steps through
        // its start, repeat and end callbacks.
        animator = ValueAnimator.ofFloat(0.0f).apply {
            duration = ANIMATION_DURATION
            addListener(animatorListener)
            // Gives one run per segment: 3 points give repeatCount 1, so two runs.
            repeatCount = maxOf(points.size - 2, 0)
        }
        animator?.start()
    }

    enum class DrawState {
        ANIMATE_ARCS,
        IDLE,
        NOTHING
    }

    companion object {
        const val ANIMATION_DURATION = 700L
    }
}
