package safetyquestion

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme2.GalrotixTheme
import designsystem.button.ButtonType

/**
 * Colours of a safety question card by the question's priority: a Primary question stands out on
 * the accent colour, a Secondary one sits on the plain surface.
 */
enum class PriorityTheme {
    Primary {
        @Composable
        override fun backgroundColor(): Color = GalrotixTheme.colors.surface.accent

        @Composable
        override fun textColor(): Color = GalrotixTheme.colors.content.onAccent

        override fun buttonType(): ButtonType = ButtonType.Elevated

        @Composable
        override fun buttonBackground(): Color = GalrotixTheme.colors.surface.primary
    },
    Secondary {
        @Composable
        override fun backgroundColor(): Color = GalrotixTheme.colors.surface.primary

        @Composable
        override fun textColor(): Color = GalrotixTheme.colors.content.primary

        override fun buttonType(): ButtonType = ButtonType.Elevated

        @Composable
        override fun buttonBackground(): Color = GalrotixTheme.colors.surface.secondary
    };

    @Composable
    abstract fun backgroundColor(): Color

    @Composable
    abstract fun textColor(): Color

    abstract fun buttonType(): ButtonType

    @Composable
    abstract fun buttonBackground(): Color
}
