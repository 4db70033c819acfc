/*
 * Builds a 24 by 24 dp black vector from a single path of five closed subpaths and caches it in a
 * file-private variable, so the first read of tip2 assembles it and later reads return the stored
 * instance. The path draws a rounded rectangle and four circles, then relies on the EvenOdd fill
 * rule to decide which regions stay filled: a point is painted only when it lies inside an odd
 * number of subpaths. The receiver is ignored, and autoMirror is left at its default of false.
 */
@file:JvmName("TipTwoIcon")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

/**
 * This annotation applies to cachedIcon, not to the tip2 property declared below it.
 */
@Suppress("unused")
private var cachedIcon: ImageVector? = null
val ShapesStability.tip2: ImageVector
    get() {
        cachedIcon?.let { return it }

        // The viewport and the default size are both 24, so one path unit equals one dp.
        return ImageVector.Builder(
            name = "Tip2Fill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The group adds no transform and holds only this one path.
            group {
                // All five subpaths must stay in this one addPath call. EvenOdd counts only the
                // subpaths within a single path, so splitting them into separate paths would paint
                // every circle solid over the rectangle instead of cutting holes.
                addPath(
                    pathData = PathBuilder().apply {
                        // M20.7 6C21.0217 6 21.332 6.1194 21.5708 6.3349C21.8097 6.5505 21.9601 6.847 21.993 7.167L22 7.3V16.7C22 17.0217 21.8806 17.332 21.6651 17.5708C21.4495 17.8097 21.153 17.9601 20.833 17.993L20.7 18H3.3C2.9783 18 2.668 17.8806 2.4292 17.6651C2.1903 17.4495 2.0399 17.153 2.007 16.833L2 16.7V7.3C2 6.9783 2.1194 6.668 2.3349 6.4292C2.5505 6.1903 2.847 6.0399 3.167 6.007L3.3 6H20.7ZM12 9.75C11.7045 9.75 11.4119 9.8082 11.139 9.9213C10.866 10.0343 10.6179 10.2001 10.409 10.409C10.2001 10.6179 10.0343 10.866 9.9213 11.139C9.8082 11.4119 9.75 11.7045 9.75 12C9.75 12.2955 9.8082 12.5881 9.9213 12.861C10.0343 13.134 10.2001 13.3821 10.409 13.591C10.6179 13.7999 10.866 13.9657 11.139 14.0787C11.4119 14.1918 11.7045 14.25 12 14.25C12.5967 14.25 13.169 14.0129 13.591 13.591C14.0129 13.169 14.25 12.5967 14.25 12C14.25 11.4033 14.0129 10.831 13.591 10.409C13.169 9.9871 12.5967 9.75 12 9.75ZM12 11C12.2652 11 12.5196 11.1054 12.7071 11.2929C12.8946 11.4804 13 11.7348 13 12C13 12.2652 12.8946 12.5196 12.7071 12.7071C12.5196 12.8946 12.2652 13 12 13C11.7348 13 11.4804 12.8946 11.2929 12.7071C11.1054 12.5196 11 12.2652 11 12C11 11.7348 11.1054 11.4804 11.2929 11.2929C11.4804 11.1054 11.7348 11 12 11ZM17.5 11C17.2348 11 16.9804 11.1054 16.7929 11.2929C16.6054 11.4804 16.5 11.7348 16.5 12C16.5 12.2652 16.6054 12.5196 16.7929 12.7071C16.9804 12.8946 17.2348 13 17.5 13C17.7652 13 18.0196 12.8946 18.2071 12.7071C18.3946 12.5196 18.5 12.2652 18.5 12C18.5 11.7348 18.3946 11.4804 18.2071 11.2929C18.0196 11.1054 17.7652 11 17.5 11ZM6.5 11C6.2348 11 5.9804 11.1054 5.7929 11.2929C5.6054 11.4804 5.5 11.7348 5.5 12C5.5 12.2652 5.6054 12.5196 5.7929 12.7071C5.9804 12.8946 6.2348 13 6.5 13C6.7652 13 7.0196 12.8946 7.2071 12.7071C7.3946 12.5196 7.5 12.2652 7.5 12C7.5 11.7348 7.3946 11.4804 7.2071 11.2929C7.0196 11.1054 6.7652 11 6.5 11Z
                        moveTo(20.7f, 6f)
                        // This is the rounded top-right corner. Two cubics turn from the top edge
                        // at (20.7, 6) toward the right edge at (22, 7.3), a corner radius of 1.3,
                        // and the short lineTo joins them to the exact edge point.
                        curveTo(21.0217f, 6f, 21.332f, 6.1194f, 21.5708f, 6.3349f)
                        curveTo(21.8097f, 6.5505f, 21.9601f, 6.847f, 21.993f, 7.167f)
                        lineTo(22f, 7.3f)
                        // The right edge runs from y 7.3 to 16.7, leaving 1.3 units at each end
                        // for the rounded corners.
                        verticalLineTo(16.7f)
                        curveTo(22f, 17.0217f, 21.8806f, 17.332f, 21.6651f, 17.5708f)
                        curveTo(21.4495f, 17.8097f, 21.153f, 17.9601f, 20.833f, 17.993f)
                        lineTo(20.7f, 18f)
                        // The bottom edge runs from x 20.7 back to 3.3, which is again 1.3 units
                        // short of the rectangle's 2 to 22 span at each side.
                        horizontalLineTo(3.3f)
                        curveTo(2.9783f, 18f, 2.668f, 17.8806f, 2.4292f, 17.6651f)
                        curveTo(2.1903f, 17.4495f, 2.0399f, 17.153f, 2.007f, 16.833f)
                        lineTo(2f, 16.7f)
                        verticalLineTo(7.3f)
                        curveTo(2f, 6.9783f, 2.1194f, 6.668f, 2.3349f, 6.4292f)
                        curveTo(2.5505f, 6.1903f, 2.847f, 6.0399f, 3.167f, 6.007f)
                        lineTo(3.3f, 6f)
                        horizontalLineTo(20.7f)
                        // Closes the outer rectangle, which spans 2 to 22 horizontally and 6 to 18
                        // vertically. A point here that lies inside no circle is in one subpath,
                        // so it is filled.
                        close()
                        // Traces a circle of radius 2.25 around (12, 12), spanning 9.75 to 14.25
                        // on each axis, with cubic segments. A point inside it but outside the
                        // next circle lies in two subpaths, so EvenOdd leaves it unpainted as a
                        // ring-shaped hole.
                        moveTo(12f, 9.75f)
                        curveTo(11.7045f, 9.75f, 11.4119f, 9.8082f, 11.139f, 9.9213f)
                        curveTo(10.866f, 10.0343f, 10.6179f, 10.2001f, 10.409f, 10.409f)
                        curveTo(10.2001f, 10.6179f, 10.0343f, 10.866f, 9.9213f, 11.139f)
                        curveTo(9.8082f, 11.4119f, 9.75f, 11.7045f, 9.75f, 12f)
                        curveTo(9.75f, 12.2955f, 9.8082f, 12.5881f, 9.9213f, 12.861f)
                        curveTo(10.0343f, 13.134f, 10.2001f, 13.3821f, 10.409f, 13.591f)
                        curveTo(10.6179f, 13.7999f, 10.866f, 13.9657f, 11.139f, 14.0787f)
                        curveTo(11.4119f, 14.1918f, 11.7045f, 14.25f, 12f, 14.25f)
                        curveTo(12.5967f, 14.25f, 13.169f, 14.0129f, 13.591f, 13.591f)
                        curveTo(14.0129f, 13.169f, 14.25f, 12.5967f, 14.25f, 12f)
                        curveTo(14.25f, 11.4033f, 14.0129f, 10.831f, 13.591f, 10.409f)
                        curveTo(13.169f, 9.9871f, 12.5967f, 9.75f, 12f, 9.75f)
                        close()
                        // Traces a circle of radius 1 around (12, 12), nested inside the previous
                        // one. Its points lie in three subpaths (rectangle, large circle, this
                        // one), so the centre dot is filled again.
                        moveTo(12f, 11f)
                        curveTo(12.2652f, 11f, 12.5196f, 11.1054f, 12.7071f, 11.2929f)
                        curveTo(12.8946f, 11.4804f, 13f, 11.7348f, 13f, 12f)
                        curveTo(13f, 12.2652f, 12.8946f, 12.5196f, 12.7071f, 12.7071f)
                        curveTo(12.5196f, 12.8946f, 12.2652f, 13f, 12f, 13f)
                        curveTo(11.7348f, 13f, 11.4804f, 12.8946f, 11.2929f, 12.7071f)
                        curveTo(11.1054f, 12.5196f, 11f, 12.2652f, 11f, 12f)
                        curveTo(11f, 11.7348f, 11.1054f, 11.4804f, 11.2929f, 11.2929f)
                        curveTo(11.4804f, 11.1054f, 11.7348f, 11f, 12f, 11f)
                        close()
                        // Traces a circle of radius 1 around (17.5, 12) that lies inside only the
                        // rectangle. Its points count two subpaths, so it shows as a hole.
                        moveTo(17.5f, 11f)
                        curveTo(17.2348f, 11f, 16.9804f, 11.1054f, 16.7929f, 11.2929f)
                        curveTo(16.6054f, 11.4804f, 16.5f, 11.7348f, 16.5f, 12f)
                        curveTo(16.5f, 12.2652f, 16.6054f, 12.5196f, 16.7929f, 12.7071f)
                        curveTo(16.9804f, 12.8946f, 17.2348f, 13f, 17.5f, 13f)
                        curveTo(17.7652f, 13f, 18.0196f, 12.8946f, 18.2071f, 12.7071f)
                        curveTo(18.3946f, 12.5196f, 18.5f, 12.2652f, 18.5f, 12f)
                        curveTo(18.5f, 11.7348f, 18.3946f, 11.4804f, 18.2071f, 11.2929f)
                        curveTo(18.0196f, 11.1054f, 17.7652f, 11f, 17.5f, 11f)
                        close()
                        // This dot mirrors the previous one: it is centred at (6.5, 12), 5.5 units
                        // left of the centre as that one is 5.5 units right, and it is likewise
                        // cut out as a hole.
                        moveTo(6.5f, 11f)
                        curveTo(6.2348f, 11f, 5.9804f, 11.1054f, 5.7929f, 11.2929f)
                        curveTo(5.6054f, 11.4804f, 5.5f, 11.7348f, 5.5f, 12f)
                        curveTo(5.5f, 12.2652f, 5.6054f, 12.5196f, 5.7929f, 12.7071f)
                        curveTo(5.9804f, 12.8946f, 6.2348f, 13f, 6.5f, 13f)
                        curveTo(6.7652f, 13f, 7.0196f, 12.8946f, 7.2071f, 12.7071f)
                        curveTo(7.3946f, 12.5196f, 7.5f, 12.2652f, 7.5f, 12f)
                        curveTo(7.5f, 11.7348f, 7.3946f, 11.4804f, 7.2071f, 11.2929f)
                        curveTo(7.0196f, 11.1054f, 6.7652f, 11f, 6.5f, 11f)
                        close()
                    }.nodes,
                    pathFillType = PathFillType.EvenOdd,
                    fill = SolidColor(Color(0xFF000000))
                )
            }
        }.build().also { cachedIcon = it }
    }
