/*
 * Defines the top app bar's visual states, each drawing through Content(title). Expanded fills the
 * width with the primary surface color and shows the title as a medium headline in the primary
 * content color, while Collapsed keeps the empty base Content.
 */
package app.ui.topappbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme2.GalrotixTheme

sealed class GalrotixNewTopAppBarState {
    object Expanded : GalrotixNewTopAppBarState() {
        @Composable
        override fun Content(title: String?) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(GalrotixTheme.colors.surface.primary),
                contentAlignment = Alignment.TopStart
            ) {
                // A null title leaves only the empty full-width background box; otherwise the
                // title gets the theme's padding16 on both sides and padding24 below.
                title?.let {
                    Box(
                        Modifier
                            .padding(
                                start = GalrotixTheme.paddings.padding16,
                                end = GalrotixTheme.paddings.padding16,
                                bottom = GalrotixTheme.paddings.padding24
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            it,
                            style = GalrotixTheme.typography.headline.medium.copy(
                                color = GalrotixTheme.colors.content.primary
                            ),
                        )
                    }
                }

            }
        }
    }

    object Collapsed : GalrotixNewTopAppBarState()


    /**
     * Empty by default, so Collapsed draws nothing for any title, including null.
     */
    @Composable
    open fun Content(title: String?) {

    }
}
