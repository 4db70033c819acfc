/*
 * Builds a 24 by 24 dp vector image from one even-odd filled path of four closed subpaths, on a
 * 24-unit viewport so one path unit is one dp at default size. The getter extends SizesStability
 * but never reads its receiver: the first read builds the image into cafeCache, and later reads
 * return that same instance.
 */
@file:JvmName("CafeIcon")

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
 * The elvis skips the builder once cafeCache is non-null, and also{} writes the cache only after
 * build() returns, so a build that throws leaves it null for the next read.
 */
val SizesStability.cafe: ImageVector
    get() = cafeCache ?: ImageVector.Builder(
        name = "Cafe",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f
    ).apply {
        // group with default arguments applies no transform, so the path inside draws in plain
        // viewport coordinates.
        group {
            // stroke is null, so the width, cap, join and miter settings draw nothing and only the
            // fill paints. With EvenOdd, a point is filled when it lies inside an odd number of
            // subpaths.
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
                moveTo(18.9982f, 5.5f)
                curveTo(20.9322f, 5.5f, 22.5f, 7.067f, 22.5f, 9.0f)
                curveTo(22.5f, 10.933f, 20.9322f, 12.5f, 18.9982f, 12.5f)
                lineTo(18.479f, 12.5003f)
                curveTo(18.3611f, 14.0482f, 17.7008f, 15.4445f, 16.6876f, 16.4998f)
                lineTo(19.4985f, 16.5f)
                verticalLineTo(18.5f)
                lineTo(12.0418f, 18.4998f)
                curveTo(12.0261f, 18.4999f, 12.0104f, 18.5f, 11.9946f, 18.5f)
                horizontalLineTo(8.9931f)
                lineTo(8.946f, 18.499f)
                lineTo(1.5f, 18.5f)
                verticalLineTo(16.5f)
                lineTo(4.3001f, 16.4998f)
                curveTo(3.1788f, 15.3319f, 2.4898f, 13.7464f, 2.4898f, 12.0f)
                verticalLineTo(6.5f)
                curveTo(2.4898f, 5.9477f, 2.9377f, 5.5f, 3.4903f, 5.5f)
                horizontalLineTo(18.9982f)
                close()
                // Lies wholly inside the first outline (x 4.49..16.50, y 7.5..16.5), so its points
                // are inside two subpaths and are left empty.
                moveTo(16.4969f, 7.5f)
                horizontalLineTo(4.4908f)
                verticalLineTo(12.0f)
                curveTo(4.4908f, 14.4143f, 6.393f, 16.3845f, 8.7811f, 16.4951f)
                lineTo(8.951f, 16.499f)
                horizontalLineTo(12.03f)
                lineTo(12.213f, 16.4948f)
                curveTo(14.5279f, 16.3843f, 16.3847f, 14.5264f, 16.492f, 12.2118f)
                lineTo(16.4969f, 12.0f)
                verticalLineTo(7.5f)
                close()
                // Sits inside both earlier subpaths (x 6.0..10.5, y 9.74..14.32), so its points
                // count three and are filled again.
                moveTo(7.9956f, 9.7411f)
                verticalLineTo(11.3228f)
                curveTo(7.9956f, 11.8357f, 8.3818f, 12.2583f, 8.8794f, 12.3161f)
                lineTo(8.9961f, 12.3228f)
                horizontalLineTo(10.4939f)
                verticalLineTo(14.3228f)
                horizontalLineTo(8.9961f)
                curveTo(7.3976f, 14.3228f, 6.0909f, 13.0739f, 5.9997f, 11.4991f)
                lineTo(5.9946f, 11.3228f)
                verticalLineTo(9.7411f)
                horizontalLineTo(7.9956f)
                close()
                // Lies inside the right-hand loop of the first outline (x 18.5..20.5, y
                // 7.5..10.5), giving a count of two and an empty gap there.
                moveTo(18.9982f, 7.5f)
                horizontalLineTo(18.498f)
                verticalLineTo(10.5f)
                horizontalLineTo(18.9982f)
                curveTo(19.8271f, 10.5f, 20.499f, 9.8284f, 20.499f, 9.0f)
                curveTo(20.499f, 8.2203f, 19.9038f, 7.5795f, 19.1427f, 7.5069f)
                lineTo(18.9982f, 7.5f)
                close()
            }
        }
    }.build().also { cafeCache = it }

private var cafeCache: ImageVector? = null
