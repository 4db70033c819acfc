/*
 * Draws a route polyline as stacked strokes: an outline, a faint glow over the whole route in
 * breathing mode, and a gradient stroke on top. updatePoints stores the points and configures the
 * paints, then updateProgress or updateBreathing picks the mode and redraws. Progress mode grows
 * both strokes from the first point. Breathing mode keeps the outline full while the gradient
 * fades out, then regrows it.
 */
package taxi.tap30.passenger.ridepreview.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.Point
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.math.MathUtils
import androidx.core.view.ViewCompat
import app.ui.view.getDp

internal class LineAnimationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) :
    View(context, attrs, defStyle) {
    private var progress = 0f
    private var breathing = 0f
    /**
     * Picks progress or breathing mode; each update method sets it, so the last one called wins.
     */
    private var isBreathing = false
    /**
     * updatePoints sets this false when given fewer than two points, and draw then stops after the
     * background.
     */
    var canDraw: Boolean = true

    private val colorPoints: MutableList<Pair<Int, Point>> = mutableListOf()

    init {
        ViewCompat.setElevation(this, getDp(4f))
    }

    private val gradientPaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = getDp(4f)
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = Color.BLACK
        style = Paint.Style.STROKE
    }

    private val glowPaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = getDp(4f)
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = Color.BLACK
        style = Paint.Style.STROKE
    }

    private val outlinePaint = Paint().apply {
        isAntiAlias = false
        strokeWidth = getDp(4f)
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = Color.BLACK
        style = Paint.Style.STROKE
    }

    private val fullPath = Path()
    private val outlinePath = Path()

    /**
     * Returns the part of the path between two fractions of its length. For example, 0 and 0.5 of
     * a 300px route gives its first 150px, starting with a moveTo.
     */
    private fun extractSegment(path: Path, startPercent: Float, endPercent: Float): Path {
        val segment = Path()
        val pathMeasure = PathMeasure(path, false)
        val totalLength = pathMeasure.length
        pathMeasure.getSegment(
            startPercent * totalLength,
            endPercent * totalLength,
            segment,
            true
        )
        // The zero-length extra operation keeps the extracted segment drawable on
        // hardware-accelerated canvases of older platform releases.
        segment.rLineTo(0f, 0f)
        return segment
    }

    private fun colorWithAlpha(color: Int, alpha: Float): Int {
        // Alpha in 0..1 is scaled to 0..255, so 0.2 gives 51; the color's own alpha is dropped.
        val alphaInt = (alpha * 255).toInt()
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        return Color.argb(alphaInt, red, green, blue)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (!canDraw) return
        val offset = if (isBreathing) 1f else progress
        if (colorPoints.size < 2) return

        fullPath.reset()
        outlinePath.reset()
        val points = colorPoints.map { it.second }

        fullPath.moveTo(points.first().x.toFloat(), points.first().y.toFloat())
        for (point in points.drop(1)) {
            fullPath.lineTo(point.x.toFloat(), point.y.toFloat())
        }

        // In breathing mode the gradient stays full for the first half, then regrows. For example,
        // breathing 0.75 draws it to (0.75 - 0.5) * 2 = 0.5 of the route.
        val progress =
            if (isBreathing) if (breathing <= 0.5f) 1f else minOf(1f, (breathing - 0.5f) * 2) else offset
        val clippedP = MathUtils.clamp(progress, 0f, 1f)

        outlinePath.moveTo(points.first().x.toFloat(), points.first().y.toFloat())
        for (point in points) {
            outlinePath.lineTo(point.x.toFloat(), point.y.toFloat())
        }

        if (isBreathing) {
            // During the first half the gradient fades from opaque to clear. For example,
            // breathing 0.25 gives alpha 0.5, about 127.
            val glowAlpha = if (breathing <= 0.5f) minOf(1f, 1f - breathing * 2) else 1f
            gradientPaint.alpha = (glowAlpha * 255).toInt()
        } else {
            gradientPaint.alpha = 255
        }

        val gradientPath = extractSegment(fullPath, 0f, clippedP)
        val outlinePath = extractSegment(outlinePath, 0f, offset)
        // The strokes are drawn in the order outline, glow, gradient, so the gradient sits on top.
        canvas.drawPath(outlinePath, outlinePaint)
        if (isBreathing) {
            canvas.drawPath(fullPath, glowPaint)
        }
        canvas.drawPath(gradientPath, gradientPaint)
    }

    /**
     * Scales the 6dp-on, 14dp-off dash, so 2 gives 12dp and 28dp; this replaces any dash set by
     * updatePoints.
     */
    fun setDashMultiplier(multiplier: Float) {
        gradientPaint.pathEffect = DashPathEffect(
            floatArrayOf(getDp(6) * multiplier, getDp(14) * multiplier),
            0f
        )
    }

    fun updatePoints(
        points: List<android.graphics.Point>,
        colors: List<Int>,
        pathColor: Int,
        useDash: Boolean
    ) {
        // With fewer than two points, drawing is turned off and the previous points are kept.
        canDraw = points.size >= 2
        if (points.size < 2) return
        colorPoints.clear()

        outlinePaint.color = pathColor
        glowPaint.color  = colorWithAlpha(colors.first(),0.2f)
        // colors needs at least two entries and one for every point, or indexing throws.
        points.forEachIndexed { i, point ->
            colorPoints.add(Pair(colors[i], point))
        }

        val startX = points.first().x.toFloat()
        val startY = points.first().y.toFloat()

        val endX = points[1].x.toFloat()
        val endY = points[1].y.toFloat()


        // The gradient spans only the first leg; CLAMP keeps the second color past the second
        // point.
        gradientPaint.shader = LinearGradient(
            startX, startY, endX, endY,
            colors.first(), colors[1],
            Shader.TileMode.CLAMP
        )

        // When useDash is false, any earlier dash effect stays on the paint.
        if (useDash) gradientPaint.pathEffect = DashPathEffect(
            floatArrayOf(getDp(6f), getDp(14f)), 0f
        )
        invalidate()
    }


    fun updateProgress(progress: Float) {
        this.progress = progress
        this.isBreathing = false
        invalidate()
    }

    fun updateBreathing(breathing: Float) {
        this.breathing = breathing
        this.isBreathing = true
        invalidate()
    }
}
