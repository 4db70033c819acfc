/*
 * Builds, on its first read, a 24×24 dp image of three filled black dots in a row and caches it in
 * a file-private variable. Every later read of this SizesStability extension property returns the
 * cached ImageVector. All three paths sit in one group whose clip path data is empty. Each path is
 * one closed circle of radius 1.5 made from four cubic curves.
 */
@file:JvmName("MoreHorizontalIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

/**
 * Stays null until the getter first runs; after that the getter returns it without building again.
 */
@Suppress("ObjectPropertyName")
private var _moreHorizontal: ImageVector? = null

public val SizesStability.moreHorizontal: ImageVector
    get() {
        if (_moreHorizontal != null) {
            return _moreHorizontal!!
        }
        _moreHorizontal = Builder(
            name = "More-horizontal", defaultWidth = 24.0.dp, defaultHeight =
            24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f,
        ).apply {
            // The group is given only empty clip path data and otherwise uses the builder's
            // defaults, so it holds the three paths, which are drawn in the order listed.
            group(
                clipPathData = PathData {
                },
            ) {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero,
                ) {
                    // The left dot is centred at (6.5, 12). It starts at its top point (6.5, 10.5)
                    // and passes through the right, bottom and left points. Each control point
                    // lies 0.8284 from its end point along the tangent.
                    moveTo(6.5f, 10.5f)
                    curveTo(7.3284f, 10.5f, 8.0f, 11.1716f, 8.0f, 12.0f)
                    curveTo(8.0f, 12.8284f, 7.3284f, 13.5f, 6.5f, 13.5f)
                    curveTo(5.6716f, 13.5f, 5.0f, 12.8284f, 5.0f, 12.0f)
                    curveTo(5.0f, 11.1716f, 5.6716f, 10.5f, 6.5f, 10.5f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero,
                ) {
                    // The middle dot is the same circle moved 5.5 units right to (12, 12). With
                    // radius 1.5, this leaves a 2.5-unit gap between neighbouring dots.
                    moveTo(12.0f, 10.5f)
                    curveTo(12.8284f, 10.5f, 13.5f, 11.1716f, 13.5f, 12.0f)
                    curveTo(13.5f, 12.8284f, 12.8284f, 13.5f, 12.0f, 13.5f)
                    curveTo(11.1716f, 13.5f, 10.5f, 12.8284f, 10.5f, 12.0f)
                    curveTo(10.5f, 11.1716f, 11.1716f, 10.5f, 12.0f, 10.5f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero,
                ) {
                    // The right dot is centred at (17.5, 12) but starts at its rightmost point and
                    // runs the opposite way round. Each dot is its own path and none overlap, so
                    // the direction does not change what NonZero fills.
                    moveTo(19.0f, 12.0f)
                    curveTo(19.0f, 11.1716f, 18.3284f, 10.5f, 17.5f, 10.5f)
                    curveTo(16.6716f, 10.5f, 16.0f, 11.1716f, 16.0f, 12.0f)
                    curveTo(16.0f, 12.8284f, 16.6716f, 13.5f, 17.5f, 13.5f)
                    curveTo(18.3284f, 13.5f, 19.0f, 12.8284f, 19.0f, 12.0f)
                    close()
                }
            }
        }.build()
        return _moreHorizontal!!
    }
