package com.zalrerex.cartographer.mapbox

import heatmap.ColorCode
import heatmap.HeatmapCell
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout

class HeatmapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Rebuilt on every drawPolygons call with one entry per color, drawn in map order, so later
     * colors paint over earlier ones where cells overlap.
     */
    private val polygonPaths = mutableListOf<Pair<Path, Paint>>()
    /**
     * Cached per color for the life of the view and never evicted, so a later fillOpacity does not
     * change an existing paint.
     */
    private val fillPaints = mutableMapOf<ColorCode, Paint>()

    init {
        setWillNotDraw(false) // Required to enable custom drawing
        // Not clickable or focusable, so the overlay does not take touches or focus.
        isClickable = false
        isFocusable = false
        isFocusableInTouchMode = false
    }

    /**
     * Draws the heatmap cells, grouped by fill color.
     * @param heatmapCells A map of color codes to the list of HeatmapCells to render in that color.
     * @param fillOpacity Opacity of a fill paint, used when the paint for a color is first created.
     */
    fun drawPolygons(heatmapCells: Map<ColorCode, List<HeatmapCell>>, fillOpacity: Float = 0.4f) {
        // Clearing first makes each call replace the previous heatmap; an empty map leaves the
        // view blank.
        polygonPaths.clear()
        heatmapCells.forEach { (colorCode, cells) ->
            val combinedPath = Path()
            val fillPaint = fillPaints[colorCode] ?: Paint().apply {
                style = Paint.Style.FILL
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                color = Color.parseColor(colorCode.value)
                // Must follow the color line, since setting color also sets alpha. For example,
                // 0.4f gives 102.
                alpha = (fillOpacity * 255).toInt()
                isAntiAlias = false // Disable anti-aliasing
            }.also { fillPaints[colorCode] = it }

            cells.forEach { cell ->
                val square = Path()
                // Corners are joined in this order, so they must run around the cell, not across
                // it.
                square.moveTo(cell.topLeft.x, cell.topLeft.y)
                square.lineTo(cell.topRight.x, cell.topRight.y)
                square.lineTo(cell.bottomRight.x, cell.bottomRight.y)
                square.lineTo(cell.bottomLeft.x, cell.bottomLeft.y)
                square.lineTo(cell.topLeft.x, cell.topLeft.y)
                square.close()
                combinedPath.addPath(square) // Combine squares
            }

            polygonPaths.add(combinedPath to fillPaint)
        }
        invalidate() // Redraw the view with updated paths
    }


    /**
     * Custom onDraw method to render the polygons.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draw all styled polygons
        polygonPaths.toList().forEach { (path, fillPaint) ->
            canvas.drawPath(path, fillPaint)
        }
    }
}
