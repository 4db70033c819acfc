/*
 * Builds a 24 by 24 vector icon of a slanted rounded body with a hollow centre and two short bars
 * on each side, and exposes it as an extension property on ShapesStability. The first read builds
 * the vector and caches it in this file's private variable; every later read returns that
 * instance, whatever the receiver.
 */
@file:JvmName("VibrateIcons")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

private var cachedVector: ImageVector? = null
public val ShapesStability.Vibrate: ImageVector get() = cachedVector ?: ImageVector.Builder(
    name = "Vibrate",
    defaultWidth = 24.dp,
    defaultHeight = 24.dp,
    viewportWidth = 24f,
    viewportHeight = 24f
).apply {
    // group() is called with its defaults, so it adds no rotation, scale, translation or clip, and
    // the path draws as it would at the root.
    group {
        path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1f,
            strokeAlpha = 1f,
            pathFillType = PathFillType.NonZero
        ) {
            // Four thin parallelograms, two on the left around x 2 to 8 and two on the right
            // around x 16 to 22, each about 1.56 by 5.46 units and tilted along the same slant as
            // the body.
            moveTo(6.7358f, 5.9326f)
            lineTo(8.2022f, 6.4663f)
            lineTo(6.3342f, 11.5984f)
            lineTo(4.8679f, 11.0647f)
            lineTo(6.7358f, 5.9326f)
            close()
            moveTo(3.7359f, 7.3315f)
            lineTo(5.2021f, 7.8652f)
            lineTo(3.3342f, 12.9973f)
            lineTo(1.8679f, 12.4636f)
            lineTo(3.7359f, 7.3315f)
            close()
            moveTo(20.6658f, 11.0027f)
            lineTo(22.1321f, 11.5364f)
            lineTo(20.2642f, 16.6685f)
            lineTo(18.7978f, 16.1348f)
            lineTo(20.6658f, 11.0027f)
            close()
            moveTo(17.6658f, 12.4016f)
            lineTo(19.1321f, 12.9353f)
            lineTo(17.2642f, 18.0674f)
            lineTo(15.7978f, 17.5337f)
            lineTo(17.6658f, 12.4016f)
            close()
            // Outer outline of the body, traced top-right, top-left, bottom-left, bottom-right,
            // with the cubic segments rounding the corners.
            moveTo(17.5984f, 5.7432f)
            lineTo(11.7358f, 3.6011f)
            curveTo(10.9294f, 3.3075f, 10.0294f, 3.7272f, 9.7359f, 4.5337f)
            lineTo(5.4663f, 16.2642f)
            curveTo(5.1728f, 17.0706f, 5.5925f, 17.9706f, 6.3989f, 18.2642f)
            lineTo(12.2642f, 20.3989f)
            curveTo(13.0706f, 20.6925f, 13.9706f, 20.2728f, 14.2642f, 19.4663f)
            lineTo(18.5337f, 7.7358f)
            curveTo(18.8272f, 6.9294f, 18.4049f, 6.0367f, 17.5984f, 5.7432f)
            close()
            // The inner panel is traced in the opposite direction, so under NonZero its winding
            // cancels the outer outline's and the panel stays unfilled.
            moveTo(13.5984f, 16.7332f)
            lineTo(7.7332f, 14.5984f)
            lineTo(10.4016f, 7.2668f)
            lineTo(16.2668f, 9.4016f)
            lineTo(13.5984f, 16.7332f)
            close()
        }
    }
}.build().also { cachedVector = it }
