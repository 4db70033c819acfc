/*
 * Models what floats in the top app bar's corner as a sealed set of variants that each render
 * through Content(). Custom runs a caller-supplied composable, None2 keeps the empty base Content
 * and draws nothing, and Default turns an AppBarNavigationIcon into an elevated button with an
 * optional badge.
 */
package app.ui.topappbar

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.theme2.GalrotixTheme
import designsystem.button.ButtonContent
import designsystem.button.ButtonIcon
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.BadgeBox

sealed class FloatingContentType {
    class Custom(val content: @Composable () -> Unit) : FloatingContentType() {
        @Composable
        override fun Content() {
            content()
        }
    }

    object None2 : FloatingContentType()

    class Default(private val config: AppBarNavigationIcon) : FloatingContentType() {
        @Composable
        override fun Content() {
            DefaultButton(config)
        }

        @Composable
        private fun DefaultButton(config: AppBarNavigationIcon) {
            Box(contentAlignment = Alignment.TopEnd) {
                // A non-null title gives a pill with the text and icon, and a null title falls
                // back to an icon-only circle.
                val inner = config.title?.let {
                    ButtonContent.Pill(
                        it,
                        ButtonIcon.ButtonIconVector(config.icon),
                        GalrotixTheme.colors.content.primary
                    )
                } ?: ButtonContent.Circle(
                    config.icon,
                    GalrotixTheme.colors.content.primary
                )
                GalrotixButton(
                    ButtonType.Elevated,
                    ImageSize.Medium,
                    inner,
                    onClick = config.onClick
                )
                // It is drawn after the button in a TopEnd-aligned Box, so the badge overlays the
                // button's top-right corner.
                if (config.hasBadge) {
                    BadgeBox(color = GalrotixTheme.colors.surface.primary)
                }
            }
        }
    }

    /**
     * Empty by default, so variants that don't override it render nothing.
     */
    @Composable
    open fun Content() {

    }
}
