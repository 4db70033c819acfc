/*
 * Supplies a 24 by 24 dp vector whose single even-odd path draws an outlined body under a lid bar
 * and a handle, with two vertical bars inside. It is built on the first read of the delete2
 * extension property, kept in a file-private field, and that same instance is returned on every
 * later read.
 */
@file:JvmName("Delete2Icon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

/**
 * Suppresses the IDE spell-check warning on this declaration; the field stays null until delete2
 * is first read.
 */
@Suppress("SpellCheckingInspection")
private var delete2Image: ImageVector? = null

val SizesStability.delete2: ImageVector
    get() {
        delete2Image?.let {
            return it
        }

        delete2Image = ImageVector.Builder(
            name = "Delete 2",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            group {
                // EvenOdd makes the holes: the rectangle 7..17 by 9..19 lies inside the outer
                // outline, so it is cut out, and each bar 9..11 by 11..17 lies inside that
                // cut-out, so a point such as 10,14 is enclosed three times and is filled again.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // Outer outline: handle from x 8 to 16 at the top, lid bar from x 3 to 21 at y
                    // 7 to 9, and body from x 5 to 19 down to y 21, with rounded corners drawn as
                    // pairs of cubic curves.
                    moveTo(14f, 3f)
                    curveTo(14.5046f, 2.9998f, 14.9906f, 3.1904f, 15.3605f, 3.5335f)
                    curveTo(15.7305f, 3.8766f, 15.9572f, 4.3468f, 15.995f, 4.85f)
                    lineTo(16f, 5f)
                    verticalLineTo(7f)
                    horizontalLineTo(21f)
                    verticalLineTo(9f)
                    horizontalLineTo(19f)
                    verticalLineTo(19f)
                    curveTo(19.0002f, 19.5046f, 18.8096f, 19.9906f, 18.4665f, 20.3605f)
                    curveTo(18.1234f, 20.7305f, 17.6532f, 20.9572f, 17.15f, 20.995f)
                    lineTo(17f, 21f)
                    horizontalLineTo(7f)
                    curveTo(6.4954f, 21.0002f, 6.0094f, 20.8096f, 5.6395f, 20.4665f)
                    curveTo(5.2695f, 20.1234f, 5.0428f, 19.6532f, 5.005f, 19.15f)
                    lineTo(5f, 19f)
                    verticalLineTo(9f)
                    horizontalLineTo(3f)
                    verticalLineTo(7f)
                    horizontalLineTo(8f)
                    verticalLineTo(5f)
                    curveTo(7.9998f, 4.4954f, 8.1904f, 4.0094f, 8.5335f, 3.6395f)
                    curveTo(8.8766f, 3.2695f, 9.3469f, 3.0428f, 9.85f, 3.005f)
                    lineTo(10f, 3f)
                    horizontalLineTo(14f)
                    close()
                    moveTo(17f, 9f)
                    horizontalLineTo(7f)
                    verticalLineTo(19f)
                    horizontalLineTo(17f)
                    verticalLineTo(9f)
                    close()
                    moveTo(11f, 11f)
                    verticalLineTo(17f)
                    horizontalLineTo(9f)
                    verticalLineTo(11f)
                    horizontalLineTo(11f)
                    close()
                    moveTo(15f, 11f)
                    verticalLineTo(17f)
                    horizontalLineTo(13f)
                    verticalLineTo(11f)
                    horizontalLineTo(15f)
                    close()
                    // Slot 10..14 by 5..7 inside the handle; it is enclosed twice, so it stays
                    // open.
                    moveTo(14f, 5f)
                    horizontalLineTo(10f)
                    verticalLineTo(7f)
                    horizontalLineTo(14f)
                    verticalLineTo(5f)
                    close()
                }
            }
        }.build()

        // Non-null here because the field was assigned just above.
        return delete2Image!!
    }
