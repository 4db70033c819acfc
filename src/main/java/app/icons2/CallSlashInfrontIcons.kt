/*
 * Builds a 24 by 24 vector icon made of a thin diagonal bar and a handset split into two pieces
 * along it, and exposes it as an extension property on ShapesStability. The first read runs the
 * builder, stores the result in the file-private cache and returns it, and every later read
 * returns that stored instance. The receiver is never read, so all ShapesStability values share
 * one icon.
 */
@file:JvmName("CallSlashInfrontIcons")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

/**
 * Private to this file, so the same name in the other icon files refers to separate caches; it
 * stays null until the first read.
 */
private var cachedVector: ImageVector? = null
/**
 * autoMirror = true lets the icon be flipped horizontally when it is drawn in a right-to-left
 * layout.
 */
public val ShapesStability.CallSlashInfront: ImageVector get() = cachedVector ?: ImageVector.Builder(
    name = "CallSlashInfrontFill",
    defaultWidth = 24.dp,
    defaultHeight = 24.dp,
    viewportWidth = 24f,
    viewportHeight = 24f,
    autoMirror = true
).apply {
    // A parallelogram from about (17.3, 3.3) down to (0.8, 20.3); as a single simple outline, it
    // fills the same under EvenOdd as under NonZero.
    path(
        fill = SolidColor(Color(0xFF000000)),
        fillAlpha = 1f,
        strokeAlpha = 1f,
        pathFillType = PathFillType.EvenOdd
    ) {
        moveTo(18.7176f, 4.6965f)
        lineTo(2.2176f, 21.6965f)
        lineTo(0.7825f, 20.3035f)
        lineTo(17.2825f, 3.3035f)
        lineTo(18.7176f, 4.6965f)
        close()
    }
    path(
        fill = SolidColor(Color(0xFF000000)),
        fillAlpha = 1f,
        strokeAlpha = 1f,
        pathFillType = PathFillType.NonZero
    ) {
        moveTo(16.4801f, 14.8200f)
        curveTo(17.5901f, 15.1800f, 18.7801f, 15.3800f, 20.0101f, 15.3800f)
        curveTo(20.5501f, 15.3800f, 21.0001f, 15.8300f, 21.0001f, 16.3700f)
        verticalLineTo(19.8200f)
        curveTo(21.0001f, 20.3700f, 20.7201f, 21.0000f, 20.0101f, 21.0000f)
        curveTo(16.0018f, 21.0000f, 12.2827f, 19.5598f, 9.3507f, 17.1748f)
        // This cut edge runs parallel to the bar, moving by (1.82, -1.87) against the bar's
        // (-16.5, 17), and sits below it: at x≈9.35 the bar's lower edge is near y=14.35, while
        // this piece starts at y=17.17, which leaves a gap.
        lineTo(11.1675f, 15.3089f)
        curveTo(12.0321f, 15.9959f, 12.9561f, 16.5797f, 13.9001f, 17.0300f)
        lineTo(15.4701f, 15.0600f)
        curveTo(15.7401f, 14.7900f, 16.1301f, 14.7000f, 16.4801f, 14.8200f)
        close()
    }
    path(
        fill = SolidColor(Color(0xFF000000)),
        fillAlpha = 1f,
        strokeAlpha = 1f,
        pathFillType = PathFillType.NonZero
    ) {
        moveTo(9.6829f, 13.9668f)
        curveTo(8.5941f, 12.8491f, 7.6673f, 11.5659f, 7.0100f, 10.2000f)
        lineTo(8.9600f, 8.5400f)
        curveTo(9.2301f, 8.2600f, 9.3101f, 7.8700f, 9.2001f, 7.5200f)
        curveTo(8.8301f, 6.4100f, 8.6400f, 5.2200f, 8.6400f, 3.9900f)
        curveTo(8.6400f, 3.4500f, 8.1901f, 3.0000f, 7.6501f, 3.0000f)
        horizontalLineTo(4.1901f)
        curveTo(3.6500f, 3.0000f, 3.0001f, 3.2400f, 3.0001f, 3.9900f)
        curveTo(3.0001f, 8.5586f, 4.8695f, 12.7475f, 7.8734f, 15.8252f)
        // The cut edge of the upper-left piece is also parallel to the bar, but at x≈9.68 it lies
        // at y≈13.97, on the bar's lower edge, so this piece runs up under the bar with no gap.
        lineTo(9.6829f, 13.9668f)
        close()
    }
}.build().also { cachedVector = it }
