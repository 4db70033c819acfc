/*
 * Draws a white speech-bubble marker: a rounded box with a downward pointer, and a faint black
 * disc with a small solid dot below it, all behind child views inflated from a layout. The init
 * block reserves bottom padding for the pointer and dots, then updateShape builds the outline and
 * paints for a given size. updateShape runs once in init with the unmeasured size and again from
 * onSizeChanged after layout. onDraw paints the outline and dots before FrameLayout draws the
 * children on top.
 */
package taxi.tap30.passenger.ride.request.map.startLocation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.ui.view.DimensionUtils
import taxi.tap30.passenger.R.color as ColorIds
import taxi.tap30.passenger.R.layout as LayoutIds

class EntranceMarker @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * These are lateinit and are assigned only in updateShape, which init calls so that they exist
     * before any onDraw.
     */
    private lateinit var paint: Paint
    private lateinit var innerCirclePaint: Paint
    private lateinit var bigCirclePaint: Paint
    private lateinit var path: Path

    private val cornerRadius = DimensionUtils.getDp(12)
    private val arrowHeight = DimensionUtils.getDp(18)
    private val arrowGap = DimensionUtils.getDp(4)

    init {
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // The bottom padding is arrowGap + arrowHeight + 8dp = 30dp, which keeps the inflated
        // children inside the box and leaves the lower strip for the pointer and dots; updateShape
        // reads paddingBottom, so this must come first.
        setPadding(0, 0, 0, arrowGap + arrowHeight + DimensionUtils.getDp(8))
        layoutParams = params
        // width and height are still 0 here, so this path is degenerate; the call only fills the
        // lateinit fields until onSizeChanged rebuilds them.
        updateShape(width, height)
        // A ViewGroup skips onDraw by default, so without this the bubble would never be painted.
        setWillNotDraw(false)
        LayoutInflater.from(context).inflate(LayoutIds.entrance_marker, this, true)
    }

    // Rounded box above the bottom padding with a pointer towards the bottom centre.
    fun updateShape(w: Int, h: Int) {
        val path = Path()
        val width = w.toFloat()

        val radius = cornerRadius.toFloat()
        // The tip sits at h - 22dp and the box bottom at h - 30dp, so the pointer is 8dp tall and
        // 16dp wide (±8dp around the centre); with h = 100dp the box ends at 70dp and the tip is
        // at 78dp.
        path.moveTo((width) / 2f, (h - arrowGap - arrowHeight).toFloat())
        path.lineTo((width / 2f) - DimensionUtils.getDp(8), h - paddingBottom.toFloat())
        path.lineTo(radius, h - paddingBottom.toFloat())
        // Each arcTo adds a 90° quarter circle inside its corner's 2r square, joined by a straight
        // line because forceMoveTo is false: bottom-left here, then top-left, top-right and
        // bottom-right.
        path.arcTo(
            RectF(
                0f,
                h - paddingBottom.toFloat() - (cornerRadius * 2),
                radius * 2,
                h - paddingBottom.toFloat()
            ), 90f, 90f, false
        )
        path.lineTo(0f, radius)
        path.arcTo(
            RectF(
                0f,
                0f,
                radius * 2,
                radius * 2
            ), 180f, 90f, false
        )

        path.lineTo(width - cornerRadius, 0f)
        path.arcTo(
            RectF(
                width - cornerRadius * 2,
                0f,
                width,
                radius * 2
            ), 270f, 90f, false
        )


        path.lineTo(width, h - paddingBottom.toFloat() - cornerRadius)
        path.arcTo(
            RectF(
                width - cornerRadius * 2,
                h - paddingBottom.toFloat() - cornerRadius * 2,
                width,
                h - paddingBottom.toFloat()
            ), 0f, 90f, false
        )

        path.lineTo((width / 2f) + DimensionUtils.getDp(8), h - paddingBottom.toFloat())
        // Returning to the tip closes the outline that paint fills.
        path.lineTo((width) / 2f, (h - arrowGap - arrowHeight).toFloat())

        this.path = path

        // The paints are recreated on every call, including each size change.
        paint = Paint().apply {
            color = ContextCompat.getColor(context, ColorIds.white)
            isAntiAlias = true
        }

        bigCirclePaint = Paint().apply {
            // With alpha 0.1 this gives (0xFF * 0.1).toInt() = 25 out of 255.
            color = ContextCompat.getColor(context, ColorIds.black).withAlpha(0.1f)
            isAntiAlias = true
        }

        innerCirclePaint = Paint().apply {
            color = ContextCompat.getColor(context, ColorIds.black)
            isAntiAlias = true
        }
    }

    /**
     * Keeps the RGB channels of the receiver and replaces its alpha with the fraction scaled to
     * 0..255, truncated.
     */
    fun Int.withAlpha(alpha: Float): Int {
        val color = this
        return Color.argb(
            (0xFF * alpha).toInt(),
            Color.red(color),
            Color.green(color),
            Color.blue(color)
        )
    }

    override fun onDraw(canvas: Canvas) {
        canvas?.run {
            drawPath(path, paint)

            val centreX = this@EntranceMarker.width.toFloat() / 2
            // Both circles are centred 9dp above the bottom edge, and the large one has radius
            // 9dp; with h = 100dp it spans 82–100dp, sitting 4dp (arrowGap) below the tip at 78dp.
            val circleY = this@EntranceMarker.height.toFloat() - DimensionUtils.getDp(9)
            drawCircle(centreX, circleY, arrowHeight / 2f, bigCirclePaint)
            drawCircle(
                this@EntranceMarker.width / 2f,
                this@EntranceMarker.height.toFloat() - DimensionUtils.getDp(9),
                DimensionUtils.getDp(2).toFloat(),
                innerCirclePaint
            )
        }
        // FrameLayout draws its children in dispatchDraw after onDraw, so the inflated content
        // appears above the bubble.
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // This replaces the degenerate path from init with one sized to the laid-out view.
        updateShape(w, h)
    }

}
