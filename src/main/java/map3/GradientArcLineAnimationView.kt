/*
 * Draws a polyline through given screen points as a chain of quadratic curves, with a
 * straight-line shadow beneath it, and animates how much of each is shown. updatePoints must run
 * first: it builds curvePath and linePath, sets the paint colors and gradient, and enables drawing
 * only when there are at least two points. updateProgress and updateBreathing then switch between
 * two modes that draw reads on each frame. Progress mode reveals the curve and shadow from the
 * start up to the given fraction. Breathing mode draws the whole faded curve, first fading the
 * revealed curve out and then regrowing it.
 */
package map3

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
import app.ui.view.getDp
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Custom Animation View to draw Gradient arc line animation
 */

class GradientArcLineAnimationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {

    private var gradientPaint = Paint().apply {
        this.color = Color.BLACK
        style = Paint.Style.STROKE
        isAntiAlias = true
        strokeWidth = getDp(4).toFloat()
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    private var endPaint = Paint().apply {
        this.color = Color.BLACK
        style = Paint.Style.STROKE
        isAntiAlias = true
        strokeWidth = getDp(4).toFloat()
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }


    private var firstPaint = Paint().apply {
        this.color = Color.BLACK
        this.style = Paint.Style.STROKE
        this.isAntiAlias = true
        this.strokeWidth = getDp(4).toFloat()
        this.strokeCap = Paint.Cap.ROUND
        this.strokeJoin = Paint.Join.ROUND
    }

    private var middlePaint = Paint().apply {
        this.color = Color.BLACK
        this.style = Paint.Style.STROKE
        this.isAntiAlias = true
        this.strokeWidth = getDp(4).toFloat()
        this.strokeCap = Paint.Cap.ROUND
        this.strokeJoin = Paint.Join.ROUND
    }


    private var shadowPaint = Paint().apply {
        this.color = Color.BLACK
        style = Paint.Style.STROKE
        isAntiAlias = false
        strokeWidth = getDp(4).toFloat()
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    private var pathMeasure = PathMeasure()
    private var curvePath = Path()
    private var linePath = Path()
    val actualFirstPath = Path()
    val actualShadow = Path()


    private var progress: Float = 0f
    private var breathing: Float = 0f
    private
    var isBreathing: Boolean = false

    init {
        ViewCompat.setElevation(this, getDp(4).toFloat())
    }


    /**
     * Set by updatePoints; while false, draw paints nothing beyond the base View.
     */
    var canDraw = true


    // Control point of a quadratic curve between two points, bent by margin degrees
    private fun controlPoint(a: PointF, b: PointF, margin: Float = -20f): PointF {
        val point: PointF
        val referencePoint: PointF
        // Picks which endpoint is the apex of the angle. When a lies right of b, a is used;
        // otherwise b is. The result is offset from the other point.
        if ((a.y <= b.y && a.x > b.x) || (a.y > b.y && a.x > b.x)) {
            point = a
            referencePoint = b
        } else {
            point = b
            referencePoint = a
        }

        val thetaDegree = Math.toDegrees(
            atan(
                (point.y.toDouble() - referencePoint.y)
                        / (point.x.toDouble() - referencePoint.x)
            )
        )
        // The curve bends by margin degrees from the straight chord, which is -20 by default.
        val otherTheta = thetaDegree + margin * 1

        val length =
            sqrt((point.y.toDouble() - referencePoint.y).pow(2) + (point.x.toDouble() - referencePoint.x).pow(2)) / (2 * Math.toDegrees(
                cos(Math.toRadians(margin.toDouble()))
            ))
        return PointF(
            (referencePoint.x + length * Math.toDegrees(cos(Math.toRadians(otherTheta)))).toFloat(),
            (referencePoint.y + length * Math.toDegrees(sin(Math.toRadians(otherTheta)))).toFloat()
        )
    }


    /**
     * from and to are fractions of the path's length, so 0.25 to 0.75 copies the middle half. dist
     * is cleared first, so it holds only the new segment.
     */
    private fun copySegment(globalPathMeasure: PathMeasure, path: Path, dist: Path, from: Float, to: Float) {
        dist.reset()
        globalPathMeasure.setPath(path, false)
        globalPathMeasure.getSegment(from * globalPathMeasure.length, to * globalPathMeasure.length, dist, true)
        dist.rLineTo(0f, 0f)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        // Start setup first
        var start = 0f

        // Check has completed state
        val completed = if (isBreathing) 1f else progress
        if (!canDraw) return
        val end: Float

        // breathing 0.25 gives firstStart 0.5 and alpha 127, with the curve drawn in full.
        // breathing 0.75 gives alpha 255 and end 0.5, so the curve regrows from the start to half
        // its length.
        if (isBreathing) {
            // Alpha solid path

            // Check has valid breathing
            val firstStart = if (breathing > .5f) {
                1f
            } else {
                min(1f, 1 - (breathing * 2f))
            }
            if (breathing > .5f) {
                start = 0f
                end = min(1f, (breathing - .5f) * 2f)
            } else {
                end = 1f
            }
            val realAlpha = (firstStart * 255).toInt()
            gradientPaint.alpha = realAlpha
            endPaint.alpha = realAlpha
            middlePaint.alpha = realAlpha
        } else {
            // In progress mode, the curve and the shadow both run from 0 to progress at full
            // alpha.
            end = completed
            gradientPaint.alpha = 255
            endPaint.alpha = 255
            middlePaint.alpha = 255
        }
        copySegment(pathMeasure, curvePath, actualFirstPath, start, end)

        // Format shadow
        copySegment(pathMeasure, linePath, actualShadow, start, completed)
        canvas.drawPath(actualShadow, shadowPaint)
        // While breathing, a full copy of the curve is drawn at 40% alpha under the animated part.
        if (isBreathing) {
            canvas.drawPath(curvePath, firstPaint)
        }


        // Draw the format
        canvas.drawPath(actualFirstPath, gradientPaint)
    }

    /**
     * Keeps the RGB channels and replaces alpha. For example, an alpha of 0.4 gives 102.
     */
    private fun Int.withAlpha(alpha: Float): Int {
        return Color.argb(
            (255 * alpha).toInt(), Color.red(
                this
            ), Color.green(this), Color.blue(this)
        )
    }

    /**
     * colors needs at least two entries, because colors[1] is read. The gradient spans only from
     * the first point to the second point and clamps beyond it.
     */
    fun updatePoints(points: List<Point>, colors: List<Int>, shadowColor: Int) {
        this.canDraw = points.size >= 2
        if (points.size < 2) return
        shadowPaint.color = shadowColor
        firstPaint.color = colors.first().withAlpha(.4f)
        middlePaint.color = colors[1]
        endPaint.color = colors.last()
        gradientPaint.shader = LinearGradient(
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
        val distance = controlPoint(PointF(points.first()), PointF(points[1]))
        curvePath.quadTo(distance.x, distance.y, points[1].x.toFloat(), points[1].y.toFloat())
        // Each later pair gets its own curve. Three points give two quadTo calls in total, the
        // first one coming from the explicit call above.
        points.drop(1).zipWithNext { point, other ->
            val controlPoint = controlPoint(PointF(point), PointF(other))
            curvePath.quadTo(controlPoint.x, controlPoint.y, other.x.toFloat(), other.y.toFloat())
        }
        linePath.moveTo(points.first().x.toFloat(), points.first().y.toFloat())
        // The first point is visited again right after moveTo, which adds a zero-length segment.
        points.forEach {
            linePath.lineTo(it.x.toFloat(), it.y.toFloat())
        }
        invalidate()
    }

    /**
     * Leaves breathing mode. progress is used as the end fraction of both paths.
     */
    fun updateProgress(progress: Float) {
        this.progress = progress
        this.isBreathing = false
        invalidate()
    }

    /**
     * Enters breathing mode. Values from 0 to 0.5 fade the curve out, and values from 0.5 to 1
     * regrow it.
     */
    fun updateBreathing(progress: Float) {
        this.breathing = progress
        this.isBreathing = true
        invalidate()

    }

}
