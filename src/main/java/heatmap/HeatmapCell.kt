package heatmap

import android.graphics.PointF

/** A heatmap fill color as a color string (Color.parseColor form). */
@JvmInline
value class ColorCode(val value: String)

/** One heatmap cell, its four corners in screen pixels. */
data class HeatmapCell(val topLeft: PointF, val topRight: PointF, val bottomRight: PointF, val bottomLeft: PointF)
