/*
 * Draws several polylines, each with its own colored stroke, all trimmed by one shared progress.
 * updatePoints builds a path and a paint for each entry, updateProgress and updateBreathing set
 * the mode and invalidate, and draw rebuilds every path each frame before stroking a prefix of
 * each. Because the lines share one fraction, each one shows the same share of its own length.
 */
package taxi.tap30.passenger.feature.home.pickup

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PathMeasure
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import androidx.core.math.MathUtils
import androidx.core.view.ViewCompat
import app.ui.view.DimensionUtils

class MultiLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var progress = 0f
    private var breathingProgress = 0f
    private var breathing = false

    private val strokePaint = createStrokePaint()
    private val shadowPaint = Paint().apply {
        isAntiAlias = false
        strokeWidth = DimensionUtils.getDp(4)
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = Color.BLACK
        style = Paint.Style.STROKE
    }

    private val lines = mutableListOf<PathInfoPaint>()

    private fun android.graphics.Path.subPath(start: Float, end: Float): android.graphics.Path {
        val subPath = android.graphics.Path()
        val measure = PathMeasure(this, false)
        val length = measure.length
        measure.getSegment(length * start, length * end, subPath, true)
        subPath.rLineTo(0f, 0f)
        return subPath
    }

    init {
        ViewCompat.setElevation(this, DimensionUtils.getDp(4))
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        val displayProgress = if (breathing) 1f else progress


        // Paths are rebuilt from the stored points on every frame. An entry with no points leaves
        // its path empty, so nothing is drawn for it.
        lines.forEach { it.path.reset() }
        lines.forEach {
            val point = it.info.points.firstOrNull()
            if (point != null) {
                it.path.moveTo(point.x.toFloat(), point.y.toFloat())
            }
            it.info.points.drop(1).forEach { curPoint ->
                it.path.lineTo(curPoint.x.toFloat(), curPoint.y.toFloat())
            }
        }

        // Uses the same timing as LineAnimationView: full length for the first half of
        // breathingProgress, then regrowing. At 0.75, half of each line is shown.
        val startAnimation = when {
            breathing -> when {
                breathingProgress <= 0.5f -> 1f
                else -> minOf(1f, (breathingProgress - 0.5f) * 2f)
            }

            else -> displayProgress
        }
        val finalProgress = MathUtils.clamp(startAnimation, 0f, 1f)

        // copy keeps each entry's info and paint and swaps in the trimmed path. The full paths
        // stay in lines for the breathing pass.
        val finalPaths = lines.map {
            it.copy(
                path = it.path.subPath(0f, finalProgress)
            )
        }

        // While breathing, the full lines are drawn first, and the trimmed copies are then stroked
        // over them with the same paints.
        if (breathing) lines.forEach {
            canvas.drawPath(it.path, it.paint)
        }
        finalPaths.forEach {
            canvas.drawPath(it.path, it.paint)
        }
    }

    fun updateBreathing(progress: Float) {
        this.breathingProgress = progress
        breathing = true
        invalidate()
    }

    /**
     * Replaces all lines. Each line gets a fresh paint in its entry's color, so no paint is shared
     * between lines.
     */
    fun updatePoints(paths: List<Path>) {
        lines.clear()
        lines.addAll(paths.map {
            PathInfoPaint(
                path = android.graphics.Path(), info = it, paint = createStrokePaint().apply { color = it.color }
            )
        })
        invalidate()
    }

    fun updateProgress(progress: Float) {
        this.progress = progress
        breathing = false
        invalidate()
    }

    /**
     * This class is named Path, so inside the view it hides android.graphics.Path, which is why
     * the graphics type is written out in full.
     */
    data class Path(
        val points: List<Point>, val color: Int
    )

    data class PathInfoPaint(
        val path: android.graphics.Path, val info: Path, val paint: Paint
    )

    private fun createStrokePaint() = Paint().apply {
        isAntiAlias = true
        strokeWidth = DimensionUtils.getDp(4)
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = Color.BLACK
        style = Paint.Style.STROKE
    }
}
