/*
 * Models a button's fill as either one solid Color or a gradient Brush, and each variant's
 * toString prints its kind with that one value.
 */
package app.size

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

sealed interface ButtonBackground {

    data class SolidBackground(
        val color: Color,
    ) : ButtonBackground {
        override fun toString(): String {
            return "Solid(color=$color)"
        }
    }

    data class GradientBackground(
        val brush: Brush,
    ) : ButtonBackground {
        override fun toString(): String {
            return "Gradient(brush=$brush)"
        }
    }
}
