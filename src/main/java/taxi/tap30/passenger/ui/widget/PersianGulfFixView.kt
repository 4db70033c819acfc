/*
 * Draws two filled polygons and a text label over a map, and only when the map style is
 * MapStyle.Default. setupPoints must be called first: it builds both paths from screen points,
 * sets the paints, places the label, marks the view ready and asks for a redraw. Until then, draw
 * shows only the base View.
 */
package taxi.tap30.passenger.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import l2.MapStyle

class PersianGulfFixView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    View(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val outlinePath = Path()
    private val smallerOutlinePath = Path()

    private val fillPaint = Paint().apply { style = Paint.Style.FILL }
    private val textPaint = Paint()

    private var label: String = ""
    private var ready = false
    private var mapStyle: MapStyle? = null
    private var labelPosition = Pair(0f, 0f)

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        if (ready && mapStyle != null) {
            if (mapStyle == MapStyle.Default) {
                canvas.drawPath(outlinePath, fillPaint)
                canvas.drawPath(smallerOutlinePath, fillPaint)
                canvas.drawText(label, labelPosition.first, labelPosition.second, textPaint)
            }
        }
    }

    /**
     * Both lists must be non-empty, since first() throws on an empty list. Each list becomes a
     * closed polygon, and a new call replaces the earlier shapes.
     */
    fun setupPoints(
        points: List<Point>, smallerPoints: List<Point>,
        fillColor: Int,
        textColor: Int,
        textSize: Float,
        mapStyle: MapStyle,
        text: String = "Persian Gulf"
    ) {
        this.mapStyle = mapStyle
        outlinePath.apply {
            reset()
            moveTo(points.first().x.toFloat(), points.first().y.toFloat())
            points.drop(1).forEach {
                lineTo(it.x.toFloat(), it.y.toFloat())
            }
            close()
        }

        smallerOutlinePath.apply {
            reset()
            moveTo(smallerPoints.first().x.toFloat(), smallerPoints.first().y.toFloat())
            smallerPoints.drop(1).forEach {
                lineTo(it.x.toFloat(), it.y.toFloat())
            }
            close()
        }

        label = text

        fillPaint.color = fillColor
        textPaint.color = textColor
        textPaint.textSize = textSize

        // Label sits at the average x of the outline and halfway between its lowest and highest y
        val centerX = points.fold(0, { a, b -> a + b.x }) / points.size
        // The !! cannot fail here, because first() above already required a non-empty list.
        val maxY = points.maxByOrNull { it.y }!!.y
        val minY = points.minByOrNull { it.y }!!.y
        // Both values use integer division and truncate. For x values 10, 20 and 31, the label x
        // is 61/3 = 20. For y values from 5 to 10, the label y is 7.
        val centerY = (maxY + minY) / 2

        labelPosition = Pair(centerX.toFloat(), centerY.toFloat())

        // This is set after all drawing state is filled in, and invalidate then schedules draw to
        // show it.
        ready = true
        invalidate()
    }


}
