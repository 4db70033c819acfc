/*
 * Darkens a color by blending it toward black.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

fun darkenColor(color: Color, amount: Float = 0.05f): Color {
    // The amount is clamped to 0 through 1, so with the default a channel of 1.0 becomes 0.95.
    return lerp(color, Color.Black, amount.coerceIn(0f, 1f))
}
