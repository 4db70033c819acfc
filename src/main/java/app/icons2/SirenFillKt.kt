/*
 * Builds a 24 by 24 siren glyph as a Compose ImageVector the first time SirenFill is read, keeps
 * it in the private sirenFill field, and returns that instance afterwards. It is a plain top-level
 * property rather than a ShapesStability extension. Its one path sets only a fill colour and
 * EvenOdd, leaving the stroke settings at the path defaults. Five closed subpaths form the lamp
 * body, a curved highlight and three short rays.
 */
@file:JvmName("SirenFillKt")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * local variable of SirenFill svg
 * @see SirenFill for get vector
 */
private var sirenFill: ImageVector? = null

val SirenFill: ImageVector
    get() {
        if (sirenFill != null) {
            return sirenFill!!
        }
        // The built vector is assigned to the field before the return below reads it, so the
        // non-null assertion holds on the first call.
        sirenFill = ImageVector.Builder(
            name = "sirenFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            group {
                path(
                    fill = SolidColor(Color(0xFFE11900)),
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // Lamp body: a dome of radius 6.9 centred at (12, 10.507), since 18.9 - 12 =
                    // 10.507 - 3.607 = 6.9. The dome rests on a round-ended base that spans x 3.1
                    // to 20.9 and reaches down to y 19.4.
                    moveTo(12.0001f, 3.60687f)
                    curveTo(15.8109f, 3.60687f, 18.9001f, 6.69611f, 18.9001f, 10.5069f)
                    lineTo(18.9008f, 13.7495f)
                    curveTo(20.0615f, 14.1283f, 20.9001f, 15.2197f, 20.9001f, 16.5069f)
                    curveTo(20.9001f, 18.1085f, 19.6017f, 19.4069f, 18.0001f, 19.4069f)
                    horizontalLineTo(6.0001f)
                    curveTo(4.39847f, 19.4069f, 3.1001f, 18.1085f, 3.1001f, 16.5069f)
                    curveTo(3.1001f, 15.2193f, 3.93921f, 14.1277f, 5.10042f, 13.7491f)
                    lineTo(5.1001f, 10.5069f)
                    curveTo(5.1001f, 6.69611f, 8.18933f, 3.60687f, 12.0001f, 3.60687f)
                    close()
                    // The highlight arc lies wholly inside the dome, so under EvenOdd the overlap
                    // has an even crossing count and is cut out of the body as a hole.
                    moveTo(13.0001f, 6.60687f)
                    lineTo(12.7818f, 6.61165f)
                    curveTo(10.1769f, 6.72583f, 8.1001f, 8.87382f, 8.1001f, 11.5069f)
                    horizontalLineTo(9.9001f)
                    lineTo(9.905f, 11.331f)
                    curveTo(9.9962f, 9.70072f, 11.3471f, 8.40687f, 13.0001f, 8.40687f)
                    verticalLineTo(6.60687f)
                    close()
                    // Left and right rays are short slanted capsules between about y 2.4 and 4.9.
                    // They stay clear of the dome, which at y 4.9 spans only about x 8 to 16, so
                    // both are filled.
                    moveTo(6.27982f, 2.46037f)
                    lineTo(6.35776f, 2.54235f)
                    lineTo(7.02132f, 3.33315f)
                    curveTo(7.34082f, 3.71391f, 7.29115f, 4.28159f, 6.91039f, 4.60109f)
                    curveTo(6.55891f, 4.89602f, 6.04817f, 4.87639f, 5.72038f, 4.57214f)
                    lineTo(5.64244f, 4.49016f)
                    lineTo(4.97888f, 3.69936f)
                    curveTo(4.65938f, 3.3186f, 4.70904f, 2.75092f, 5.08981f, 2.43142f)
                    curveTo(5.44129f, 2.13649f, 5.95203f, 2.15612f, 6.27982f, 2.46037f)
                    close()
                    moveTo(18.9104f, 2.43142f)
                    curveTo(19.2619f, 2.72634f, 19.3312f, 3.23273f, 19.0885f, 3.60838f)
                    lineTo(19.0213f, 3.69936f)
                    lineTo(18.3578f, 4.49016f)
                    curveTo(18.0383f, 4.87093f, 17.4706f, 4.9206f, 17.0898f, 4.60109f)
                    curveTo(16.7383f, 4.30617f, 16.669f, 3.79978f, 16.9117f, 3.42413f)
                    lineTo(16.9789f, 3.33315f)
                    lineTo(17.6424f, 2.54235f)
                    curveTo(17.9619f, 2.16158f, 18.5296f, 2.11191f, 18.9104f, 2.43142f)
                    close()
                    // Centre ray: a vertical capsule on x 12 from y 0.1 down to about 2.93. It
                    // ends above the dome top at 3.607 and does not overlap it.
                    moveTo(12.0001f, 0.100098f)
                    curveTo(12.4589f, 0.100098f, 12.8375f, 0.443434f, 12.8931f, 0.887204f)
                    lineTo(12.9001f, 1.0001f)
                    verticalLineTo(2.03241f)
                    curveTo(12.9001f, 2.52947f, 12.4972f, 2.93241f, 12.0001f, 2.93241f)
                    curveTo(11.5413f, 2.93241f, 11.1626f, 2.58908f, 11.1071f, 2.14531f)
                    lineTo(11.1001f, 2.03241f)
                    verticalLineTo(1.0001f)
                    curveTo(11.1001f, 0.503041f, 11.503f, 0.100098f, 12.0001f, 0.100098f)
                    close()
                }
            }
        }.build()
        return sirenFill!!
    }
