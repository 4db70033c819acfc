/*
 * Builds a 139 by 72 white mark of two sweeping strokes on first read and caches it for every
 * later read. There is no group, so both paths sit directly in the viewport at one unit per dp at
 * the default size. Both use the default fill type and stroke settings. They are drawn in order
 * with the same white fill, and each is closed on its own.
 */
@file:JvmName("SollafenIcon")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

/**
 * Stays null until the first read of sollafen, then holds the one built vector. The getter never
 * uses its receiver, so all ShapesStability values share it.
 */
private var brandSignIcon: ImageVector? = null

val ShapesStability.sollafen: ImageVector
    get() {
        // The non-null assertion is needed because a mutable top-level var cannot be smart-cast
        // after the null check.
        if (brandSignIcon != null) return brandSignIcon!!
        brandSignIcon = ImageVector.Builder(
            name = "com.example.theme.AppTheme.Sign (solid)",
            defaultWidth = 139.dp,
            defaultHeight = 72.dp,
            viewportWidth = 139f,
            viewportHeight = 72f
        ).apply {
            // The larger stroke starts at the bottom-left corner (0.007, 71.147) and rises in long
            // curves to a tip near (138, 16). It then returns along a lower edge toward its start.
            path(
                fill = SolidColor(Color(0xffffffff)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = DefaultFillType
            ) {
                moveTo(0.00683594f, 71.147f)
                curveTo(0.00683594f, 71.147f, 37.4583f, 48.2954f, 71.2424f, 33.4225f)
                curveTo(93.6181f, 23.568f, 100.365f, 21.7973f, 105.901f, 20.1035f)
                curveTo(117.317f, 16.625f, 127.472f, 15.2112f, 131.195f, 14.6933f)
                curveTo(134.723f, 14.2104f, 137.033f, 14.4483f, 137.97f, 15.9251f)
                curveTo(139.776f, 18.7807f, 132.483f, 31.9458f, 116.834f, 46.5176f)
                curveTo(112.151f, 50.878f, 108.505f, 52.3968f, 99.9101f, 53.8735f)
                curveTo(16.3774f, 68.2144f, 0.0138417f, 71.147f, 0.0138417f, 71.147f)
                // The last curve stops at x 0.0138, about 0.007 right of the start, so this step
                // brings x back to 0.00684 before closing.
                horizontalLineTo(0.00683594f)
                close()
            }
            // The smaller upper stroke runs from about (101, 1.5) down to a point near (21.6,
            // 40.35) and curves back. It is a separate path, closed independently of the first.
            path(
                fill = SolidColor(Color(0xffffffff)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = DefaultFillType
            ) {
                moveTo(101.254f, 1.47215f)
                curveTo(101.17f, 3.8448f, 96.866f, 8.96804f, 90.56f, 15.785f)
                curveTo(84.2329f, 22.623f, 79.5436f, 23.8059f, 69.5211f, 26.1785f)
                curveTo(59.4985f, 28.5582f, 51.3307f, 29.825f, 21.6061f, 40.3444f)
                curveTo(21.5851f, 40.3444f, 21.5781f, 40.3514f, 21.5781f, 40.3514f)
                curveTo(21.5781f, 40.3514f, 48.7341f, 19.8584f, 79.3966f, 6.61639f)
                curveTo(95.3682f, -0.284592f, 101.366f, -1.39043f, 101.254f, 1.47215f)
                close()
            }
        }.build()
        
        return brandSignIcon!!
    }
