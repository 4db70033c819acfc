/*
 * Lazily builds and caches the Emergency vector. It is a domed body on a rounded base, with a
 * curved cut-out inside the dome and three short marks above it, all in one even-odd path. The
 * first read fills the file-private icon field, and later reads return that field unchanged.
 */
@file:JvmName("EmergencyIcon")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

private var icon: ImageVector? = null

public val ShapesStability.Emergency: ImageVector
    get() {
        if (icon != null) {
            return icon!!
        }
        icon = ImageVector.Builder(
            name = "EmergencyFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The group sets no rotation, scale or translation. Its path therefore draws exactly
            // as if it were added directly.
            group {
                // EvenOdd matters here. The curved subpath that starts at (13, 6.6) lies inside
                // the body, so it is left unpainted. The three marks lie outside the body and are
                // filled.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    moveTo(12.0001f, 3.6068f)
                    // The dome is two quarter arcs of radius 6.9 about (12, 10.5). They rise from
                    // the sides at x = 5.1 and x = 18.9 to the top at y = 3.6068.
                    curveTo(15.8109f, 3.6068f, 18.9001f, 6.696f, 18.9001f, 10.5067f)
                    lineTo(18.9008f, 13.7493f)
                    // Below the straight sides, the base widens to run from x = 3.1 to x = 20.9.
                    // Its rounded corners end at y = 19.4067.
                    curveTo(20.0615f, 14.1282f, 20.9001f, 15.2195f, 20.9001f, 16.5068f)
                    curveTo(20.9001f, 18.1084f, 19.6017f, 19.4067f, 18.0001f, 19.4067f)
                    horizontalLineTo(6.0001f)
                    curveTo(4.3985f, 19.4067f, 3.1001f, 18.1084f, 3.1001f, 16.5068f)
                    curveTo(3.1001f, 15.2192f, 3.9392f, 14.1276f, 5.1004f, 13.749f)
                    lineTo(5.1001f, 10.5067f)
                    curveTo(5.1001f, 6.696f, 8.1893f, 3.6068f, 12.0001f, 3.6068f)
                    close()
                    // The cut-out is a curved band 1.8 units thick. It spans y = 6.6 to 8.4 at x =
                    // 13 and x = 8.1 to 9.9 at y = 11.5.
                    moveTo(13.0001f, 6.6068f)
                    lineTo(12.7818f, 6.6115f)
                    curveTo(10.1769f, 6.7257f, 8.1001f, 8.8737f, 8.1001f, 11.5067f)
                    horizontalLineTo(9.9001f)
                    lineTo(9.905f, 11.3308f)
                    curveTo(9.9962f, 9.7006f, 11.3471f, 8.4067f, 13.0001f, 8.4067f)
                    verticalLineTo(6.6068f)
                    close()
                    // The left and right marks are rounded diagonal strokes near (6, 3.5) and (18,
                    // 3.5). They mirror each other across x = 12, for example 6.3578 ↔ 17.6424 at
                    // y = 2.5422.
                    moveTo(6.2798f, 2.4602f)
                    lineTo(6.3578f, 2.5422f)
                    lineTo(7.0213f, 3.333f)
                    curveTo(7.3408f, 3.7138f, 7.2912f, 4.2815f, 6.9104f, 4.601f)
                    curveTo(6.5589f, 4.8959f, 6.0482f, 4.8763f, 5.7204f, 4.572f)
                    lineTo(5.6424f, 4.49f)
                    lineTo(4.9789f, 3.6992f)
                    curveTo(4.6594f, 3.3185f, 4.709f, 2.7508f, 5.0898f, 2.4313f)
                    curveTo(5.4413f, 2.1364f, 5.952f, 2.156f, 6.2798f, 2.4602f)
                    close()
                    moveTo(18.9104f, 2.4313f)
                    curveTo(19.2619f, 2.7262f, 19.3312f, 3.2326f, 19.0885f, 3.6082f)
                    lineTo(19.0213f, 3.6992f)
                    lineTo(18.3578f, 4.49f)
                    curveTo(18.0383f, 4.8708f, 17.4706f, 4.9205f, 17.0898f, 4.601f)
                    curveTo(16.7383f, 4.306f, 16.669f, 3.7997f, 16.9117f, 3.424f)
                    lineTo(16.9789f, 3.333f)
                    lineTo(17.6424f, 2.5422f)
                    curveTo(17.9619f, 2.1615f, 18.5296f, 2.1118f, 18.9104f, 2.4313f)
                    close()
                    // The top mark is a vertical stroke 1.8 wide with rounded ends. It is centred
                    // on x = 12 and runs from y = 0.1 to 2.9323.
                    moveTo(12.0001f, 0.1f)
                    curveTo(12.4589f, 0.1f, 12.8375f, 0.4433f, 12.8931f, 0.8871f)
                    lineTo(12.9001f, 1.0f)
                    verticalLineTo(2.0323f)
                    curveTo(12.9001f, 2.5294f, 12.4972f, 2.9323f, 12.0001f, 2.9323f)
                    curveTo(11.5413f, 2.9323f, 11.1626f, 2.5889f, 11.1071f, 2.1452f)
                    lineTo(11.1001f, 2.0323f)
                    verticalLineTo(1.0f)
                    curveTo(11.1001f, 0.5029f, 11.503f, 0.1f, 12.0001f, 0.1f)
                    close()
                }

            }
        }.build()

        return icon!!
    }
