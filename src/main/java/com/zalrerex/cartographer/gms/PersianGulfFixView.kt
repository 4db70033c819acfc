/*
 * Draws two filled closed polygons in one shared fill color, with a text label on top. setupPoints
 * turns screen-coordinate point lists into the outer and inner paths, sets colors, text size and
 * label position, then calls invalidate so draw paints the result. Until setupPoints runs, the
 * paths are empty and the text is blank.
 */
package com.zalrerex.cartographer.gms

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.util.AttributeSet
import android.view.View

public class PersianGulfFixView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var ready = false
    private val outerPath: Path = Path()
    private val innerPath: Path = Path()
    private val fillPaint = Paint().apply {
        style = Paint.Style.FILL
    }
    private val textPaint = Paint()
    private var text: String = ""
    /**
     * Canvas.drawText treats the second value as the text baseline, not its top.
     */
    private var labelPosition: Pair<Float, Float> = Pair(0f, 0f)

    /**
     * Order matters: outer path, then inner path, then text, so the label stays visible above both
     * fills.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        canvas.drawPath(outerPath, fillPaint)
        canvas.drawPath(innerPath, fillPaint)
        canvas.drawText(text, labelPosition.first, labelPosition.second, textPaint)
    }

    /**
     * Both lists must be non-empty, because first() throws on an empty list.
     */
    fun setupPoints(
        points: List<Point>,
        smallerPoints: List<Point>,
        fillColor: Int,
        textColor: Int,
        textSize: Float,
        text: String = "Persian Gulf"
    ) {
        outerPath.apply {
            reset()
            moveTo(points.first().x.toFloat(), points.first().y.toFloat())
            points.drop(1).forEach {
                lineTo(it.x.toFloat(), it.y.toFloat())
            }
            // close() joins the last point back to the first.
            close()
        }
            .also {
                innerPath.apply {
                    reset()
                    moveTo(smallerPoints.first().x.toFloat(), smallerPoints.first().y.toFloat())
                    smallerPoints.drop(1).forEach {
                        lineTo(it.x.toFloat(), it.y.toFloat())
                    }
                    close()
                }
            }
            .also {
                this.text = text
                fillPaint.color = fillColor
                textPaint.color = textColor
                textPaint.textSize = textSize
                // Label goes at the mean x and the vertical middle of the outer shape (integer math).
                labelPosition = Pair(
                    (points.sumBy { it.x } / points.size).toFloat(),
                    ((points.maxByOrNull { it.y }!!.y + points.minByOrNull { it.y }!!.y) / 2).toFloat()
                )
                ready = true
                invalidate()
            }
    }
}
