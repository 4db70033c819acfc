/*
 * Builds a 24 by 24 vector telephone glyph on the first read of the telephone extension property
 * and returns the same cached image on every later read. The getter checks the private
 * telephoneImage field. On a miss it builds one untransformed group with one black-filled path
 * made of nine closed subpaths, stores the result and returns it. The even-odd fill rule decides
 * which subpaths paint and which cut holes, purely by how many contours enclose each point. Java
 * callers see this file's class under the name TelephoneIcon.
 */
@file:JvmName("TelephoneIcon")

package app.icons3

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
import app.theme2.SizesStability

/**
 * Null until the first read builds the image, and written only by the getter below.
 */
private var telephoneImage: ImageVector? = null

val SizesStability.telephone: ImageVector
    get() {
        // The local copy allows a smart cast for the early return of the cached value.
        val cache = telephoneImage
        if (cache != null) {
            return cache
        }
        telephoneImage = ImageVector.Builder(
            name = "Telephone",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            group(
                clipPathData = EmptyPath,
                scaleX = 1.0f,
                scaleY = 1.0f,
                translationX = 0.0f,
                translationY = 0.0f
            ) {
                // EvenOdd paints a point only when an odd number of subpaths enclose it, so
                // winding direction does not matter here, unlike in a NonZero path.
                path(
                    name = "",
                    pathFillType = PathFillType.EvenOdd,
                    fill = SolidColor(Color.Black),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f
                ) {
                    // The outer contour spans x 3 to 21 and y 1 to 23. Points that lie inside only
                    // this contour are enclosed once and are filled.
                    moveTo(7.0f, 1.0f)
                    curveTo(7.365f, 1.0f, 7.707f, 1.098f, 8.001f, 1.268f)
                    curveTo(8.245f, 1.126f, 8.523f, 1.035f, 8.82f, 1.008f)
                    lineTo(9.0f, 1.0f)
                    horizontalLineTo(19.0f)
                    curveTo(19.5046f, 0.9998f, 19.9906f, 1.1904f, 20.3605f, 1.5335f)
                    curveTo(20.7305f, 1.8766f, 20.9572f, 2.3468f, 20.995f, 2.85f)
                    lineTo(21.0f, 3.0f)
                    verticalLineTo(17.0f)
                    curveTo(21.0002f, 17.5046f, 20.8096f, 17.9906f, 20.4665f, 18.3605f)
                    curveTo(20.1234f, 18.7305f, 19.6532f, 18.9572f, 19.15f, 18.995f)
                    lineTo(19.0f, 19.0f)
                    horizontalLineTo(12.0f)
                    verticalLineTo(19.5f)
                    curveTo(12.0001f, 20.3951f, 11.6572f, 21.2561f, 11.0419f, 21.9062f)
                    curveTo(10.4267f, 22.5563f, 9.5857f, 22.9459f, 8.692f, 22.995f)
                    lineTo(8.5f, 23.0f)
                    curveTo(7.6049f, 23.0001f, 6.7439f, 22.6572f, 6.0938f, 22.0419f)
                    curveTo(5.4437f, 21.4267f, 5.0541f, 20.5857f, 5.005f, 19.692f)
                    lineTo(5.0f, 19.5f)
                    verticalLineTo(19.0f)
                    curveTo(4.4954f, 19.0002f, 4.0094f, 18.8096f, 3.6395f, 18.4665f)
                    curveTo(3.2695f, 18.1234f, 3.0428f, 17.6532f, 3.005f, 17.15f)
                    lineTo(3.0f, 17.0f)
                    verticalLineTo(3.0f)
                    curveTo(2.9998f, 2.4954f, 3.1904f, 2.0094f, 3.5335f, 1.6394f)
                    curveTo(3.8766f, 1.2695f, 4.3468f, 1.0428f, 4.85f, 1.005f)
                    lineTo(5.0f, 1.0f)
                    horizontalLineTo(7.0f)
                    close()
                    // This cut-out sits between x 7 and 10, from y 19 to 21, with a rounded
                    // bottom. Inside the outer contour it is enclosed twice, so it stays empty.
                    moveTo(10.0f, 19.0f)
                    horizontalLineTo(7.0f)
                    verticalLineTo(19.5f)
                    curveTo(6.9999f, 19.8484f, 7.1212f, 20.186f, 7.3429f, 20.4548f)
                    curveTo(7.5646f, 20.7236f, 7.8729f, 20.9068f, 8.215f, 20.973f)
                    lineTo(8.355f, 20.993f)
                    lineTo(8.5f, 21.0f)
                    curveTo(8.8729f, 21.0f, 9.2324f, 20.8611f, 9.5084f, 20.6104f)
                    curveTo(9.7844f, 20.3597f, 9.9572f, 20.0152f, 9.993f, 19.644f)
                    lineTo(10.0f, 19.5f)
                    verticalLineTo(19.0f)
                    close()
                    // The rectangle from x 9 to 19 and y 3 to 17 is enclosed twice, so it is a
                    // hole.
                    moveTo(19.0f, 3.0f)
                    horizontalLineTo(9.0f)
                    verticalLineTo(17.0f)
                    horizontalLineTo(19.0f)
                    verticalLineTo(3.0f)
                    close()
                    // The rectangle from x 5 to 7 and y 3 to 17 is another twice-enclosed hole.
                    moveTo(7.0f, 3.0f)
                    horizontalLineTo(5.0f)
                    verticalLineTo(17.0f)
                    horizontalLineTo(7.0f)
                    verticalLineTo(3.0f)
                    close()
                    // These four 2 by 2 squares and the bar after them lie inside the 9 to 19
                    // hole, so each is enclosed three times and gets painted again. For example,
                    // (12, 14) is inside the outer contour, the big rectangle and this square.
                    moveTo(13.0f, 13.0f)
                    verticalLineTo(15.0f)
                    horizontalLineTo(11.0f)
                    verticalLineTo(13.0f)
                    horizontalLineTo(13.0f)
                    close()
                    moveTo(17.0f, 13.0f)
                    verticalLineTo(15.0f)
                    horizontalLineTo(15.0f)
                    verticalLineTo(13.0f)
                    horizontalLineTo(17.0f)
                    close()
                    moveTo(13.0f, 9.0f)
                    verticalLineTo(11.0f)
                    horizontalLineTo(11.0f)
                    verticalLineTo(9.0f)
                    horizontalLineTo(13.0f)
                    close()
                    moveTo(17.0f, 9.0f)
                    verticalLineTo(11.0f)
                    horizontalLineTo(15.0f)
                    verticalLineTo(9.0f)
                    horizontalLineTo(17.0f)
                    close()
                    // The bar from x 11 to 17 and y 5 to 7 is filled for the same three-enclosure
                    // reason. Moving any of these shapes out of the hole and into the solid area
                    // would make it enclosed twice and turn it into a cut-out instead.
                    moveTo(17.0f, 5.0f)
                    verticalLineTo(7.0f)
                    horizontalLineTo(11.0f)
                    verticalLineTo(5.0f)
                    horizontalLineTo(17.0f)
                    close()
                }
            }
        }.build()
        // The field was assigned just above, so the assertion holds here.
        return telephoneImage!!
    }
