/*
 * Builds the horizontal mirror image of the call shape as a 24 by 24 dp black vector. It caches
 * the result in this file's own private variable on the first read and returns the cached instance
 * afterwards. Every x coordinate equals 24 minus the matching one in the call path, with y values
 * unchanged; for example, 3.99 here matches 20.01 there.
 */
@file:JvmName("CallInverseIcon")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

/**
 * This is a different variable from the cachedIcon in the call file, because a top-level private
 * declaration is visible only within its own file.
 */
private var cachedIcon: ImageVector? = null
@Suppress("unused")
val ShapesStability.callInverse: ImageVector
    get() {
        cachedIcon?.let { return it }

        // autoMirror = true flips this already mirrored shape back under a right-to-left layout
        // direction, so there it draws like the unflipped call shape.
        return ImageVector.Builder(
            name = "Call-forwardFill24px",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = true
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(3.99f, 15.38f)
                    curveTo(5.22f, 15.38f, 6.41f, 15.18f, 7.52f, 14.82f)
                    curveTo(7.87f, 14.70f, 8.26f, 14.79f, 8.53f, 15.06f)
                    lineTo(10.10f, 17.03f)
                    curveTo(12.93f, 15.68f, 15.58f, 13.13f, 16.99f, 10.20f)
                    lineTo(15.04f, 8.54f)
                    curveTo(14.77f, 8.26f, 14.69f, 7.87f, 14.80f, 7.52f)
                    curveTo(15.17f, 6.41f, 15.36f, 5.22f, 15.36f, 3.99f)
                    curveTo(15.36f, 3.45f, 15.81f, 3.00f, 16.35f, 3.00f)
                    horizontalLineTo(19.81f)
                    curveTo(20.35f, 3.00f, 21.00f, 3.24f, 21.00f, 3.99f)
                    curveTo(21.00f, 13.28f, 13.27f, 21.00f, 3.99f, 21.00f)
                    curveTo(3.28f, 21.00f, 3.00f, 20.37f, 3.00f, 19.82f)
                    verticalLineTo(16.37f)
                    curveTo(3.00f, 15.83f, 3.45f, 15.38f, 3.99f, 15.38f)
                    close()
                }.nodes,
                pathFillType = PathFillType.EvenOdd,
                fill = SolidColor(Color(0xFF000000))
            )
        }.build().also { cachedIcon = it }
    }
