/*
 * Draws a polyline as an animated stroke. updatePoints stores the points and configures the
 * paints, updateProgress and updateBreathing pick the animation mode and invalidate, and draw
 * rebuilds the paths every frame and strokes a trimmed prefix. In progress mode the line grows
 * from the first point. In breathing mode the full line fades out over the first half of the cycle
 * and regrows over the second half, with a translucent glow beneath it.
 */
package taxi.tap30.passenger.feature.home.pickup

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.math.MathUtils
import androidx.core.view.ViewCompat
import app.ui.view.DimensionUtils

class LineAnimationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Pairs each point with the color at the same index. draw reads only the points, because the
     * colors are applied to the paints in updatePoints.
     */
    private val colorPoints: MutableList<Pair<Int, android.graphics.Point>> = mutableListOf()

    private val gradientPaint: Paint
    private val glowPaint: Paint
    private val shadowPaint: Paint
    private val fullPath = android.graphics.Path()
    private val progressPath = android.graphics.Path()

    private var progress = 0f
    private var breathingProgress = 0f
    private var breathing = false

    /**
     * Returns a new path from fraction start to fraction end of this path's length, so 0 to 0.5 of
     * a 200px path gives its first 100px. The zero-length rLineTo lets the extracted segment
     * render on hardware-accelerated canvases.
     */
    private fun android.graphics.Path.subPath(
        start: Float, end: Float
    ): android.graphics.Path {
        val subPath = android.graphics.Path()
        val measure = android.graphics.PathMeasure(this, false)
        measure.getSegment(measure.length * start, measure.length * end, subPath, true)
        subPath.rLineTo(0f, 0f)
        return subPath
    }

    init {
        ViewCompat.setElevation(this, DimensionUtils.getDp(4f))

        gradientPaint = Paint().apply {
            isAntiAlias = true
            strokeWidth = DimensionUtils.getDp(4f)
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            color = Color.BLACK
            style = Paint.Style.STROKE
        }
        glowPaint = Paint().apply {
            isAntiAlias = true
            strokeWidth = DimensionUtils.getDp(4f)
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            color = Color.BLACK
            style = Paint.Style.STROKE
        }
        shadowPaint = Paint().apply {
            isAntiAlias = false
            strokeWidth = DimensionUtils.getDp(4f)
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            color = Color.BLACK
            style = Paint.Style.STROKE
        }
    }

    /**
     * Replaces the alpha channel and keeps the RGB values, so alpha 0.2 becomes 51 of 255.
     */
    private fun Int.withAlpha(alpha: Float): Int {
        val alphaInt = (255 * alpha).toInt()
        val r = android.graphics.Color.red(this)
        val g = android.graphics.Color.green(this)
        val b = android.graphics.Color.blue(this)
        return android.graphics.Color.argb(alphaInt, r, g, b)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (!canDraw) return

        val displayProgress = if (breathing) 1f else progress

        if (colorPoints.size < 2) {
            return
        }

        fullPath.reset()
        progressPath.reset()
        val pointsOnly = colorPoints.map { it.second }

        fullPath.moveTo(pointsOnly.first().x.toFloat(), pointsOnly.first().y.toFloat())
        pointsOnly.drop(1).forEach { point ->
            fullPath.lineTo(point.x.toFloat(), point.y.toFloat())
        }
        // In breathing mode the line stays at full length during the first half of
        // breathingProgress while it fades, and regrows during the second half. For example, 0.75
        // gives (0.75 - 0.5) * 2 = 0.5 of the length.
        val startAnimation = when {
            breathing -> when {
                breathingProgress <= 0.5f -> 1f
                else -> minOf(1f, (breathingProgress - 0.5f) * 2f)  // Start at 0.5
            }

            else -> displayProgress
        }
        val clampedProgress = MathUtils.clamp(startAnimation, 0f, 1f)

        progressPath.moveTo(pointsOnly.first().x.toFloat(), pointsOnly.first().y.toFloat())
        pointsOnly.forEach { point ->
            progressPath.lineTo(point.x.toFloat(), point.y.toFloat())
        }
        gradientPaint.run {
            if (breathing) {
                // Opacity falls linearly in the first half, so 0.25 gives 0.5, about 127 of 255.
                // It reaches zero at 0.5 and then stays fully opaque while the line regrows.
                val alpha = when {
                    breathingProgress <= 0.5f -> minOf(1f, 1f - breathingProgress * 2f)
                    else -> 1f
                }
                setAlpha((alpha * 255).toInt())
            } else {
                setAlpha(255)
            }
        }

        val visiblePath = fullPath.subPath(0f, clampedProgress)

        // The shadow is trimmed by the unclamped displayProgress, so during breathing it stays
        // full length under the fading line. Shadow, then glow, then gradient are drawn in that
        // order, which puts the gradient on top.
        canvas.drawPath(progressPath.subPath(0f, displayProgress), shadowPaint)
        if (breathing) {
            canvas.drawPath(fullPath, glowPaint)
        }
        canvas.drawPath(visiblePath, gradientPaint)
    }

    /**
     * Replaces the gradient line's dash pattern with a 6dp dash and 14dp gap scaled by the
     * multiplier, so 2 gives 12dp dashes and 28dp gaps.
     */
    fun setDashMultiplier(dashMultiplier: Float) {
        gradientPaint.pathEffect = DashPathEffect(
            floatArrayOf(
                DimensionUtils.getDp(6) * dashMultiplier, DimensionUtils.getDp(14) * dashMultiplier
            ), 0f
        )
    }

    var canDraw = true

    fun updateBreathing(progress: Float) {
        this.breathingProgress = progress
        breathing = true
        invalidate()
    }

    fun updatePoints(
        points: List<android.graphics.Point>,
        colors: List<Int>,
        shadowColor: Int,
        isDashed: Boolean
    ) {
        // Colors are read by point index, so colors needs at least as many entries as points. With
        // fewer than two points, the previous points are kept and drawing is turned off.
        canDraw = points.size >= 2

        if (points.size < 2) return

        colorPoints.clear()

        shadowPaint.color = shadowColor
        glowPaint.color = colors.first().withAlpha(0.2f)

        points.forEachIndexed { index, point ->
            colorPoints.add(
                colors[index] to point
            )
        }
        // The gradient spans only the first two points, and CLAMP carries colors[1] along the rest
        // of the line.
        gradientPaint.shader = LinearGradient(
            points.first().x.toFloat(),
            points.first().y.toFloat(),
            points[1].x.toFloat(),
            points[1].y.toFloat(),
            colors.first(),
            colors[1],
            Shader.TileMode.CLAMP
        )

        if (isDashed) gradientPaint.apply {
            pathEffect = DashPathEffect(
                floatArrayOf(
                    DimensionUtils.getDp(6f), DimensionUtils.getDp(14f)
                ), 0f
            )
        }
        invalidate()
    }

    fun updateProgress(progress: Float) {
        this.progress = progress
        breathing = false
        invalidate()
    }
}
