/*
 * Draws a rounded background bar and a rounded progress bar that grows leftward from the right
 * edge as wall-clock time moves from startTime to startTime + duration. startLoading runs a
 * ValueAnimator over the time still left, and each frame recomputes progress from the clock rather
 * than from the animator's value, so a restart partway through resumes at the correct fill.
 * Progress, the loading flag and the timing are saved in a Bundle, and restoring restarts the
 * animation if its end time has not yet passed.
 */
package taxi.tap30.passenger.ui.widget.finding_driver

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidext.addListener
import androidext.getImperativeUiDp
import canvasext.drawRoundedRect
import com.mapbox.maps.R
import theme.getColorFromTheme

class HorizontalProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var animator: ValueAnimator? = null

    private var progress: Float = 0f

    internal var isLoading: Boolean = false

    private var startTime: Long = 0L

    private var duration: Long = 0L

    /**
     * Set in init so that the first draw collapses the progress rect to zero width at the right
     * edge and fixes its right and bottom; after that, only its left edge moves.
     */
    private var resetPending = false

    internal var isFinish = false

    private var backgroundPaint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, 2131099866)
    }
    private var backgroundRect: RectF = RectF()

    private var progressPaint: Paint = Paint().apply {
        color = context.getColorFromTheme(R.attr.colorPrimary)
    }
    private var progressRect: RectF = RectF()

    init {
        backgroundRect = RectF(0f, 0f, 0f, 0f)
        progressRect = RectF(0f, 0f, 0f, 0f)
        resetPending = true
    }

    private fun onAnimationUpdate(startTime: Long, duration: Long, valueAnimator: ValueAnimator) {
        // Calculate the remaining time based on the start time, duration, and current time
        val currentTime = System.currentTimeMillis()
        // Example: startTime 1000, duration 10000, now 4000 gives remainingTime 7000 and a
        // fraction of 0.7, so progress is 0.3. coerceIn holds progress between 0 and 1 when now
        // falls before the start or after the end.
        val remainingTime = startTime + duration - currentTime

        // Progress is the elapsed part: 1 minus the remaining fraction
        progress = 1f - (remainingTime.toFloat() / duration).coerceIn(0f, 1f)

        isLoading = true
        invalidate()

        val animatedFraction = valueAnimator.animatedFraction
        // isLoading becomes false on the frame where the animator reaches its last fraction.
        isLoading = animatedFraction < 1f
    }

    private fun onAnimationEnd() {
        isFinish = true
    }

    private fun updateRects() {
        backgroundRect.right = width.toFloat()
        backgroundRect.bottom = height.toFloat()
        if (resetPending) {
            progressRect.left = width.toFloat()
            progressRect.right = width.toFloat()
            progressRect.bottom = height.toFloat()
            resetPending = false
        } else {
            // Example: width 200 and progress 0.3 give left 140, so the bar covers 140 to 200,
            // measured from the right edge.
            progressRect.left = width * (1 - progress)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The rects are rebuilt on every draw so that the background follows the view's current
        // size.
        updateRects()

        // Draw the background rectangle with rounded corners
        canvas.drawRoundedRect(
            backgroundRect,
            backgroundPaint,
            getImperativeUiDp(4)
        )

        // Draw the progress rectangle with rounded corners
        canvas.drawRoundRect(
            progressRect,
            getImperativeUiDp(4),
            getImperativeUiDp(4),
            progressPaint
        )
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        (state as? Bundle)?.apply {
            // A missing key restores progress as full (1f) and loading as false.
            progress = getFloat("animated_value", 1f)
            isLoading = getBoolean("is_loading", false)
            startTime = getLong("startTime", 0)
            duration = getLong("duration", 0)
            super.onRestoreInstanceState(getParcelable("parcelable_data"))
        }
        // The saved startTime is reused, so the animation picks up at the point the clock has
        // reached, not from zero.
        if (isLoading && System.currentTimeMillis() < startTime + duration) {
            startLoading(startTime, duration)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return Bundle().apply {
            putFloat("animated_value", progress)
            putParcelable("parcelable_data", super.onSaveInstanceState())
            putBoolean("is_loading", isLoading)
            putLong("startTime", startTime)
            putLong("duration", duration)
        }
    }

    fun startLoading(startTime: Long, duration: Long) {
        // Cancelling first ensures that only one animator is updating progress.
        animator?.cancel()

        this.duration = duration
        this.startTime = startTime

        // Calculate the remaining duration based on the current time and the duration
        val remainingDuration = startTime + duration - System.currentTimeMillis()

        // Example: a start 5000 ms ago with a duration of 3000 leaves -2000, so the bar is drawn
        // full with no animation.
        if (remainingDuration <= 0) {
            // If the remaining duration is less or equal 0, complete the progress immediately
            progress = 1f
            invalidate()
            return
        }
        // The 0-to-1 values serve only as a frame clock and are never read; the length equals the
        // time remaining, so the last frame lands on the end time.
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            setDuration(remainingDuration)
            addUpdateListener {
                onAnimationUpdate(
                    startTime = startTime,
                    duration = duration,
                    valueAnimator = it
                )
            }
            addListener {
                onAnimationEnd()
            }
        }
        this.animator = animator
        animator.start()
    }

    fun stopLoading() {
        // progress keeps its last value, so the bar stays frozen at that fill.
        isLoading = false
        animator?.cancel()
    }

    companion object
}
