package app.paymentcard

/**
 * A class representing a color in the HSL color space.
 *
 * @property hue The hue component of the color.
 * @property saturation The saturation component of the color.
 * @property lightness The lightness component of the color.
 */
data class HslColor(
    val hue: Float,
    val saturation: Float,
    val lightness: Float,
) {

    companion object {
        /**
         * Hue wraps at this value; shifted hues are taken modulo it.
         */
        const val MAX_HUE_VALUE = 360F
    }
}
