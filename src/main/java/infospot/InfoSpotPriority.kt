/*
 * Maps each spot priority to a background color and an icon tint from ColorPalette, both
 * composable so they are read during composition.
 */
package infospot

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.text3.ColorPalette

/**
 * A new constant must override both colors; GalrotixInfoSpot reads them together.
 */
enum class InfoSpotPriority {
    High {
        @Composable
        override fun backgroundColor(): Color = ColorPalette.blue300

        @Composable
        override fun iconTint(): Color = ColorPalette.white
    },
    Low {
        @Composable
        override fun backgroundColor(): Color = ColorPalette.blue50

        @Composable
        override fun iconTint(): Color = ColorPalette.blue400
    };

    /**
     * Abstract, so every constant must supply its own color; there is no default.
     */
    @Composable
    abstract fun backgroundColor(): Color

    @Composable
    abstract fun iconTint(): Color
}
