/*
 * Supplies a 24 by 24 dp vector drawn as a box with a chamfered top band and a check mark at its
 * lower right, plus an IDE preview that renders it. The boxCheck getter builds the path on its
 * first read, stores it in a file-private field and returns that same instance on every later
 * read.
 */
@file:JvmName("BoxCheckIcon")

package app.icons3

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import app.theme2.SizesStability

/**
 * Null until boxCheck is first read, then the one built vector.
 */
private var boxCheckImage: ImageVector? = null

@Suppress("SpellCheckingInspection")
@Composable
@Preview
fun checkmark() {
    // Reaches the vector through the theme's icons.outlined accessor, with an empty content
    // description.
    Image(GalrotixTheme.icons.outlined.boxCheck, "")
}

val SizesStability.boxCheck: ImageVector
    get() {
        boxCheckImage?.let {
            return it
        }

        boxCheckImage = ImageVector.Builder(
            name = "Box-check",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            group {
                // Opaque black even-odd fill: the trapezoid starting at 16.551,5 lies inside the
                // top band, so it is enclosed twice and stays open.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // Check mark spanning x 11.96 to 19.16 and y 15 to 21.07, placed in the gap
                    // the box outline leaves at its lower right.
                    moveTo(17.743f, 14.996f)
                    lineTo(19.157f, 16.41f)
                    lineTo(14.5f, 21.067f)
                    lineTo(11.964f, 18.531f)
                    lineTo(13.379f, 17.117f)
                    lineTo(14.499f, 18.238f)
                    lineTo(17.743f, 14.996f)
                    close()
                    moveTo(17.449f, 3f)
                    lineTo(21.089f, 7.092f)
                    lineTo(20.999f, 7.17f)
                    // The right wall stops at y 13 and the bottom edge at x 10, which leaves that
                    // gap open.
                    lineTo(21f, 13f)
                    horizontalLineTo(19f)
                    verticalLineTo(9f)
                    horizontalLineTo(5f)
                    verticalLineTo(19f)
                    horizontalLineTo(10f)
                    verticalLineTo(21f)
                    horizontalLineTo(5f)
                    curveTo(4.4954f, 21.0002f, 4.0094f, 20.8096f, 3.6395f, 20.4665f)
                    curveTo(3.2695f, 20.1234f, 3.0429f, 19.6532f, 3.005f, 19.15f)
                    lineTo(3f, 19f)
                    verticalLineTo(7.171f)
                    lineTo(2.91f, 7.091f)
                    lineTo(6.55f, 3f)
                    horizontalLineTo(17.45f)
                    horizontalLineTo(17.449f)
                    close()
                    moveTo(16.551f, 5f)
                    horizontalLineTo(7.447f)
                    lineTo(5.667f, 7f)
                    horizontalLineTo(18.33f)
                    lineTo(16.551f, 5f)
                    close()
                }
            }
        }.build()

        // The field was assigned a non-null vector just above, so this assertion does not fail.
        return boxCheckImage!!
    }
