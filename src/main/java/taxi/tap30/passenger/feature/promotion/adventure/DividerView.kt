/*
 * Draws one dashed line through the middle of the view, either horizontally or vertically. The
 * constructor reads the dash gap, dash length, stroke thickness, colour and orientation from
 * styled attributes into a single Paint, and onDraw uses that paint with the current orientation.
 */
package taxi.tap30.passenger.feature.promotion.adventure

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import taxi.tap30.passenger.R

class DividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs, ) {

    private val paint = Paint()

    var orientation = ORIENTATION_HORIZONTAL

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.DividerView, 0, 0).apply {
            val dashGap: Int
            val dashWidth: Int
            val dashLineHeight: Int
            val dashLineColor: Int
            // Indices into R.styleable.DividerView
            try {
                // When an attribute is absent, the defaults are a 5 px gap, a 5 px dash, a 3 px
                // stroke, black and horizontal.
                dashGap = getDimensionPixelSize(1, 5)
                dashWidth = getDimensionPixelSize(2, 5)
                dashLineHeight = getDimensionPixelSize(3, 3)
                dashLineColor = getColor(0, Color.BLACK)
                orientation = getInt(4, ORIENTATION_HORIZONTAL)
            } finally {
                // The finally block recycles the TypedArray even if a read throws.
                recycle()
            }

            paint.apply {
                isAntiAlias = true
                color = dashLineColor
                strokeCap = Paint.Cap.ROUND
                style = Paint.Style.STROKE
                strokeWidth = dashLineHeight.toFloat()
                // The interval array alternates on and off lengths, so the defaults draw 5 px
                // dashes with 5 px gaps, starting at phase zero.
                pathEffect = DashPathEffect(
                    floatArrayOf(
                        dashWidth.toFloat(),
                        dashGap.toFloat()
                    ), 0f
                )
            }
        }
    }


    override fun onDraw(canvas: Canvas) {
        // Any value other than horizontal draws vertically. For a 200 x 10 view, the horizontal
        // line runs from (0, 5) to (200, 5).
        if (orientation == ORIENTATION_HORIZONTAL) {
            canvas.drawLine(
                0f,
                height * 0.5f,
                width.toFloat(),
                height * 0.5f,
                paint
            )
        } else {
            canvas.drawLine(
                width * 0.5f,
                0f,
                width * 0.5f,
                height.toFloat(),
                paint
            )
        }
    }

    companion object {
        var ORIENTATION_HORIZONTAL = 0
        var ORIENTATION_VERTICAL = 1
    }
}
