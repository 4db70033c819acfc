package designsystem.carousel

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme2.GalrotixTheme

data class CarouselIndicatorColors(
    val borderColor: Color,
    val unselectedColor: Color,
    val selectedColor: Color,
) {
    companion object {
        /**
         * Composable because the defaults read GalrotixTheme. Selected and unselected share one
         * default colour, so selection shows only through width unless overridden.
         */
        @Composable
        fun withDefaults(
            borderColor: Color = GalrotixTheme.colors.border.primary,
            unselectedColor: Color = GalrotixTheme.colors.surface.primary,
            selectedColor: Color = GalrotixTheme.colors.surface.primary
        ) = CarouselIndicatorColors(
            borderColor = borderColor,
            unselectedColor = unselectedColor,
            selectedColor = selectedColor
        )
    }
}
