/*
 * Builds the journey icon as a Compose vector on first access and caches it in a private field for
 * every later read. The getter checks the cache, builds a single black even-odd path if needed,
 * stores it and returns it. That path has two closed subpaths: a large outline, and a small loop
 * inside its round end, which the fill rule turns into a hole.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Cache for the built vector. It is null until the first read of journey.
 */
private var journeyVector: ImageVector? = null

val journey: ImageVector
    get() {
        // Every read after the first returns here with the stored instance, skipping the builder.
        if (journeyVector != null) return journeyVector!!
        // A 24 by 24 viewport at a 24.dp default size means one path unit equals 1dp at default
        // size, and the path scales in proportion at any other size.
        journeyVector = ImageVector.Builder(
            name = "Journey",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Opaque black fill with no stroke, so the stroke settings are inert. EvenOdd leaves
            // empty any area enclosed by both subpaths.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer outline. It starts at the top of a round end centred near (6.00684,
                // 5.4248). That circle's leftmost point is at x 2.68164, so its radius is about
                // 6.00684 − 2.68164 = 3.3252 units.
                moveTo(6.00684f, 2.09961f)
                curveTo(7.53064f, 2.09961f, 8.81388f, 3.12521f, 9.20703f, 4.52344f)
                lineTo(15.4004f, 4.50977f)
                curveTo(17.4517f, 4.50567f, 19.1155f, 6.17167f, 19.1074f, 8.22266f)
                lineTo(19.1035f, 9.31836f)
                curveTo(19.0952f, 11.356f, 17.4402f, 13.0049f, 15.4033f, 13.0049f)
                horizontalLineTo(8.74707f)
                curveTo(7.69769f, 13.0049f, 6.84792f, 13.8554f, 6.84766f, 14.9033f)
                verticalLineTo(15.9824f)
                curveTo(6.84772f, 17.0318f, 7.69932f, 17.8825f, 8.74805f, 17.8818f)
                lineTo(18.2441f, 17.877f)
                lineTo(17.5576f, 17.1914f)
                curveTo(17.2062f, 16.8399f, 17.2062f, 16.2694f, 17.5576f, 15.918f)
                curveTo(17.9091f, 15.5665f, 18.4796f, 15.5665f, 18.8311f, 15.918f)
                lineTo(21.0332f, 18.1211f)
                curveTo(21.2081f, 18.2852f, 21.3182f, 18.5176f, 21.3184f, 18.7764f)
                curveTo(21.3185f, 19.0151f, 21.2248f, 19.2314f, 21.0732f, 19.3926f)
                curveTo(21.0666f, 19.3996f, 21.0606f, 19.4072f, 21.0537f, 19.4141f)
                lineTo(18.8311f, 21.6367f)
                curveTo(18.4796f, 21.9882f, 17.9091f, 21.9882f, 17.5576f, 21.6367f)
                curveTo(17.2066f, 21.2853f, 17.2064f, 20.7156f, 17.5576f, 20.3643f)
                lineTo(18.2432f, 19.6777f)
                lineTo(8.74902f, 19.6826f)
                curveTo(6.70505f, 19.6839f, 5.04694f, 18.0257f, 5.04688f, 15.9824f)
                verticalLineTo(14.9033f)
                curveTo(5.04714f, 12.8609f, 6.70404f, 11.2051f, 8.74707f, 11.2051f)
                horizontalLineTo(15.4033f)
                curveTo(16.4487f, 11.2051f, 17.2995f, 10.3583f, 17.3037f, 9.31152f)
                lineTo(17.3076f, 8.21582f)
                lineTo(17.2988f, 8.02051f)
                curveTo(17.2045f, 7.05987f, 16.3921f, 6.30857f, 15.4043f, 6.31055f)
                lineTo(9.20801f, 6.32422f)
                curveTo(8.81564f, 7.72357f, 7.5315f, 8.75f, 6.00684f, 8.75f)
                curveTo(4.17058f, 8.74981f, 2.68164f, 7.26112f, 2.68164f, 5.4248f)
                curveTo(2.68183f, 3.58865f, 4.17069f, 2.0998f, 6.00684f, 2.09961f)
                close()
                // Inner loop around the same centre. Its leftmost point is at x 4.48242, giving a
                // radius of about 1.5244. Because the loop lies inside the outer round end,
                // even-odd filling leaves it empty, so the round end is drawn as a ring about 1.8
                // units thick.
                moveTo(6.00684f, 3.90039f)
                curveTo(5.1648f, 3.90058f, 4.48261f, 4.58277f, 4.48242f, 5.4248f)
                curveTo(4.48242f, 6.26701f, 5.16468f, 6.95f, 6.00684f, 6.9502f)
                curveTo(6.84916f, 6.9502f, 7.53223f, 6.26713f, 7.53223f, 5.4248f)
                curveTo(7.53203f, 4.58264f, 6.84904f, 3.90039f, 6.00684f, 3.90039f)
                close()
            }
        }.build()
        // Hands back the freshly cached instance, the same one that later reads will return.
        return journeyVector!!
    }
