/*
 * Builds, caches and returns through a SizesStability extension property a filled icon made of
 * three nested contours in one EvenOdd path: a ringed cross outline, a circle of radius 6 and a
 * circle of radius 3, all centered at (12, 12). The first read stores the ImageVector in the
 * file-private field, and later reads reuse it.
 */
@file:JvmName("MyLocationNewFillIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

/**
 * Private top-level, so it is visible only in this file and does not collide with the same-named
 * cache fields in the sibling icon files.
 */
private var icon: ImageVector? = null
public val SizesStability.MyLocationNewFill: ImageVector
    get() {
        // Kotlin cannot smart-cast this mutable top-level var after the check, hence the `!!`.
        if (icon != null) return icon!!

        icon = ImageVector.Builder(
            name = "MyLocationNewFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            group {
                // EvenOdd is what carves the ring, because a point fills only when it lies inside
                // an odd number of contours. So (12, 7), inside the outline and the radius-6
                // circle, stays empty, while (12, 12), inside all three, is filled.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // The outline has four arms two units wide (x 11 to 13 on the top arm)
                    // reaching out to 2 and 22. They are joined by arcs of radius about 7.94
                    // (19.938 minus 12), so the visible ring between this outline and the radius-6
                    // circle is about 1.94 thick.
                    moveTo(13f, 2f)
                    lineTo(13.001f, 4.062f)
                    curveTo(14.7632f, 4.2848f, 16.4013f, 5.0874f, 17.6572f, 6.3435f)
                    curveTo(18.9131f, 7.5996f, 19.7155f, 9.2378f, 19.938f, 11f)
                    horizontalLineTo(22f)
                    verticalLineTo(13f)
                    lineTo(19.938f, 13.001f)
                    curveTo(19.7153f, 14.7631f, 18.9128f, 16.401f, 17.6569f, 17.6569f)
                    curveTo(16.401f, 18.9128f, 14.7631f, 19.7153f, 13.001f, 19.938f)
                    lineTo(13f, 22f)
                    horizontalLineTo(11f)
                    verticalLineTo(19.938f)
                    curveTo(9.2378f, 19.7155f, 7.5996f, 18.9131f, 6.3435f, 17.6572f)
                    curveTo(5.0874f, 16.4013f, 4.2848f, 14.7632f, 4.062f, 13.001f)
                    lineTo(2f, 13f)
                    verticalLineTo(11f)
                    horizontalLineTo(4.062f)
                    curveTo(4.2846f, 9.2376f, 5.0871f, 7.5993f, 6.3432f, 6.3432f)
                    curveTo(7.5993f, 5.0871f, 9.2376f, 4.2846f, 11f, 4.062f)
                    verticalLineTo(2f)
                    horizontalLineTo(13f)
                    close()
                    // A circle of radius 6 drawn as eight 45-degree cubic segments; 7.7574 is 12
                    // minus 6 times cos 45, about 4.2426.
                    moveTo(12f, 6f)
                    curveTo(10.4087f, 6f, 8.8826f, 6.6321f, 7.7574f, 7.7574f)
                    curveTo(6.6321f, 8.8826f, 6f, 10.4087f, 6f, 12f)
                    curveTo(6f, 13.5913f, 6.6321f, 15.1174f, 7.7574f, 16.2426f)
                    curveTo(8.8826f, 17.3679f, 10.4087f, 18f, 12f, 18f)
                    curveTo(13.5913f, 18f, 15.1174f, 17.3679f, 16.2426f, 16.2426f)
                    curveTo(17.3679f, 15.1174f, 18f, 13.5913f, 18f, 12f)
                    curveTo(18f, 10.4087f, 17.3679f, 8.8826f, 16.2426f, 7.7574f)
                    curveTo(15.1174f, 6.6321f, 13.5913f, 6f, 12f, 6f)
                    close()
                    // The same eight-segment circle at radius 3 (14.1213 is 12 plus 2.1213). It
                    // lies inside the radius-6 hole, so it shows as a solid center dot.
                    moveTo(12f, 9f)
                    curveTo(12.7956f, 9f, 13.5587f, 9.3161f, 14.1213f, 9.8787f)
                    curveTo(14.6839f, 10.4413f, 15f, 11.2044f, 15f, 12f)
                    curveTo(15f, 12.7956f, 14.6839f, 13.5587f, 14.1213f, 14.1213f)
                    curveTo(13.5587f, 14.6839f, 12.7956f, 15f, 12f, 15f)
                    curveTo(11.2044f, 15f, 10.4413f, 14.6839f, 9.8787f, 14.1213f)
                    curveTo(9.3161f, 13.5587f, 9f, 12.7956f, 9f, 12f)
                    curveTo(9f, 11.2044f, 9.3161f, 10.4413f, 9.8787f, 9.8787f)
                    curveTo(10.4413f, 9.3161f, 11.2044f, 9f, 12f, 9f)
                    close()
                }
            }
        }.build()

        return icon!!
    }
