package taxi.tap30.passenger.feature.home.ride.request.ui.screen.pickup

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat
import app.ui.view.dp
import kotlin.math.min

class MultiLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    init {
        ViewCompat.setElevation(this, 4.dp)
    }


    private val strokePaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = 4.dp
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = Color.BLACK
        style = Paint.Style.STROKE

    }

    private val aliasedPaint = Paint().apply {
        isAntiAlias = false
        strokeWidth = 4.dp
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = Color.BLACK
        style = Paint.Style.STROKE

    }

    private fun createPaint() = Paint().apply {
        isAntiAlias = true
        strokeWidth = 4.dp
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = Color.BLACK
        style = Paint.Style.STROKE
    }

    private var progress = 0f
    private var breathing = 0f
    private var isBreathing = false

    /**
     * Extracts a subsegment of the original path between two fractions of its length.
     *
     * @param sourcePath The original path to extract segments from.
     * @param startIndex The fraction of the path length where the subsegment begins.
     * @param endIndex The fraction of the path length where the subsegment ends.
     * @return A new path containing the extracted subsegment.
     */
    private fun extractSegment(
        sourcePath: Path,
        startIndex: Float,
        endIndex: Float,
    ): Path {
        // Create a new path to hold the extracted segment
        return Path().apply {
            // Create a PathMeasure for the source path
            val pathMeasure = PathMeasure(sourcePath, false)

            // Calculate the start and end offsets based on path length
            val startOffset = startIndex * pathMeasure.length
            val endOffset = endIndex * pathMeasure.length

            // Get segment and add it to the new path
            pathMeasure.getSegment(startOffset, endOffset, this, true)

            // Append a zero-length segment
            rLineTo(0f, 0f)
        }
    }

    @SuppressLint("DrawAllocation")
    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        // Calculate the progress
        val progress = if (isBreathing) 1f else this.progress

        // Paths are rebuilt from the points on every draw, so they are reset first or the lines
        // would pile up across frames.
        pathInfoPaints.forEach {
            it.path.reset()
        }

        // Add the points to the path
        pathInfoPaints.forEach { pathInfoPaint ->
            pathInfoPaint.info.points.firstOrNull()?.let {
                pathInfoPaint.path.moveTo(
                    it.x.toFloat(), it.y.toFloat()
                )
            }
            // The first point is already the moveTo target. A list with one point or none yields
            // no line.
            pathInfoPaint.info.points.drop(1).forEach {
                pathInfoPaint.path.lineTo(
                    it.x.toFloat(), it.y.toFloat()
                )
            }
        }

        val minProgress = if (isBreathing) {
            // While breathing is at most 0.5 the segment covers the whole path. Above that it
            // grows from 0 again, e.g. breathing 0.75 gives (0.75 - 0.5) * 2 = 0.5.
            if (breathing <= .5) 1f else min(1f, (breathing - .5f) * 2)
        } else {
            progress
        }.coerceIn(0f, 1f)

        // Each draw makes new Path objects through extractSegment, which is why DrawAllocation is
        // suppressed. The copies keep the same paint and info.
        val drawPathInfoPaints = pathInfoPaints.map {
            it.copy(
                path = extractSegment(it.path, 0f, minProgress)
            )
        }

        // In breathing mode the full paths are drawn first at half opacity and the growing segment
        // is drawn over them with the full paint.
        if (isBreathing) {
            pathInfoPaints.forEach { pathInfoPaint ->
                val fadedPaint = Paint(pathInfoPaint.paint).apply {
                    alpha = pathInfoPaint.paint.alpha / 2
                }
                canvas.drawPath(pathInfoPaint.path, fadedPaint)
            }
        }

        drawPathInfoPaints.forEach { pathInfoPaint ->
            canvas.drawPath(pathInfoPaint.path, pathInfoPaint.paint)
        }
    }

    private val pathInfoPaints = mutableListOf<PathInfoPaint>()

    private data class PathInfoPaint(
        val path: Path,
        val info: PathInfo,
        val paint: Paint,
    )

    /**
     * This replaces every earlier path. Each one gets its own paint so its colour does not affect
     * the others.
     */
    fun updatePoints(paths: List<PathInfo>) {
        this.pathInfoPaints.clear()
        this.pathInfoPaints.addAll(paths.map {
            PathInfoPaint(
                path = Path(),
                info = it,
                paint = createPaint().apply {
                    color = it.color
                }
            )
        })
        invalidate()
    }

    fun updateProgress(progress: Float) {
        this.progress = progress
        // A progress update always leaves breathing mode, so the saved breathing value is ignored
        // until updateBreathing is called again.
        isBreathing = false
        invalidate()
    }

    fun updateBreathing(breathing: Float) {
        this.breathing = breathing
        isBreathing = true
        invalidate()
    }

    data class PathInfo(
        val points: List<Point>, val color: Int
    ) {
        override fun toString(): String = "Path(points=$points, color=$color)"
    }

}
