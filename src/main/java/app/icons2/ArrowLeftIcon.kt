/*
 * Builds a 24 by 24 vector image of a small left-pointing triangle with rounded corners on the
 * first read of ShapesStability.ArrowLeft. It then keeps that image in a file-private variable, so
 * later reads return the same ImageVector; the receiver is never read, so all ShapesStability
 * values share one instance.
 */
@file:JvmName("ArrowLeftIcon")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

/**
 * Null until the getter first runs; after that it holds the built icon, and nothing in this file
 * resets it.
 */
private var cachedIcon: ImageVector? = null

val ShapesStability.ArrowLeft: ImageVector
    get() {
        // A mutable top-level var is not smart-cast after a null check, hence the !! here and at
        // the return.
        if (cachedIcon != null) return cachedIcon!!
        cachedIcon = ImageVector.Builder(
            name = "ArrowLeftFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // One closed contour: the flat right edge lies on x = 14, the tip is near (8.2,
                // 12), and each cubic rounds one of the three corners.
                moveTo(14f, 8.0675f)
                verticalLineTo(15.9325f)
                curveTo(14f, 16.3564f, 13.5056f, 16.588f, 13.1799f, 16.3166f)
                lineTo(8.4609f, 12.3841f)
                curveTo(8.2211f, 12.1842f, 8.2211f, 11.8158f, 8.4609f, 11.6159f)
                lineTo(13.1799f, 7.6834f)
                curveTo(13.5056f, 7.412f, 14f, 7.6436f, 14f, 8.0675f)
                close()
            }
        }.build()
        return cachedIcon!!
    }
