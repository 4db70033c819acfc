/*
 * Builds a 24×24 dp vector icon once, exposed as an extension property on SizesStability, and
 * caches it in a file-private nullable var. The getter returns the cached ImageVector when
 * present. Otherwise it runs ImageVector.Builder with three filled black paths, stores the result
 * and returns it. The getter never reads its receiver, so every SizesStability shares one
 * instance. The cache var has no synchronization. JvmName makes Java callers see these top-level
 * members in a class named CardArrowOutKt.
 */
@file:JvmName("CardArrowOutKt")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

public val SizesStability.cardArrowOut: ImageVector
    get() {
        if (_cardArrowOut != null) {
            return _cardArrowOut!!
        }
        // The build runs only on first access. The result is assigned before the return, so later
        // calls take the early return above.
        _cardArrowOut = ImageVector.Builder(
            name = "Card-arrowR",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // EvenOdd makes the second subpath, the rectangle from (4,6) to (20,9), lie inside the
            // outline's top band and cut a hole in it. Its fill is not added on top.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // path 1
                // 21.9945,5.8507
                moveTo(x = 21.9945f, y = 5.8507f)
                curveTo(x1 = 21.9182f, y1 = 4.8159f, x2 = 21.0544f, y2 = 4.0f, x3 = 20.0f, y3 = 4.0f)
                horizontalLineTo(x = 4.0f)
                lineTo(x = 3.8507f, y = 4.0055f)
                // 2.8159,4.0818,2,4.9456,2,6
                curveTo(x1 = 2.8159f, y1 = 4.0818f, x2 = 2.0f, y2 = 4.9456f, x3 = 2.0f, y3 = 6.0f)
                verticalLineTo(y = 18.0f)
                lineTo(x = 2.0055f, y = 18.1493f)
                curveTo(x1 = 2.0818f, y1 = 19.1841f, x2 = 2.9456f, y2 = 20.0f, x3 = 4.0f, y3 = 20.0f)
                // From here the outline steps inward. It runs along y=18 to x=4, up to y=11,
                // across to x=20 and down to y=13. This leaves the area between y=11 and y=18
                // unfilled, and the lower-right corner from x=12 open for the arrow drawn by the
                // third path.
                horizontalLineTo(x = 12.0f)
                verticalLineTo(y = 18.0f)
                horizontalLineTo(x = 4.0f)
                verticalLineTo(y = 11.0f)
                horizontalLineTo(x = 20.0f)
                verticalLineTo(y = 13.0f)
                horizontalLineTo(x = 22.0f)
                verticalLineTo(y = 6.0f)
                lineTo(x = 21.9945f, y = 5.8507f)
                close()
                moveTo(x = 4.0f, y = 6.0f)
                horizontalLineTo(x = 20.0f)
                verticalLineTo(y = 9.0f)
                horizontalLineTo(x = 4.0f)
                verticalLineTo(y = 6.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // A 4×2 rectangle from (6,13) to (10,15), placed inside the unfilled area of the
                // outline.
                moveTo(x = 10.0f, y = 15.0f)
                verticalLineTo(y = 13.0f)
                horizontalLineTo(x = 6.0f)
                verticalLineTo(y = 15.0f)
                horizontalLineTo(x = 10.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Right-pointing arrow with its tip at (22,17). A shaft about 2 units tall,
                // between y=16 and y=18, runs from x≈13.96 to x≈18.17, and two diagonal arms meet
                // at the tip.
                moveTo(x = 17.0503f, y = 14.8787f)
                lineTo(x = 18.4645f, y = 13.4645f)
                lineTo(x = 22.0f, y = 17.0f)
                lineTo(x = 18.4645f, y = 20.5355f)
                lineTo(x = 17.0503f, y = 19.1213f)
                lineTo(x = 18.172f, y = 17.9995f)
                lineTo(x = 13.9645f, y = 18.0f)
                verticalLineTo(y = 16.0f)
                lineTo(x = 18.172f, y = 15.9995f)
                lineTo(x = 17.0503f, y = 14.8787f)
                close()
            }
        }.build()

        // The field was set just above, so this returns the freshly built vector.
        return _cardArrowOut!!
    }

private var _cardArrowOut: ImageVector? = null
