package designsystem.button

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Gradient has no single Color, so GalrotixButtonColors reports it as transparent.
 */
sealed interface ButtonBackground {

    data class Solid(val color: Color) : ButtonBackground

    data class Gradient(val gradient: Brush) : ButtonBackground
}
