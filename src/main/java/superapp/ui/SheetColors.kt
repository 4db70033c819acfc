/*
 * Sealed set of sheet background palettes, normal and promoted, each with a default color a caller
 * may override.
 */
package superapp.ui

import androidx.compose.ui.graphics.Color

sealed class SheetColors(open val backgroundColor: Color) {


    data class NormalColors(
        override val backgroundColor: Color = Color(0xFFF5F7F7)
    ):SheetColors(backgroundColor)
    data class PromotedColors(
        override val backgroundColor: Color = Color(0xFFFFEEEB)
    ): SheetColors(backgroundColor)

}
