/*
 * Draws a route over a map as a smooth curve through screen points, with a straight polyline
 * beneath it, and animates both by revealing a fraction of each path's length. updatePoints builds
 * both paths and sets the paints. updateProgress then drives a draw-on animation, and
 * updateBreathing drives a loop that fades the full curve out and regrows it from its start. Each
 * update only stores state and invalidates, and draw cuts the visible segments out on every frame.
 */
package taxi.tap30.passenger.feature.home.ridepreview.main.map

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import androidx.core.view.ViewCompat

import app.ui.view.dp

import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class GradientArcLineAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * Set by updatePoints to whether at least two points were given; when false, draw paints only
     * the base View.
     */
    var canDraw = true
    private var arcProgress: Float = 0f
    private var breathingProgress: Float = 0f
    /**
     * updateBreathing sets this and updateProgress clears it, so the later of the two calls picks
     * the animation mode.
     */
    private var isBreathing: Boolean = false

    private val arcPaint: Paint = Paint().apply {
        isAntiAlias = true
        strokeWidth = 4.dp.toFloat()
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = Color.BLACK
        style = Paint.Style.STROKE
    }

    private val endColorPaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = 4.dp.toFloat()
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = Color.BLACK
        style = Paint.Style.STROKE
    }

    private val firstPathPaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = 4.dp.toFloat()
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = Color.BLACK
        style = Paint.Style.STROKE
    }

    private val midColorPaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = 4.dp.toFloat()
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = Color.BLACK
        style = Paint.Style.STROKE
    }

    private val shadowPaint = Paint().apply {
        isAntiAlias = false
        strokeWidth = 4.dp.toFloat()
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = Color.BLACK
        style = Paint.Style.STROKE
    }

    // Path and PathMeasure for drawing and measuring the animated path
    private val pathMeasure = PathMeasure()
    private val curvePath = Path()
    private val linePath = Path()
    /**
     * Buffers that extractSegment overwrites on every draw with the visible part of each path.
     */
    val actualFirstPath = Path()
    val actualShadow = Path()

    init {
        ViewCompat.setElevation(this, 4.dp.toFloat())
    }

    // Extract a segment of the path
    private fun extractSegment(
        pathMeasure: PathMeasure,
        fromPath: Path,
        toPath: Path,
        startRatio: Float,
        endRatio: Float
    ) {
        // Reset first so each frame does not append to the previous frame's segment.
        toPath.reset()
        pathMeasure.setPath(fromPath, false)
        // Ratios scale the measured length, so 0.5 on a 300 px path keeps the first 150 px.
        pathMeasure.getSegment(
            startRatio * pathMeasure.length,
            endRatio * pathMeasure.length,
            toPath,
            true
        )
        toPath.rLineTo(0f, 0f)
    }

    // Helper function to apply alpha to a color
    private fun Int.withAlpha(alpha: Float): Int {
        // alpha is a 0..1 fraction, so 0.4 gives 102; the color's own alpha is replaced.
        return Color.argb(
            (255 * alpha).toInt(),
            Color.red(this),
            Color.green(this),
            Color.blue(this)
        )
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val progress = if (isBreathing) 1f else arcProgress
        if (!canDraw) return
        val alpha2: Float
        if (isBreathing) {
            // The breathing cycle has two halves. In the first, the curve stays full and fades:
            // breathingProgress 0.25 gives alpha 127. In the second, it is opaque and regrows:
            // 0.75 gives alpha2 0.5, half the curve.
            val absThirdFactor = if (breathingProgress <= 0.5f) {
                min(1f, 1f - breathingProgress * 2)
            } else 1f
            alpha2 = if (!(breathingProgress <= 0.5f)) {
                min(1f, (breathingProgress - 0.5f) * 2)
            } else 1f
            arcPaint.alpha = (255 * absThirdFactor).toInt()
            endColorPaint.alpha = (255 * absThirdFactor).toInt()
            midColorPaint.alpha = (255 * absThirdFactor).toInt()
        } else {
            arcPaint.alpha = 255
            endColorPaint.alpha = 255
            midColorPaint.alpha = 255
            alpha2 = progress
        }
        extractSegment(pathMeasure, curvePath, actualFirstPath, 0f, alpha2)
        extractSegment(pathMeasure, linePath, actualShadow, 0f, progress)
        // The draw order sets the stacking: straight path, then the faint full curve while
        // breathing, then the gradient curve on top.
        canvas.drawPath(actualShadow, shadowPaint)
        if (isBreathing) {
            canvas.drawPath(curvePath, firstPathPaint)
        }
        canvas.drawPath(actualFirstPath, arcPaint)
    }

    fun updateBreathing(progress: Float) {
        breathingProgress = progress
        isBreathing = true
        invalidate()
    }

    // Update the view with new points, colors, and shadow color
    fun updatePoints(points: List<Point>, colors: List<Int>, shadowColor: Int) {
        // With fewer than two points nothing is rebuilt; colors needs at least two entries because
        // colors[1] is read.
        canDraw = points.size >= 2
        if (points.size < 2) return
        shadowPaint.color = shadowColor
        firstPathPaint.color = colors.first().withAlpha(0.4f)
        midColorPaint.color = colors[1]
        endColorPaint.color = colors.last()
        // The gradient spans only the first two points, and CLAMP holds the second color beyond
        // them.
        arcPaint.shader = LinearGradient(
            points.first().x.toFloat(),
            points.first().y.toFloat(),
            points[1].x.toFloat(),
            points[1].y.toFloat(),
            colors.first(),
            colors[1],
            Shader.TileMode.CLAMP
        )

        curvePath.reset()
        linePath.reset()
        curvePath.moveTo(points.first().x.toFloat(), points.first().y.toFloat())
        var lastPoint: Point = points[1]
        val controlPoint1 = computeControlPoint(PointF(points.first()), PointF(points[1]))
        curvePath.quadTo(
            controlPoint1.x, controlPoint1.y,
            points[1].x.toFloat(), points[1].y.toFloat()
        )
        // Each later point adds one quadratic segment from the previous point, so n points give
        // n-1 segments.
        points.drop(2).forEach { point ->
            val controlPoint3 = computeControlPoint(PointF(lastPoint), PointF(point))
            curvePath.quadTo(
                controlPoint3.x,
                controlPoint3.y,
                point.x.toFloat(),
                point.y.toFloat()
            )
            lastPoint = point
        }

        linePath.moveTo(points.first().x.toFloat(), points.first().y.toFloat())
        points.forEach { point ->
            linePath.lineTo(point.x.toFloat(), point.y.toFloat())
        }

        invalidate()
    }

    fun updateProgress(progress: Float) {
        arcProgress = progress
        isBreathing = false
        invalidate()
    }

    private fun computeControlPoint(
        mPoint: PointF,
        dstPoint: PointF,
        quadrantRankAngle: Float = -20F
    ): PointF {
        // When the y values differ, this puts the point with the smaller x in leftPoint, so the
        // atan angle (-90..90 degrees) points left to right.
        val quadrant =
            (mPoint.y < dstPoint.y && mPoint.x > dstPoint.x) ||
                (mPoint.y > dstPoint.y && mPoint.x > dstPoint.x)
        val leftPoint = if (quadrant) dstPoint else mPoint
        val rightPoint = if (quadrant) mPoint else dstPoint

        val ang = atan(
            (rightPoint.y.toDouble() - leftPoint.y) /
                (rightPoint.x.toDouble() - leftPoint.x)
        ).toDegrees1()
        // For a left-to-right chord of length d, turning 20 degrees off the chord with length
        // d/(2cos20) places the control point on the chord's perpendicular bisector. For example,
        // (0,0) to (100,0) gives len 53.2 and control point (50, -18.2), bulging toward smaller y.
        val angCC = ang + quadrantRankAngle * 1.0
        val len = (
            sqrt(
                (rightPoint.y.toDouble() - leftPoint.y).pow(2.0) +
                    (rightPoint.x.toDouble() - leftPoint.x).pow(2.0)
                ) / (quadrantRankAngle.toDouble().cos1() * 2)
            )
        val x1 =
            leftPoint.x + angCC.cos1() * len
        val y1 =
            leftPoint.y + angCC.sin1() * len
        return PointF(x1.toFloat(), y1.toFloat())
    }

    private fun Double.toDegrees1(): Double = Math.toDegrees(this)

    // Trig helpers take degrees and scale their result by 180/PI; the factor cancels out in computeControlPoint
    private fun Double.cos1(): Double = Math.toDegrees(cos(Math.toRadians(this)))

    private fun Double.sin1(): Double = Math.toDegrees(sin(Math.toRadians(this)))
}
