package designsystem.spot

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.text3.ColorPalette.red300
import app.text3.ColorPalette.red400
import app.text3.ColorPalette.red50
import app.text3.ColorPalette.white

/**
 * Emphasis of an error spot. High pairs a red300 background with a white icon; Low pairs red50
 * with a red400 icon, as the success spot does with its greens.
 */
enum class SpotLevel {
    High {
        @Composable
        override fun backgroundColor(): Color = red300

        @Composable
        override fun iconTint(): Color = white
    },
    Low {
        @Composable
        override fun backgroundColor(): Color = red50

        @Composable
        override fun iconTint(): Color = red400
    };

    @Composable
    abstract fun backgroundColor(): Color

    @Composable
    abstract fun iconTint(): Color
}
