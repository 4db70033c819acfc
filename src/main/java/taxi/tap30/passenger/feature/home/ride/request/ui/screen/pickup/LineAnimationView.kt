/*
 * Draws a polyline through a list of points as stacked strokes: a base line in a secondary color,
 * a faint shadow of the whole line while breathing, and a gradient main line on top. updatePoints
 * sets the points and paints. updateProgress and updateBreathing pick the mode and its phase, and
 * each one invalidates the view. draw rebuilds both paths on every frame and trims them to
 * fractions of their length.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.pickup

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
import kotlin.math.min

class LineAnimationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    private val colorPoints = mutableListOf<Pair<Int, Point>>()
    private var progress = 0F
    private var breathing = 0F
    /**
     * Set by updateBreathing and cleared by updateProgress, so whichever of the two was called
     * last decides the mode.
     */
    private var isBreathing = false
    /**
     * Cleared by updatePoints when fewer than two points arrive. draw then paints nothing beyond
     * the view's own background.
     */
    var canDraw = true

    /**
     * Paints the animated line. updatePoints gives it a gradient and an optional dash, and draw
     * changes its alpha while breathing.
     */
    private val mainPaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = getDp(4).toFloat()
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = Color.BLACK
        style = Paint.Style.STROKE
    }

    /**
     * Strokes the full line, but only while breathing. Its color is the first point color at 20%
     * alpha.
     */
    private val shadowPaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = getDp(4).toFloat()
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = Color.BLACK
        style = Paint.Style.STROKE
    }

    private val basePaint = Paint().apply {
        isAntiAlias = false
        strokeWidth = getDp(4).toFloat()
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = Color.BLACK
        style = Paint.Style.STROKE
    }

    private val primaryPath = Path()
    private val secondaryPath = Path()

    /**
     * Copies the part of fromPath between two fractions of its length into a new path. For
     * example, 0 to 0.25 of a 200px path gives its first 50px.
     */
    private fun extractSegment(
        fromPath: Path,
        startPercent: Float,
        endPercent: Float
    ): Path {
        val segmentPath = Path()
        val pathMeasure = PathMeasure(fromPath, false)
        pathMeasure.getSegment(
            startPercent * pathMeasure.length,
            endPercent * pathMeasure.length,
            segmentPath,
            true
        )
        segmentPath.rLineTo(0F, 0F)

        return segmentPath
    }

    init {
        ViewCompat.setElevation(this, getDp(4).toFloat())
    }

    /**
     * Keeps the RGB channels and sets alpha to 255 times the fraction, truncated, so 0.2 gives 51.
     */
    private fun Int.withAlpha(alpha: Float): Int {
        return Color.argb(
            (255 * alpha).toInt(),
            Color.red(this),
            Color.green(this),
            Color.blue(this)
        )
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (canDraw.not()) return
        val progressEnd = if (isBreathing) 1.0F else progress
        if (colorPoints.size < 2) return
        primaryPath.apply {
            reset()
        }
        secondaryPath.reset()
        colorPoints.map { it.second }.run {
            primaryPath.moveTo(first().x.toFloat(), first().y.toFloat())
            drop(1).forEach { point ->
                primaryPath.lineTo(point.x.toFloat(), point.y.toFloat())
            }
        }

        // While breathing, the main line stays full up to phase 0.5 and then regrows: phase 0.75
        // gives (0.75 − 0.5) × 2 = 0.5.
        val animatedProgress = MathUtils.clamp(
            (if (isBreathing) {
                if (breathing <= 0.5F) 1.0F
                else
                    min(1F, (breathing - 0.5F) * 2)
            } else {
                progressEnd
            }),
            0.0f,
            1.0f
        )

        secondaryPath.apply {
            colorPoints.map { it.second }.run {
                moveTo(first().x.toFloat(), first().y.toFloat())
                forEach {
                    lineTo(it.x.toFloat(), it.y.toFloat())
                }
            }
        }

        // While breathing, the line fades out during the first half of the cycle.
        if (isBreathing) {
            // Phase 0.25 gives (1 − 0.5) × 255 = 127. From phase 0.5 on, the alpha stays 255 while
            // the line regrows.
            mainPaint.alpha =
                ((if (breathing <= 0.5F) min(1F, 1 - (breathing * 2))
                else
                    1f) * 255).toInt()
        } else mainPaint.alpha = 255




        val animatePath = extractSegment(
            primaryPath,
            0f,
            animatedProgress
        )

        val secondaryPath = extractSegment(
            secondaryPath,
            0f,
            progressEnd
        )

        // The base line is drawn first, so the shadow and the main line paint over it.
        canvas.drawPath(
            secondaryPath,
            basePaint
        )

        if (isBreathing) {
            canvas.drawPath(
                primaryPath,
                shadowPaint
            )
        }

        canvas.drawPath(
            animatePath,
            mainPaint
        )


    }

    /**
     * Scales the 6dp dash and 14dp gap, so a multiplier of 2 gives 12dp and 28dp. It replaces any
     * dash set by updatePoints and appears only on the next redraw, because it does not
     * invalidate.
     */
    fun setDashMultiplier(multiplier: Float) {
        mainPaint.pathEffect = DashPathEffect(
            floatArrayOf(
                getDp(6) * multiplier,
                getDp(14) * multiplier
            ),
            0.0f
        )
    }

    fun updateBreathing(breathing: Float) {
        this.breathing = breathing
        isBreathing = true
        invalidate()
    }

    /**
     * colors needs at least as many entries as points, because each point takes colors[index].
     * With fewer than two points, nothing but canDraw changes.
     */
    fun updatePoints(
        points: List<Point>,
        colors: List<Int>,
        secondaryLineColor: Int,
        withDash: Boolean
    ) {
        canDraw = points.size >= 2
        if (points.size < 2) return
        this.colorPoints.clear()
        this.basePaint.color = secondaryLineColor
        this.shadowPaint.color = colors.first().withAlpha(0.2f)
        points.forEachIndexed { index, point ->
            colorPoints.add(
                Pair(
                    colors[index],
                    point
                )
            )
        }
        // The gradient spans only the first two points, and CLAMP holds the end colors beyond
        // them, so colors after index 1 never tint the main line.
        mainPaint.shader = LinearGradient(
            points.first().x.toFloat(),
            points.first().y.toFloat(),
            points[1].x.toFloat(),
            points[1].y.toFloat(),
            colors.first(),
            colors[1],
            Shader.TileMode.CLAMP
        )
        // When withDash is false, any dash effect already on mainPaint stays in place.
        if (withDash) {
            mainPaint.pathEffect = DashPathEffect(
                floatArrayOf(
                    getDp(6).toFloat(),
                    getDp(14).toFloat()
                ),
                0.0f
            )
        }
        invalidate()
    }

    fun updateProgress(progress: Float) {
        this.progress = progress
        isBreathing = false
        invalidate()
    }
}
