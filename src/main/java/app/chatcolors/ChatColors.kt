package app.chatcolors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import app.theme2.GalrotixTheme

/**
 * Colors of the chat action in the driver contact section.
 *
 * Kotlin form of ChatColors.java (which Kotlin cannot implement or call: its methods carry the
 * compiled Composer parameters and mangled names).
 */
@Immutable
interface ChatColors {

    /**
     * Each color must be read during composition.
     */
    @Composable
    fun backgroundColor(): Color

    @Composable
    fun iconTint(): Color

    @Composable
    fun textColor(): Color

    /**
     * Colors used when Chat is enabled
     */
    data object Enabled : ChatColors {
        // The background comes from the surface palette, while the icon and text come from the
        // content palette.
        @Composable
        override fun backgroundColor(): Color = GalrotixTheme.colors.surface.tertiary

        @Composable
        override fun iconTint(): Color = GalrotixTheme.colors.content.primary

        @Composable
        override fun textColor(): Color = GalrotixTheme.colors.content.secondary
    }

    /**
     * Colors used when Chat is disabled
     */
    data object Disabled : ChatColors {
        // The disabled background uses the surface disable color, not the content one.
        @Composable
        override fun backgroundColor(): Color = GalrotixTheme.colors.surface.disable

        // The icon and text both use the same content disable color, so they always match.
        @Composable
        override fun iconTint(): Color = GalrotixTheme.colors.content.disable

        @Composable
        override fun textColor(): Color = GalrotixTheme.colors.content.disable
    }
}
