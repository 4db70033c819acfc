/*
 * Maps a message style to the background, body text and status text colors that the message is
 * drawn with. A caller picks one constant and reads all three colors from it. The colors are not
 * stored. They are looked up on each call, so they follow whatever GalrotixTheme provides at that
 * point in composition.
 */
package app.chat.message

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme2.GalrotixTheme

/**
 * Each style supplies three theme colors for a message. The functions are composable because they
 * read GalrotixTheme, so call them only during composition.
 */
enum class ChatMessageColors {
    /**
     * Gray draws on the tertiary surface with primary body text and tertiary status text.
     */
    Gray {
        @Composable
        override fun backgroundColor(): Color {
            return GalrotixTheme.colors.surface.tertiary
        }

        @Composable
        override fun contentTextColor(): Color {
            return GalrotixTheme.colors.content.primary
        }

        @Composable
        override fun statusTextColor(): Color {
            return GalrotixTheme.colors.content.tertiary
        }
    },
    /**
     * Dark draws on an inverse surface, so its body text uses the onInverse color and its status
     * text uses the disable color.
     */
    Dark {
        @Composable
        override fun backgroundColor(): Color {
            return GalrotixTheme.colors.surface.inverseSecondary
        }

        @Composable
        override fun contentTextColor(): Color {
            return GalrotixTheme.colors.content.onInverse
        }

        @Composable
        override fun statusTextColor(): Color {
            return GalrotixTheme.colors.content.disable
        }
    };

    /**
     * These are abstract, so a new constant must override all three functions before it will
     * compile.
     */
    @Composable
    abstract fun backgroundColor(): Color

    @Composable
    abstract fun contentTextColor(): Color

    @Composable
    abstract fun statusTextColor(): Color
}
