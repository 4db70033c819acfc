/*
 * Builds a dot of two concentric filled circles centered at (12, 12) on a 24 by 24 viewport as a
 * Compose ImageVector, exposed as an extension property on ShapesStability. The getter builds the
 * vector once, keeps it in a file-private variable and returns that instance on each later read.
 */
@file:JvmName("MylocationDotIcon")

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

private var cachedVector: ImageVector? = null

public val ShapesStability.MylocationDot: ImageVector
    get() {
        if (cachedVector != null) return cachedVector!!
        return ImageVector.Builder(
            name = "My-locationFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            group(
                rotate = 0f,
                pivotX = 0f,
                pivotY = 0f,
                scaleX = 1f,
                scaleY = 1f,
                translationX = 0f,
                translationY = 0f,
                clipPathData = listOf(),
            ) {
                // Paths paint in the order they are added. This white disk of radius 6 goes down
                // first, and the radius-4 disk added next covers its middle, leaving a white ring
                // 2 units wide.
                path(
                    fill = SolidColor(Color(0xFFFFFFFF)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(12f, 12f)
                    // The start moves to the left edge, (6, 12), because an arc needs distinct
                    // endpoints. Each of the two arcs below is a half circle across the diameter,
                    // first to (18, 12) and then back to the start.
                    moveToRelative(-6f, 0f)
                    arcToRelative(6f, 6f, 0f, true, true, 12f, 0f)
                    arcToRelative(6f, 6f, 0f, true, true, -12f, 0f)
                }
                path(
                    fill = SolidColor(Color(0xFF276EF1)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(12f, 12f)
                    moveToRelative(-4f, 0f)
                    arcToRelative(4f, 4f, 0f, true, true, 8f, 0f)
                    arcToRelative(4f, 4f, 0f, true, true, -8f, 0f)
                }
            }
        }.build().also { cachedVector = it }
    }
