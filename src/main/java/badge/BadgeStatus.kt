/*
 * Maps the three badge states to how a badge is drawn: text colour, picture opacity and an
 * optional colour filter. The text colour and filter getters are @Composable so they can read
 * GalrotixTheme during composition. pictureAlpha is a plain constant.
 */
package badge

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import app.theme2.GalrotixTheme

sealed interface BadgeStatus {
    @get:Composable
    val textColor: Color

    val pictureAlpha: Float

    @get:Composable
    val colorFilter: ColorFilter?

    object Disabled : BadgeStatus {
        override val textColor: Color
            @Composable get() = GalrotixTheme.colors.content.disable

        // Disabled badges use half opacity together with the grayscale filter below.
        override val pictureAlpha: Float get() = 0.5f

        // Fully desaturated so the badge picture renders in grayscale
        override val colorFilter: ColorFilter?
            @Composable get() = ColorFilter.colorMatrix(
                ColorMatrix().apply {
                    // A saturation of 0 removes all colour.
                    setToSaturation(0f)
                }
            )
    }

    object Selectable : BadgeStatus {
        override val textColor: Color
            @Composable get() = GalrotixTheme.colors.content.tertiary

        override val pictureAlpha: Float get() = 1f

        /**
         * Null leaves the picture unfiltered, in full colour.
         */
        override val colorFilter: ColorFilter?
            @Composable get() = null
    }

    object Selected : BadgeStatus {
        override val textColor: Color
            /**
             * Only the selected state uses the primary content colour.
             */
            @Composable get() = GalrotixTheme.colors.content.primary

        override val pictureAlpha: Float get() = 1f

        override val colorFilter: ColorFilter?
            @Composable get() = null
    }
}
