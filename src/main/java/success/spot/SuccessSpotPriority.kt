/*
 * Maps each success-spot priority to a background colour and icon tint from the shared palette:
 * High uses green300 behind a white icon, Low uses green50 behind a green400 icon.
 */
package success.spot

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.text3.ColorPalette.green300
import app.text3.ColorPalette.green400
import app.text3.ColorPalette.green50
import app.text3.ColorPalette.white

enum class SuccessSpotPriority {
    High {
        @Composable
        override fun backgroundColor(): Color {
            return green300
        }

        @Composable
        override fun iconTint(): Color {
            return white
        }
    },
    Low {
        @Composable
        override fun backgroundColor(): Color {
            return green50
        }

        @Composable
        override fun iconTint(): Color {
            return green400
        }
    };

    @Composable
    abstract fun backgroundColor(): Color

    @Composable
    abstract fun iconTint(): Color
}
