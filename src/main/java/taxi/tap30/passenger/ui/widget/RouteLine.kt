/*
 * Draws solid straight lines between consecutive points, either all at once or one segment after
 * another. showPointsWithAnimation starts a ValueAnimator with one run per segment, and its start
 * and repeat callbacks advance animatedItem. Its update listener only calls invalidate, so the
 * animated value is never read and each segment appears whole when its run begins. onDraw paints
 * from points, state and animatedItem. When the animator ends the state returns to IDLE, which
 * shows every segment, and dispose cancels it and switches to NOTHING, which draws nothing.
 */
package taxi.tap30.passenger.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import app.android.ext.getImperativeUiDp
import app.ui.view.Disposable

class RouteLine @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr), Disposable {

    var points: List<Point>? = null
    var animator: ValueAnimator? = null

    var state: DrawState = DrawState.NOTHING

    val paint = Paint()

    var animatedItem: Int = -1

    init {
        paint.color = Color.BLACK
        paint.strokeWidth = getImperativeUiDp(4).toFloat()
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true
    }

    private val updateListener = ValueAnimator.AnimatorUpdateListener { onAnimationUpdate(it) }

    /**
     * Only forces redraws during a run; drawing does not use the animated value.
     */
    private fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        invalidate()
    }

    private val animatorListener = object : AnimatorListenerAdapter() {

        override fun onAnimationStart(animation: Animator) {
            // Moves the index from -1 to 0 for the first segment. onAnimationRepeat then adds one
            // per later segment.
            animatedItem++
        }

        override fun onAnimationRepeat(animation: Animator) {
            animatedItem++
        }

        override fun onAnimationEnd(animation: Animator) {
            animatedItem = -1
            animator?.removeAllUpdateListeners()
            animator?.removeAllListeners()
            state = DrawState.IDLE
        }

    }

    private fun drawSegment(canvas: Canvas, point1: Point, point2: Point) {
        canvas.drawLine(point1.x.toFloat(), point1.y.toFloat(), point2.x.toFloat(), point2.y.toFloat(), paint)
    }

    override fun dispose() {
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()
        // Listeners are removed before cancelling, so onAnimationEnd does not run and the state
        // ends as NOTHING, not IDLE.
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
                // An empty range when there are fewer than two points.
                for (i in 0..points.size - 2) {
                    drawSegment(canvas, points[i], points[i + 1])
                }
            }
            DrawState.ANIMATE_ARCS -> {
                "onDraw show arcs [animatedItem = $animatedItem]"
                for (i in 0 until animatedItem) {
                    if (i < points.size - 1) {
                        drawSegment(canvas, points[i], points[i + 1])
                    }
                }
                // Segment animatedItem is drawn in full. With only one point the index 0 fails
                // this check, so nothing is drawn.
                if (animatedItem < points.size - 1) {
                    drawSegment(canvas, points[animatedItem], points[animatedItem + 1])
                }

            }
            else -> {}
        }
    }

    private fun isAnimating(): Boolean = animator?.isRunning ?: false

    fun showPointsIdle(points: List<Point>) {
        "Show points idle. is animating? ${isAnimating()}"
        this.points = points
        // The new points are kept even while animating, and the running animation draws them.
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
        animator = ValueAnimator.ofFloat(0f, ANIMATION_END_VALUE).apply {
            duration = ANIMATION_DURATION
            addUpdateListener(updateListener)
            addListener(animatorListener)
            // With 4 points, repeatCount 2 gives three runs of 700 ms.
            repeatCount = (points.size - 2).coerceAtLeast(0)
        }
        animator?.start()
    }

    enum class DrawState {
        ANIMATE_ARCS,
        IDLE,
        NOTHING
    }

    companion object {
        /**
         * Serves only as the animator's end value; drawing does not depend on it.
         */
        const val ANIMATION_END_VALUE = 54f
        const val ANIMATION_DURATION = 700L
    }
}
