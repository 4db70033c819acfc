/*
 * Draws a list of coloured polylines and shows only the leading fraction of each, measured along
 * its length. updatePoints replaces the lines, updateProgress sets the shown fraction directly,
 * and updateBreathing switches to a pulsing mode. Whichever of updateProgress or updateBreathing
 * was called last decides which value draw uses. On each draw, every Path is rebuilt from its
 * points, cut to a prefix with PathMeasure and stroked with its own paint.
 */
package taxi.tap30.passenger.ridepreview.request.ui.screen.pickup

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import androidx.core.math.MathUtils
import androidx.core.view.ViewCompat
import app.ui.view.getDp
import kotlin.math.min

class MultiLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    init {
        ViewCompat.setElevation(this, getDp(4f))
    }

    private val strokePaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = getDp(4f)
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = Color.BLACK
        style = Paint.Style.STROKE
    }
    /**
     * Shown fraction used while not breathing; draw clamps it to 0..1.
     */
    private var progress = 0f
    private var breathing = 0f
    /**
     * Set by updateBreathing and cleared by updateProgress.
     */
    private var isBreathing = false
    private val altStrokePaint = Paint().apply {
        isAntiAlias = false
        strokeWidth = getDp(4f)
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = Color.BLACK
        style = Paint.Style.STROKE
    }
    /**
     * Each line gets a fresh Paint, so setting one line's colour never changes another's.
     */
    private fun createStrokePaint() = Paint().apply {
            isAntiAlias = true
            strokeWidth = getDp(4f)
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            color = Color.BLACK
            style = Paint.Style.STROKE
    }

    private val paintedPaths = mutableListOf<PaintedPath>()

    data class PathData(
        val points: List<Point>,
        val color: Int,
    ) {
        override fun toString(): String = "Path(points=$points, color=$color)"
    }

    data class PaintedPath(
        val path: Path,
        val info: PathData,
        val paint: Paint,
    ) {
        override fun toString(): String = "PathInfoPaint(path=$path, info=$info, paint=$paint)"
    }


    /**
     * Cuts the part between two fractions of the path's length, for example fractions 0 and 0.25
     * on a 200px path give distances 0 to 50.
     */
    private fun extractSegment(path: Path, startFraction: Float,
                               endFraction: Float): Path {
        val extractedPath = Path()
        val pathMeasure = PathMeasure(path, false)

        // Calculate the distances along the path that correspond to the fractions
        val pathLength = pathMeasure.length
        val startDistance = startFraction * pathLength
        val endDistance = endFraction * pathLength

        // Use PathMeasure to get the segment between the start and end distances;
        // the last parameter makes the segment start with a moveTo to its first point.
        pathMeasure.getSegment(startDistance, endDistance, extractedPath, true)

        extractedPath.rLineTo(0f, 0f) // Zero-length line appended to the end of the segment

        return extractedPath
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val progress = if (isBreathing) 1f else progress


        // Reset first so points are not appended onto the previous frame's geometry.
        paintedPaths.forEach { it.path.reset() }
        paintedPaths.forEach {
            // An empty point list leaves an empty path, and a single point gives only a moveTo.
            val firstPoint = it.info.points.firstOrNull()
            if (firstPoint != null) {
                it.path.moveTo(firstPoint.x.toFloat(), firstPoint.y.toFloat())
            }
            it.info.points.drop(1).forEach { point ->
                it.path.lineTo(point.x.toFloat(), point.y.toFloat())
            }
        }


        // In the first half of the breathing cycle the whole line is shown. In the second half it
        // regrows from its start: p=0.75 gives 0.5 and p=1 gives 1.
        val newBreathing = if (isBreathing) {
            val p = breathing
            if (p <= 0.5f) {
                1f
            } else {
                min(1f, (p - 0.5f) * 2)
            }
        } else progress


        // Keeps out-of-range input usable, for example a progress of 1.3 becomes 1 and -0.2
        // becomes 0.
        val clampedBreathing = MathUtils.clamp(newBreathing, 0f, 1f)
        val extractedPaths =
            paintedPaths.map { it.copy(path = extractSegment(it.path, 0f, clampedBreathing)) }


        // While breathing, the full paths are drawn first at half opacity, and the segment is
        // drawn on top with the full paint.
        if (isBreathing) {
            paintedPaths.forEach {
                // A copied Paint halves the alpha for this pass only, for example 255 becomes 127,
                // without changing the stored paint.
                canvas.drawPath(it.path, Paint(it.paint).apply { alpha = it.paint.alpha / 2 })
            }
        }

        extractedPaths.forEach {
            canvas.drawPath(it.path, it.paint)
        }

    }

    /**
     * Enters breathing mode with phase breathing and redraws.
     */
    fun updateBreathing(breathing: Float) {
        this.breathing = breathing
        isBreathing = true
        invalidate()
    }

    /**
     * Replaces all lines; each PathData's colour goes onto its own new paint.
     */
    fun updatePoints(
        paths: List<PathData>,
    ) {
        paintedPaths.clear()
        paintedPaths += paths.map {
            PaintedPath(
                Path(),
                it,
                createStrokePaint().apply {
                    color = it.color
                }
            )
        }
        invalidate()
    }

    /**
     * Leaves breathing mode and redraws with this fraction.
     */
    fun updateProgress(progress: Float) {
        this.progress = progress
        isBreathing = false
        invalidate()
    }

}
