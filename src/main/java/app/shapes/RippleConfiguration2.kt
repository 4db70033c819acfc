/*
 * Immutable value holding an optional ripple color and alpha. It defaults to an unspecified color
 * and a null alpha.
 */
package app.shapes

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class RippleConfiguration2(
    val color: Color = Color.Unspecified,
    val rippleAlpha: RippleAlpha? = null
) {
    override fun toString(): String = "RippleConfiguration(color=$color, rippleAlpha=$rippleAlpha)"
}
