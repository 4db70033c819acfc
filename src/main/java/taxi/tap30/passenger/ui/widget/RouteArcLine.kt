/*
 * Draws a chain of arcs through an ordered list of screen points, either all at once or one arc
 * after another. showPointsIdle sets IDLE and redraws. showPointsWithAnimation sets ANIMATE_ARCS
 * and starts a ValueAnimator that runs once per segment. The animator's start and repeat callbacks
 * advance animatedItem, and its update callback feeds the growing sweep into animatedValue; onDraw
 * reads both to decide how much to paint. When the animator ends the view falls back to IDLE,
 * while dispose cancels it and returns to NOTHING, which draws nothing.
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
import geometry.arc.startAngleOf
import app.ui.view.Disposable

class RouteArcLine @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr), Disposable {

    var points: List<Point>? = null
    var animator: ValueAnimator? = null
    /**
     * Sweep in degrees of the arc now growing, from 0 up to ARC_RADIUS.
     */
    var animatedValue = 0f

    var state: DrawState = DrawState.NOTHING

    val paint = Paint()

    /**
     * Index of the segment being animated, or -1 when none is. Start moves it to 0 and each repeat
     * adds one, so with 4 points it takes the values 0, 1 and 2.
     */
    var animatedItem: Int = -1

    init {
        paint.color = Color.BLACK
        paint.strokeWidth = getImperativeUiDp(4).toFloat()
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true
    }

    private val updateListener = ValueAnimator.AnimatorUpdateListener { onAnimationUpdate(it) }

    private fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        animatedValue = valueAnimator.animatedValue as Float
        invalidate()
    }

    private val animatorListener = object : AnimatorListenerAdapter() {

        override fun onAnimationStart(animation: Animator) {
            animatedItem++
        }

        override fun onAnimationRepeat(animation: Animator) {
            animatedItem++
        }

        override fun onAnimationEnd(animation: Animator) {
            animatedItem = -1
            // Listeners are cleared so this finished animator no longer changes animatedItem or
            // state.
            animator?.removeAllUpdateListeners()
            animator?.removeAllListeners()
            state = DrawState.IDLE
        }

    }

    /**
     * When newPoint is not to the right of olcPoint (equal x included), the points are swapped so
     * startAngleOf always gets the one with the smaller x first. That branch then starts from
     * secondAngle and negates the sweep.
     */
    fun drawArc(canvas: Canvas, olcPoint: Point, newPoint: Point, sweepAngle: Float) {
        if (newPoint.x > olcPoint.x) {
            //St to ne or se
            val arcAngles = startAngleOf(olcPoint, newPoint, ARC_RADIUS)
            canvas.drawArc(arcAngles.oval, arcAngles.firstAngle, sweepAngle, false, paint)
        } else {
            val arcAngles = startAngleOf(newPoint, olcPoint, ARC_RADIUS)
            canvas.drawArc(arcAngles.oval, arcAngles.secondAngle, -sweepAngle, false, paint)
        }

    }

    override fun dispose() {
        // Listeners go before cancel so cancelling does not run onAnimationEnd, which would set
        // IDLE instead of NOTHING.
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()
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
                for (i in 0..points.size - 2) {
                    drawArc(canvas, points[i], points[i + 1], ARC_RADIUS)
                }
            }
            DrawState.ANIMATE_ARCS -> {
                "onDraw show arcs [animatedItem = $animatedItem]"
                // Segments before animatedItem have finished their run and are drawn at full
                // sweep. The bounds check keeps i + 1 inside the list.
                for (i in 0 until animatedItem) {
                    if (i < points.size - 1) {
                        drawArc(canvas, points[i], points[i + 1], ARC_RADIUS)
                    }
                }
                // Skips a zero-sweep arc at the start of each run, and any index with no next
                // point, such as 0 when only one point is given.
                if (animatedValue != 0f && animatedItem < points.size - 1) {
                    drawArc(canvas, points[animatedItem], points[animatedItem + 1], animatedValue)
                }
            }
            else -> {}
        }
    }

    fun isAnimating(): Boolean = animator?.isRunning ?: false

    fun showPointsIdle(points: List<Point>) {
        "Show points idle. is animating? ${isAnimating()}"
        this.points = points
        // Points are stored before this check, so a running animation picks up the new list. The
        // state stays ANIMATE_ARCS until the animator ends.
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
        animator = ValueAnimator.ofFloat(0f, ARC_RADIUS).apply {
            duration = ANIMATION_DURATION
            addUpdateListener(updateListener)
            addListener(animatorListener)
            // One run per segment: 4 points give repeatCount 2, so three runs of 700 ms each.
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
         * Used as a sweep angle in degrees, both as the animator's end value and for finished
         * arcs.
         */
        const val ARC_RADIUS = 54f
        const val ANIMATION_DURATION = 700L
    }
}
