/*
 * Custom view that draws two rounded rectangles: a full-width bar in progressPaint and, over it, a
 * right-aligned strip in remainingPaint whose width comes from progress. setProgress stores the
 * value and requests a redraw. onDraw recomputes both rectangles from the current size each time.
 */
package taxi.tap30.passenger.ui.widget.dirver_referral

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import taxi.tap30.passenger.R
import app.ui.view.getDp

/**
 * Rounded bar with a remaining part drawn from the right edge, its width given by the progress fraction.
 */
@StabilityInferred(parameters = 0)
class ReferredUserProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private var progressPaint = Paint()
    private var progressRect = RectF()
    private var remainingPaint = Paint()
    private var remainingRect = RectF()

    /**
     * Starts at 1, so before setProgress is called the remaining strip covers the whole bar.
     */
    private var progress = 1f

    init {
        progressPaint.color = ContextCompat.getColor(context, R.color.search_player_seek_bar_color)
        val styler =
            context.theme.obtainStyledAttributes(attrs, R.styleable.ReferredUserProgress, 0, 0)

        // Index 0 is the first attribute of the ReferredUserProgress styleable, and the color
        // falls back to black when it is absent.
        remainingPaint.color = styler.getColor(0, Color.BLACK)
        styler.recycle()

        progressRect = RectF(0f, 0f, 0f, 0f)
        remainingRect = RectF(0f, 0f, 0f, 0f)
    }

    fun setProgress(progress: Float) {
        this.progress = progress
        invalidate()
    }

    /**
     * Runs on every draw, so size changes are picked up without onSizeChanged. The left and top of
     * progressRect stay 0. For example, width 200 and progress 0.25 give a remaining strip from
     * 150 to 200, which is 50 px on the right.
     */
    private fun updateRects() {
        progressRect.right = width.toFloat()
        progressRect.bottom = height.toFloat()
        remainingRect.set(width.toFloat() * (1 - progress), 0f, width.toFloat(), height.toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        updateRects()
        // The full bar is drawn first so the remaining strip paints over it. Both use the corner
        // radius from getDp(3f).
        canvas.drawRoundRect(progressRect, getDp(3f), getDp(3f), progressPaint)
        canvas.drawRoundRect(remainingRect, getDp(3f), getDp(3f), remainingPaint)
    }
}
