/*
 * Builds a 24×24 black vector icon the first time the contacNew property is read, and keeps it in
 * a file-private variable so every later read returns that same ImageVector. The getter checks the
 * cache first. Otherwise it runs ImageVector.Builder with one group holding one even-odd path,
 * stores the built result, and returns it. The path has four subpaths: an outer rounded frame with
 * three tabs on its left side, an inner square whose bottom edge climbs along a raised curved
 * outline, a shape resting on the inner bottom edge, and a small circle.
 */
@file:JvmName("ContactNewIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

/**
 * Shared by every receiver of the property, because it is file-private and the getter never reads
 * its receiver; the first build is reused for all of them.
 */
private var cachedIcon: ImageVector? = null

val SizesStability.contacNew: ImageVector
    get() {
        // The !! is needed because Kotlin cannot smart-cast a top-level var after a null check.
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        // At the default size 24 viewport units span 24.dp, so one unit is one dp and the
        // coordinate 12 is the centre.
        cachedIcon = ImageVector.Builder(
            name = "ContacNew",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // EmptyPath as clipPathData makes the group clip nothing; it only wraps the path.
            group(
                clipPathData = EmptyPath
            ) {
                // Even-odd filling paints a point only when it lies inside an odd number of
                // subpaths. At (5, 5) the frame and the inner square both count, giving 2, so it
                // stays clear. At (12, 8) only the frame counts, giving 1, so it is painted. At
                // (12, 11) the frame and the circle count, giving 2, so it is clear.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // Outer frame from 2 to 22 on both axes, with each corner drawn as a quarter
                    // curve of radius 2, for example (20, 2) to (22, 4).
                    moveTo(20f, 2f)
                    curveTo(20.5046f, 1.9998f, 20.9906f, 2.1904f, 21.3605f, 2.5335f)
                    curveTo(21.7305f, 2.8766f, 21.9572f, 3.3468f, 21.995f, 3.85f)
                    lineTo(22f, 4f)
                    verticalLineTo(20f)
                    curveTo(22.0002f, 20.5046f, 21.8096f, 20.9906f, 21.4665f, 21.3605f)
                    curveTo(21.1234f, 21.7305f, 20.6532f, 21.9572f, 20.15f, 21.995f)
                    lineTo(20f, 22f)
                    horizontalLineTo(4f)
                    curveTo(3.4954f, 22.0002f, 3.0094f, 21.8096f, 2.6395f, 21.4665f)
                    curveTo(2.2695f, 21.1234f, 2.0428f, 20.6532f, 2.005f, 20.15f)
                    lineTo(2f, 20f)
                    // The left edge steps out to x = 1 three times, making tabs 2 units tall, each
                    // with a half-round end of radius 1 centred at y = 18, 12 and 6.
                    verticalLineTo(19f)
                    horizontalLineTo(1f)
                    curveTo(0.7348f, 19f, 0.4804f, 18.8946f, 0.2929f, 18.7071f)
                    curveTo(0.1054f, 18.5196f, 0f, 18.2652f, 0f, 18f)
                    curveTo(0f, 17.7348f, 0.1054f, 17.4804f, 0.2929f, 17.2929f)
                    curveTo(0.4804f, 17.1054f, 0.7348f, 17f, 1f, 17f)
                    horizontalLineTo(2f)
                    verticalLineTo(13f)
                    horizontalLineTo(1f)
                    curveTo(0.7348f, 13f, 0.4804f, 12.8946f, 0.2929f, 12.7071f)
                    curveTo(0.1054f, 12.5196f, 0f, 12.2652f, 0f, 12f)
                    curveTo(0f, 11.7348f, 0.1054f, 11.4804f, 0.2929f, 11.2929f)
                    curveTo(0.4804f, 11.1054f, 0.7348f, 11f, 1f, 11f)
                    horizontalLineTo(2f)
                    verticalLineTo(7f)
                    horizontalLineTo(1f)
                    curveTo(0.7348f, 7f, 0.4804f, 6.8946f, 0.2929f, 6.7071f)
                    curveTo(0.1054f, 6.5196f, 0f, 6.2652f, 0f, 6f)
                    curveTo(0f, 5.7348f, 0.1054f, 5.4804f, 0.2929f, 5.2929f)
                    curveTo(0.4804f, 5.1054f, 0.7348f, 5f, 1f, 5f)
                    horizontalLineTo(2f)
                    verticalLineTo(4f)
                    curveTo(1.9998f, 3.4954f, 2.1904f, 3.0094f, 2.5335f, 2.6395f)
                    curveTo(2.8766f, 2.2695f, 3.3468f, 2.0428f, 3.85f, 2.005f)
                    lineTo(4f, 2f)
                    horizontalLineTo(20f)
                    close()

                    // Inner square from 4 to 20. Its bottom edge leaves y = 20 at x = 4.062 and x
                    // = 19.939 and climbs along a curved outline that reaches y ≈ 7. The area
                    // under that outline is outside this subpath, so it keeps a count of one and
                    // is painted.
                    moveTo(20f, 4f)
                    horizontalLineTo(4f)
                    verticalLineTo(20f)
                    horizontalLineTo(4.062f)
                    curveTo(4.2394f, 18.5952f, 4.7861f, 17.2626f, 5.6463f, 16.138f)
                    curveTo(6.5066f, 15.0133f, 7.6496f, 14.1369f, 8.959f, 13.598f)
                    curveTo(8.4624f, 13.0168f, 8.1427f, 12.3055f, 8.0378f, 11.5482f)
                    curveTo(7.9329f, 10.791f, 8.0473f, 10.0196f, 8.3672f, 9.3253f)
                    curveTo(8.6872f, 8.631f, 9.1994f, 8.0429f, 9.8432f, 7.6307f)
                    curveTo(10.4871f, 7.2185f, 11.2355f, 6.9995f, 12f, 6.9995f)
                    curveTo(12.7645f, 6.9995f, 13.5129f, 7.2185f, 14.1568f, 7.6307f)
                    curveTo(14.8006f, 8.0429f, 15.3128f, 8.631f, 15.6328f, 9.3253f)
                    curveTo(15.9527f, 10.0196f, 16.0671f, 10.791f, 15.9622f, 11.5482f)
                    curveTo(15.8573f, 12.3055f, 15.5376f, 13.0168f, 15.041f, 13.598f)
                    curveTo(16.3504f, 14.1369f, 17.4936f, 15.0134f, 18.354f, 16.138f)
                    curveTo(19.2144f, 17.2626f, 19.7613f, 18.5952f, 19.939f, 20f)
                    horizontalLineTo(20f)
                    verticalLineTo(4f)
                    close()

                    // Sits on y = 20 between x = 6.083 and x = 17.917, inside the raised outline,
                    // so its points count two and stay clear.
                    moveTo(12f, 15f)
                    curveTo(10.582f, 15.0002f, 9.2099f, 15.5024f, 8.1269f, 16.4176f)
                    curveTo(7.0438f, 17.3328f, 6.3197f, 18.6019f, 6.083f, 20f)
                    horizontalLineTo(17.917f)
                    curveTo(17.6803f, 18.6019f, 16.9562f, 17.3328f, 15.8732f, 16.4176f)
                    curveTo(14.7901f, 15.5024f, 13.418f, 15.0002f, 12f, 15f)
                    close()

                    // Circle of radius 2 centred at (12, 11), drawn as four quarter curves; it
                    // also counts two and is left clear.
                    moveTo(12f, 9f)
                    curveTo(11.4696f, 9f, 10.9609f, 9.2107f, 10.5858f, 9.5858f)
                    curveTo(10.2107f, 9.9609f, 10f, 10.4696f, 10f, 11f)
                    curveTo(10f, 11.5304f, 10.2107f, 12.0391f, 10.5858f, 12.4142f)
                    curveTo(10.9609f, 12.7893f, 11.4696f, 13f, 12f, 13f)
                    curveTo(12.5304f, 13f, 13.0391f, 12.7893f, 13.4142f, 12.4142f)
                    curveTo(13.7893f, 12.0391f, 14f, 11.5304f, 14f, 11f)
                    curveTo(14f, 10.4696f, 13.7893f, 9.9609f, 13.4142f, 9.5858f)
                    curveTo(13.0391f, 9.2107f, 12.5304f, 9f, 12f, 9f)
                    close()
                }
            }
        }.build()

        // Reached only after the assignment above, so this returns the value just built.
        return cachedIcon!!
    }
