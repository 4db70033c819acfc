/*
 * Converts between Compose Color and HslColor in both directions, passing through an ARGB int.
 */
package app.paymentcard

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.ColorUtils

fun HslColor.toColor(): Color =
    Color.hsl(
        hue = this.hue,
        saturation = this.saturation,
        lightness = this.lightness
    )

fun Color.toHslColor(): HslColor {
    val hsl = FloatArray(3)
    // Fills hsl with hue, saturation and lightness, in that order.
    ColorUtils.colorToHSL(this.toArgb(), hsl)
    return HslColor(hsl[0], hsl[1], hsl[2])
}
