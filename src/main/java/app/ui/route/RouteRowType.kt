/*
 * Defines row variants for a route list as a sealed hierarchy: each variant shares a title and
 * draws its own body through InnerContent. WithTitle stacks the title and a description in a
 * top-aligned column. Both texts switch to the disabled content color when enabled is false, and
 * the title takes its style from the overridable titleTextStyle.
 */
package app.ui.route

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.TextStyle
import app.designsystem.spacer.CalbevanSpacer as GalrotixSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import app.theme2.GalrotixTheme

@Immutable
sealed class RouteRowType(
    val title: String,
) {

    @Immutable
    class WithTitle(
        title: String,
        private val description: String,
    ) : RouteRowType(title) {

        @Composable
        override fun InnerContent(enabled: Boolean) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Styled through titleTextStyle, so a subclass override changes this text without
                // touching the layout.
                Text(
                    text = title,
                    style = titleTextStyle().copy(
                        color = if (enabled) {
                            GalrotixTheme.colors.content.primary
                        } else {
                            GalrotixTheme.colors.content.disable
                        },
                    ),
                )

                GalrotixSpacer(SpacerSize.Type2)

                // The description uses the small body style and the tertiary color while enabled.
                Text(
                    text = description,
                    style = GalrotixTheme.typography.body.small.copy(
                        color = if (enabled) {
                            GalrotixTheme.colors.content.tertiary
                        } else {
                            GalrotixTheme.colors.content.disable
                        },
                    ),
                )

                // Trailing gap after the description, separating this row's content from whatever
                // follows it.
                GalrotixSpacer(SpacerSize.Type8)
            }
        }
    }

    /**
     * Defaults to the medium label style and is open so variants can restyle their title.
     */
    @Composable
    open fun titleTextStyle(): TextStyle {
        return GalrotixTheme.typography.label.medium
    }

    @Composable
    abstract fun InnerContent(enabled: Boolean)
}
