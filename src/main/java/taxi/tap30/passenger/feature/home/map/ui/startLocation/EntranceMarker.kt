/*
 * Draws a map marker: a white rounded bubble that holds the inflated entrance_marker layout, a
 * downward tip, and below the tip a translucent black circle with a solid dot marking the point.
 * buildShape builds the outline path and the three paints from a given size. init runs it once at
 * zero size so every lateinit field is set. onSizeChanged rebuilds it once real dimensions arrive,
 * and onDraw reads the results.
 */
package taxi.tap30.passenger.feature.home.map.ui.startLocation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import app.ui.view.dp

import z3.a_2

import resources.R

class EntranceMarker @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val cornerRadius = 12.dp
    private val tipHeight = 18.dp
    private val bottomGap = 4.dp

    private lateinit var path: Path

    private lateinit var bigCirclePaint: Paint
    private lateinit var innerCirclePaint: Paint
    private lateinit var markerPaint: Paint

    init {
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // Reserves 30dp below the children (4dp gap + 18dp tip + 8dp) so the inflated layout stays
        // inside the bubble; buildShape reads paddingBottom, so this must come first.
        setPadding(0, 0, 0, bottomGap + tipHeight + 8.dp)
        layoutParams = params
        // Width and height are still 0 here, so the path is degenerate; the call mainly fills the
        // lateinit path and paints so an early onDraw cannot throw.
        buildShape(width, height)
        // A ViewGroup skips onDraw unless this flag is cleared, and the bubble is painted there.
        setWillNotDraw(false)
        LayoutInflater.from(context).inflate(R.layout.entrance_marker, this, true)
    }

    private fun buildShape(w: Int, h: Int) {
        val p = Path()
        // Starts at the tip apex, 22dp above the bottom and 8dp below the bubble's bottom edge,
        // then runs left along the bottom, up, across the top, down and back.
        p.moveTo(w / 2.toFloat(), h - bottomGap - tipHeight.toFloat())
        // The tip's base is 16dp wide, 8dp either side of the centre.
        p.lineTo(w / 2.toFloat() - 8.dp, h - paddingBottom.toFloat())
        p.lineTo(cornerRadius.toFloat(), h - paddingBottom.toFloat())
        // Each corner is a 90-degree arc in a 2*cornerRadius square; with forceMoveTo false, arcTo
        // joins it to the current point by a line.
        p.arcTo(
            RectF(
                0.toFloat(),
                h - paddingBottom - cornerRadius * 2.toFloat(),
                cornerRadius * 2.toFloat(),
                h - paddingBottom.toFloat()
            ), 90F, 90F, false
        )
        p.lineTo(0.toFloat(), cornerRadius.toFloat())
        p.arcTo(
            RectF(
                0.toFloat(),
                0.toFloat(),
                cornerRadius * 2.toFloat(),
                cornerRadius * 2.toFloat()
            ), 180F, 90F, false
        )

        p.lineTo(w - cornerRadius.toFloat(), 0.toFloat())
        p.arcTo(
            RectF(
                w - cornerRadius * 2.toFloat(),
                0.toFloat(),
                w.toFloat(),
                2.toFloat() * cornerRadius
            ), 270F, 90F, false
        )

        p.lineTo(w.toFloat(), h - paddingBottom - cornerRadius.toFloat())
        p.arcTo(
            RectF(
                w - cornerRadius * 2.toFloat(),
                h - paddingBottom - cornerRadius * 2.toFloat(),
                w.toFloat(),
                h - paddingBottom.toFloat()
            ), 0F, 90F, false
        )

        p.lineTo(w / 2.toFloat() + 8.dp, h - paddingBottom.toFloat())
        // Back at the apex; the fill paint closes the path implicitly.
        p.lineTo(w / 2.toFloat(), h - bottomGap - tipHeight.toFloat())
        path = p

        val paint = Paint()
        paint.color = a_2.getColor(context, R.color.white)
        paint.isAntiAlias = true

        markerPaint = paint

        // this is the big translucent circle drawn under the point
        bigCirclePaint = Paint().apply {
            color = a_2.getColor(context, R.color.black).withAlpha(0.1f)
            isAntiAlias = true
        }

        // this is the inner circle to indicate the point
        innerCirclePaint = Paint().apply {
            color = a_2.getColor(context, R.color.black)
            isAntiAlias = true
        }
    }

    /**
     * Keeps the colour's RGB and sets alpha to alpha*255 truncated, e.g. 0.1f gives 25.
     */
    private fun Int.withAlpha(alpha: Float): Int =
        Color.argb(
            (255 * alpha).toInt(),
            Color.red(this),
            Color.green(this),
            Color.blue(this)
        )

    override fun onDraw(canvas: Canvas) {
        canvas.drawPath(path, markerPaint)

        // Centred 9dp above the bottom with a 9dp radius, so it fills the last 18dp and its top
        // sits 4dp below the tip apex.
        canvas.drawCircle(
            width / 2.toFloat(), height - 9.dp.toFloat(),
            tipHeight / 2.toFloat(),
            bigCirclePaint
        )

        canvas.drawCircle(
            width / 2.toFloat(), height - 9.dp.toFloat(),
            2.dp.toFloat(),
            innerCirclePaint
        )
        // Children are drawn after onDraw, so the inflated layout sits on top of the bubble.
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        buildShape(w, h)
    }
}
