/*
 * Builds the 24 by 24 dp tip icon on the first read of the tip property and keeps it in a
 * file-private cache for every later read. One black even-odd path carries six subpaths: a rounded
 * rectangle, a ring with a dot at its centre, two small holes on either side, and a separate
 * L-shaped band above and to the right. Even-odd fill counts crossings, so nested subpaths
 * alternate between hole and filled. The depth of nesting decides what shows, not the direction
 * each subpath is drawn.
 */
@file:JvmName("TipIcon")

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
 * Stays null until the first read and is reused after that. The getter never reads its receiver,
 * so all ShapesStability values get the same vector.
 */
private var cachedVector: ImageVector? = null

public val ShapesStability.tip: ImageVector
    get() {
        // Copying the field to a local allows a smart cast to non-null before the early return.
        val current = cachedVector
        if (current != null) return current
        cachedVector = ImageVector.Builder(
            name = "TipFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // No group arguments are passed, so the defaults apply no transform and the path
            // renders as if it sat directly in the vector.
            group {
                // Stroke is null, so the stroke alpha, width, cap, join and miter settings are
                // inert and only the fill draws.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // The rectangle spans x 1 to 19 and y 8 to 20. Each corner is two cubic curves
                    // plus a short line, which gives a radius of about 1.3 (2.3 minus 1.0).
                    moveTo(17.7f, 8.0f)
                    curveTo(18.0217f, 8.0f, 18.332f, 8.1194f, 18.5708f, 8.3349f)
                    curveTo(18.8097f, 8.5505f, 18.9601f, 8.847f, 18.993f, 9.167f)
                    lineTo(19.0f, 9.3f)
                    verticalLineTo(18.7f)
                    curveTo(19.0f, 19.0217f, 18.8806f, 19.332f, 18.6651f, 19.5708f)
                    curveTo(18.4495f, 19.8097f, 18.153f, 19.9601f, 17.833f, 19.993f)
                    lineTo(17.7f, 20.0f)
                    horizontalLineTo(2.3f)
                    curveTo(1.9783f, 20.0f, 1.668f, 19.8806f, 1.4292f, 19.6651f)
                    curveTo(1.1903f, 19.4495f, 1.0399f, 19.153f, 1.007f, 18.833f)
                    lineTo(1.0f, 18.7f)
                    verticalLineTo(9.3f)
                    curveTo(1.0f, 8.9783f, 1.1194f, 8.668f, 1.3349f, 8.4292f)
                    curveTo(1.5505f, 8.1903f, 1.847f, 8.0399f, 2.167f, 8.007f)
                    lineTo(2.3f, 8.0f)
                    horizontalLineTo(17.7f)
                    close()

                    // A circle of radius 2.25 centred at (10,14), drawn as twelve cubic curves
                    // starting from its top point. It sits inside the rectangle, so the crossing
                    // count is two and this area becomes a hole.
                    moveTo(10.0f, 11.75f)
                    curveTo(9.7045f, 11.75f, 9.4119f, 11.8082f, 9.139f, 11.9213f)
                    curveTo(8.866f, 12.0343f, 8.6179f, 12.2001f, 8.409f, 12.409f)
                    curveTo(8.2001f, 12.6179f, 8.0343f, 12.866f, 7.9213f, 13.139f)
                    curveTo(7.8082f, 13.4119f, 7.75f, 13.7045f, 7.75f, 14.0f)
                    curveTo(7.75f, 14.2955f, 7.8082f, 14.5881f, 7.9213f, 14.861f)
                    curveTo(8.0343f, 15.134f, 8.2001f, 15.3821f, 8.409f, 15.591f)
                    curveTo(8.6179f, 15.7999f, 8.866f, 15.9657f, 9.139f, 16.0787f)
                    curveTo(9.4119f, 16.1918f, 9.7045f, 16.25f, 10.0f, 16.25f)
                    curveTo(10.5967f, 16.25f, 11.169f, 16.0129f, 11.591f, 15.591f)
                    curveTo(12.0129f, 15.169f, 12.25f, 14.5967f, 12.25f, 14.0f)
                    curveTo(12.25f, 13.4033f, 12.0129f, 12.831f, 11.591f, 12.409f)
                    curveTo(11.169f, 11.9871f, 10.5967f, 11.75f, 10.0f, 11.75f)
                    close()

                    // A radius-1 circle at the same centre. With three nested subpaths the count
                    // is odd, so this dot is filled again inside the hole.
                    moveTo(10.0f, 13.0f)
                    curveTo(10.2652f, 13.0f, 10.5196f, 13.1054f, 10.7071f, 13.2929f)
                    curveTo(10.8946f, 13.4804f, 11.0f, 13.7348f, 11.0f, 14.0f)
                    curveTo(11.0f, 14.2652f, 10.8946f, 14.5196f, 10.7071f, 14.7071f)
                    curveTo(10.5196f, 14.8946f, 10.2652f, 15.0f, 10.0f, 15.0f)
                    curveTo(9.7348f, 15.0f, 9.4804f, 14.8946f, 9.2929f, 14.7071f)
                    curveTo(9.1054f, 14.5196f, 9.0f, 14.2652f, 9.0f, 14.0f)
                    curveTo(9.0f, 13.7348f, 9.1054f, 13.4804f, 9.2929f, 13.2929f)
                    curveTo(9.4804f, 13.1054f, 9.7348f, 13.0f, 10.0f, 13.0f)
                    close()

                    // A radius-1 circle at (15.5,14). It lies inside the rectangle only, so it is
                    // cut out.
                    moveTo(15.5f, 13.0f)
                    curveTo(15.2348f, 13.0f, 14.9804f, 13.1054f, 14.7929f, 13.2929f)
                    curveTo(14.6054f, 13.4804f, 14.5f, 13.7348f, 14.5f, 14.0f)
                    curveTo(14.5f, 14.2652f, 14.6054f, 14.5196f, 14.7929f, 14.7071f)
                    curveTo(14.9804f, 14.8946f, 15.2348f, 15.0f, 15.5f, 15.0f)
                    curveTo(15.7652f, 15.0f, 16.0196f, 14.8946f, 16.2071f, 14.7071f)
                    curveTo(16.3946f, 14.5196f, 16.5f, 14.2652f, 16.5f, 14.0f)
                    curveTo(16.5f, 13.7348f, 16.3946f, 13.4804f, 16.2071f, 13.2929f)
                    curveTo(16.0196f, 13.1054f, 15.7652f, 13.0f, 15.5f, 13.0f)
                    close()

                    // Mirrors the previous circle about x 10, placing it 5.5 units to the left of
                    // the centre.
                    moveTo(4.5f, 13.0f)
                    curveTo(4.2348f, 13.0f, 3.9804f, 13.1054f, 3.7929f, 13.2929f)
                    curveTo(3.6054f, 13.4804f, 3.5f, 13.7348f, 3.5f, 14.0f)
                    curveTo(3.5f, 14.2652f, 3.6054f, 14.5196f, 3.7929f, 14.7071f)
                    curveTo(3.9804f, 14.8946f, 4.2348f, 15.0f, 4.5f, 15.0f)
                    curveTo(4.7652f, 15.0f, 5.0196f, 14.8946f, 5.2071f, 14.7071f)
                    curveTo(5.3946f, 14.5196f, 5.5f, 14.2652f, 5.5f, 14.0f)
                    curveTo(5.5f, 13.7348f, 5.3946f, 13.4804f, 5.2071f, 13.2929f)
                    curveTo(5.0196f, 13.1054f, 4.7652f, 13.0f, 4.5f, 13.0f)
                    close()

                    // The band curves from (21,4) down to (23,6), runs down to a rounded end at y
                    // 15, and climbs back along x 21 to an inner corner at (20,6). From there it
                    // runs left along y 6 to a rounded end at x 5 and returns along y 4. It lies
                    // wholly outside the rectangle (x 1 to 19, y 8 to 20), so it is filled on its
                    // own.
                    moveTo(21.0f, 4.0f)
                    curveTo(21.5046f, 3.9998f, 21.9906f, 4.1904f, 22.3605f, 4.5335f)
                    curveTo(22.7305f, 4.8766f, 22.9572f, 5.3468f, 22.995f, 5.85f)
                    lineTo(23.0f, 6.0f)
                    verticalLineTo(15.0f)
                    curveTo(23.0f, 15.2652f, 22.8946f, 15.5196f, 22.7071f, 15.7071f)
                    curveTo(22.5196f, 15.8946f, 22.2652f, 16.0f, 22.0f, 16.0f)
                    curveTo(21.7348f, 16.0f, 21.4804f, 15.8946f, 21.2929f, 15.7071f)
                    curveTo(21.1054f, 15.5196f, 21.0f, 15.2652f, 21.0f, 15.0f)
                    verticalLineTo(7.0f)
                    curveTo(21.0f, 6.7348f, 20.8946f, 6.4804f, 20.7071f, 6.2929f)
                    curveTo(20.5196f, 6.1054f, 20.2652f, 6.0f, 20.0f, 6.0f)
                    horizontalLineTo(6.0f)
                    curveTo(5.7348f, 6.0f, 5.4804f, 5.8946f, 5.2929f, 5.7071f)
                    curveTo(5.1054f, 5.5196f, 5.0f, 5.2652f, 5.0f, 5.0f)
                    curveTo(5.0f, 4.7348f, 5.1054f, 4.4804f, 5.2929f, 4.2929f)
                    curveTo(5.4804f, 4.1054f, 5.7348f, 4.0f, 6.0f, 4.0f)
                    horizontalLineTo(21.0f)
                    close()
                }
            }
        }.build()

        // Reads back the field set above so the getter can return it as a non-null ImageVector.
        return requireNotNull(cachedVector)
    }
