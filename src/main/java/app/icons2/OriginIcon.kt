/*
 * Supplies a filled black disc of radius 4 centred in a 24 by 24 viewport, as an extension
 * property on ShapesStability. The getter builds it on the first read and keeps it in a
 * file-private variable for every later read.
 */
@file:JvmName("OriginIcon")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

/**
 * Shared by every receiver and null until the getter first runs.
 */
private var originCache: ImageVector? = null


val ShapesStability.Origin: ImageVector
    get() {
        if (originCache != null) {
            return originCache!!
        }
        val icon = ImageVector.Builder(
            name = "OriginFill",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // The group sets no transform, so its path draws just as it would if added directly.
            group {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Moves to the centre (12, 12), then 4 units left to (8, 12), the circle's
                    // leftmost point.
                    moveTo(12f, 12f)
                    moveToRelative(-4f, 0f)
                    // A single arc cannot end on its own start point, so the circle is made of two
                    // half arcs. The first goes 8 units right to (16, 12) and the second goes 8
                    // units back to (8, 12).
                    arcToRelative(4f, 4f, 0f, isMoreThanHalf = true, isPositiveArc = true, 8f, 0f)
                    arcToRelative(4f, 4f, 0f, isMoreThanHalf = true, isPositiveArc = true, -8f, 0f)
                }
            }
        }.build()
        originCache = icon
        return icon
    }
