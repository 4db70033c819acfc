/*
 * Lazily builds and caches a 24 by 24 dp vector made of two black NonZero paths: a rounded
 * rectangle with a tail, and a phone handset. The getter checks the file-private cache first, so
 * only the first access runs the builder and every later access returns the same ImageVector
 * instance. The getter never reads its receiver, so all ShapesStability values share one icon.
 */
@file:JvmName("CallDialogBoxIcon")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

/**
 * Private to this file, so each icon file can declare its own cachedIcon without a clash; it stays
 * null until the getter first runs.
 */
private var cachedIcon: ImageVector? = null

val ShapesStability.CallDialogBox: ImageVector
    get() {
        if (cachedIcon != null) return cachedIcon!!

        cachedIcon = ImageVector.Builder(
            name = "Call-dialog-box",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The bubble spans x 12 to 22 and y 2 to 10; its left side drops to y 13, and a
            // straight line back up to (15, 10) forms the tail.
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(13.5f, 2.0f)
                    // Corners have radius 1.5, and the control points sit 0.828 (about 0.552 ×
                    // 1.5) in from each end, so 13.5 − 0.828 = 12.672.
                    curveTo(12.672f, 2.0f, 12.0f, 2.672f, 12.0f, 3.5f)
                    verticalLineTo(13.0f)
                    lineTo(15.0f, 10.0f)
                    horizontalLineTo(20.5f)
                    curveTo(21.328f, 10.0f, 22.0f, 9.328f, 22.0f, 8.5f)
                    verticalLineTo(3.5f)
                    curveTo(22.0f, 2.672f, 21.328f, 2.0f, 20.5f, 2.0f)
                    horizontalLineTo(13.5f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                pathFillType = PathFillType.NonZero
            )

            // Phone handset
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(15.48f, 15.82f)
                    curveTo(16.59f, 16.18f, 17.78f, 16.38f, 19.01f, 16.38f)
                    curveTo(19.55f, 16.38f, 20.0f, 16.83f, 20.0f, 17.37f)
                    verticalLineTo(20.82f)
                    curveTo(20.0f, 21.37f, 19.72f, 22.0f, 19.01f, 22.0f)
                    curveTo(9.73f, 22.0f, 2.0f, 14.28f, 2.0f, 4.99f)
                    curveTo(2.0f, 4.24f, 2.65f, 4.0f, 3.19f, 4.0f)
                    horizontalLineTo(6.65f)
                    curveTo(7.19f, 4.0f, 7.64f, 4.45f, 7.64f, 4.99f)
                    curveTo(7.64f, 6.22f, 7.83f, 7.41f, 8.2f, 8.52f)
                    curveTo(8.31f, 8.87f, 8.23f, 9.26f, 7.96f, 9.54f)
                    lineTo(6.01f, 11.2f)
                    curveTo(7.42f, 14.13f, 10.07f, 16.68f, 12.9f, 18.03f)
                    lineTo(14.47f, 16.06f)
                    curveTo(14.74f, 15.79f, 15.13f, 15.7f, 15.48f, 15.82f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                pathFillType = PathFillType.NonZero
            )
        }.build()

        return cachedIcon!!
    }
