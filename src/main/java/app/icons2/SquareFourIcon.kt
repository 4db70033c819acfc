/*
 * Builds a 24 by 24 dp vector icon of four tiles in one solid colour: rounded squares at the
 * top-left, bottom-left and bottom-right, and a rounded square turned 45 degrees at the top-right.
 * The ShapesStability extension getter creates the ImageVector on first read, keeps it in a
 * file-private variable and returns that instance on later reads. JvmName makes Java callers see
 * these top-level members in a class named SquareFourIcon.
 */
@file:JvmName("SquareFourIcon")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

/**
 * Null until the first build is stored; reads and writes are unsynchronised, so two threads
 * reading first may each build an instance before one is kept.
 */
private var cachedSquareFour: ImageVector? = null

val ShapesStability.squareFour: ImageVector
    get() {
        // After the first build, later reads skip rebuilding all of the path data below.
        if (cachedSquareFour != null) {
            return cachedSquareFour!!
        }
        // The default size equals the viewport, so one path unit maps to one dp at default size;
        // for example, the 8.28-unit tiles draw as about 8.28 dp.
        cachedSquareFour = ImageVector.Builder(
            name = "Square-four-fill",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // An empty clipPathData leaves the group unclipped, so the group only wraps the single
            // path.
            group(
                clipPathData = EmptyPath,
            ) {
                // The four subpaths do not overlap, so NonZero fills each outline solidly whatever
                // its winding direction.
                path(
                    fill = SolidColor(Color(0xFF535454)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // Rotated tile: it starts at the bottom tip (17.0678, 12.388) and runs through
                    // the left, top and right tips. It spans 11.612 to 22.5669 across and 1.4331
                    // to 12.388 down, so each diagonal is 10.955 units long and the centre is near
                    // (17.09, 6.91).
                    moveTo(17.0678f, 12.3880f)
                    curveTo(16.9491f, 12.3880f, 16.8315f, 12.3659f, 16.7151f, 12.3218f)
                    curveTo(16.5987f, 12.2777f, 16.4981f, 12.2041f, 16.4131f, 12.1010f)
                    lineTo(11.8989f, 7.5869f)
                    curveTo(11.7959f, 7.5019f, 11.7223f, 7.3996f, 11.6782f, 7.2799f)
                    curveTo(11.6340f, 7.1601f, 11.6120f, 7.0405f, 11.6120f, 6.9210f)
                    curveTo(11.6120f, 6.7975f, 11.6340f, 6.6789f, 11.6782f, 6.5652f)
                    curveTo(11.7224f, 6.4516f, 11.7960f, 6.3412f, 11.8989f, 6.2342f)
                    lineTo(16.4131f, 1.7260f)
                    curveTo(16.4981f, 1.6357f, 16.6000f, 1.5643f, 16.7190f, 1.5118f)
                    curveTo(16.8379f, 1.4593f, 16.9567f, 1.4331f, 17.0753f, 1.4331f)
                    curveTo(17.1979f, 1.4331f, 17.3167f, 1.4594f, 17.4315f, 1.5121f)
                    curveTo(17.5463f, 1.5647f, 17.6577f, 1.6360f, 17.7658f, 1.7260f)
                    lineTo(22.2739f, 6.2342f)
                    curveTo(22.3639f, 6.3422f, 22.4352f, 6.4548f, 22.4879f, 6.5718f)
                    curveTo(22.5405f, 6.6888f, 22.5669f, 6.8087f, 22.5669f, 6.9314f)
                    curveTo(22.5669f, 7.0500f, 22.5406f, 7.1676f, 22.4882f, 7.2844f)
                    curveTo(22.4357f, 7.4011f, 22.3643f, 7.5019f, 22.2739f, 7.5869f)
                    lineTo(17.7658f, 12.1010f)
                    curveTo(17.6576f, 12.2040f, 17.5450f, 12.2776f, 17.4278f, 12.3218f)
                    curveTo(17.3107f, 12.3659f, 17.1907f, 12.3880f, 17.0678f, 12.3880f)
                    close()
                    // Top-left tile: a rounded square from x 2.1218 to 10.4066 and y 2.5489 to
                    // 10.8277, about 8.28 units per side, with each corner curve spanning roughly
                    // 0.96 units.
                    moveTo(3.0875f, 10.8277f)
                    curveTo(2.8086f, 10.8277f, 2.5779f, 10.7360f, 2.3954f, 10.5528f)
                    curveTo(2.2130f, 10.3695f, 2.1218f, 10.1432f, 2.1218f, 9.8739f)
                    verticalLineTo(3.5027f)
                    curveTo(2.1218f, 3.2333f, 2.2130f, 3.0070f, 2.3955f, 2.8238f)
                    curveTo(2.5779f, 2.6405f, 2.8086f, 2.5489f, 3.0875f, 2.5489f)
                    horizontalLineTo(9.4468f)
                    curveTo(9.7217f, 2.5489f, 9.9504f, 2.6405f, 10.1329f, 2.8238f)
                    curveTo(10.3153f, 3.0070f, 10.4066f, 3.2333f, 10.4066f, 3.5027f)
                    verticalLineTo(9.8739f)
                    curveTo(10.4066f, 10.1432f, 10.3153f, 10.3695f, 10.1329f, 10.5528f)
                    curveTo(9.9504f, 10.7360f, 9.7217f, 10.8277f, 9.4468f, 10.8277f)
                    horizontalLineTo(3.0875f)
                    close()
                    // Bottom-right tile: x 13.1913 to 21.4511 (8.26 wide) and y 13.6125 to 21.8782
                    // (8.27 tall), traced the same way from the left end of its bottom edge.
                    moveTo(14.1451f, 21.8782f)
                    curveTo(13.8758f, 21.8782f, 13.6495f, 21.7870f, 13.4662f, 21.6045f)
                    curveTo(13.2829f, 21.4221f, 13.1913f, 21.1914f, 13.1913f, 20.9125f)
                    verticalLineTo(14.5722f)
                    curveTo(13.1913f, 14.2973f, 13.2829f, 14.0686f, 13.4662f, 13.8862f)
                    curveTo(13.6495f, 13.7037f, 13.8758f, 13.6125f, 14.1451f, 13.6125f)
                    horizontalLineTo(20.4973f)
                    curveTo(20.7666f, 13.6125f, 20.9929f, 13.7037f, 21.1762f, 13.8862f)
                    curveTo(21.3595f, 14.0686f, 21.4511f, 14.2973f, 21.4511f, 14.5722f)
                    verticalLineTo(20.9125f)
                    curveTo(21.4511f, 21.1914f, 21.3595f, 21.4221f, 21.1762f, 21.6045f)
                    curveTo(20.9929f, 21.7870f, 20.7666f, 21.8782f, 20.4973f, 21.8782f)
                    horizontalLineTo(14.1451f)
                    close()
                    // Bottom-left tile: the same x span as the top-left tile and y 13.5934 to
                    // 21.8782, which leaves a gap of about 2.77 units between the two left-hand
                    // tiles.
                    moveTo(3.0875f, 21.8782f)
                    curveTo(2.8086f, 21.8782f, 2.5779f, 21.7870f, 2.3954f, 21.6045f)
                    curveTo(2.2130f, 21.4221f, 2.1218f, 21.1914f, 2.1218f, 20.9125f)
                    verticalLineTo(14.5532f)
                    curveTo(2.1218f, 14.2783f, 2.2130f, 14.0496f, 2.3955f, 13.8671f)
                    curveTo(2.5779f, 13.6847f, 2.8086f, 13.5934f, 3.0875f, 13.5934f)
                    horizontalLineTo(9.4468f)
                    curveTo(9.7217f, 13.5934f, 9.9504f, 13.6847f, 10.1329f, 13.8671f)
                    curveTo(10.3153f, 14.0496f, 10.4066f, 14.2783f, 10.4066f, 14.5532f)
                    verticalLineTo(20.9125f)
                    curveTo(10.4066f, 21.1914f, 10.3153f, 21.4221f, 10.1329f, 21.6045f)
                    curveTo(9.9504f, 21.7870f, 9.7217f, 21.8782f, 9.4467f, 21.8782f)
                    lineTo(3.0875f, 21.8782f)
                    close()
                }
            }
        }.build()
        // Returns the instance just stored; the non-null assertion depends on the assignment above
        // having run.
        return cachedSquareFour!!
    }
