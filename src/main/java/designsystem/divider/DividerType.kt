/*
 * Draws a full-width horizontal divider in one of three weights, chosen by which DividerType
 * subclass the caller builds. Each subclass supplies a line height, a theme colour and its padding
 * flags, then hands them to the shared BaseDivider. BaseDivider turns the flags into spacing on an
 * outer Box and draws the line as a Spacer inside it.
 */
package designsystem.divider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme as AppTheme2

sealed class DividerType {
    data class Thin(
        val horizontalPadding: Boolean,
        val verticalPadding: Boolean
    ) : DividerType() {
        @Composable
        override fun Draw(modifier: Modifier) {
            BaseDivider(
                height = 0.5.dp,
                horizontalPadding = horizontalPadding,
                verticalPadding = verticalPadding,
                color = AppTheme2.colors.border.primary,
                modifier = modifier
            )
        }
    }

    /**
     * The constructor takes verticalPadding before horizontalPadding, the reverse of Thin, so
     * positional arguments mean different things for the two variants.
     */
    data class Medium(
        val verticalPadding: Boolean,
        val horizontalPadding: Boolean
    ) : DividerType() {
        @Composable
        override fun Draw(modifier: Modifier) {
            BaseDivider(
                height = 1.dp,
                horizontalPadding = horizontalPadding,
                verticalPadding = verticalPadding,
                color = AppTheme2.colors.border.primary,
                modifier = modifier
            )
        }
    }

    /**
     * The band is 8dp high and uses the secondary surface colour, where Thin and Medium use the
     * primary border colour.
     */
    data class Bold(
        val verticalPadding: Boolean
    ) : DividerType() {
        @Composable
        override fun Draw(modifier: Modifier) {
            // A bold divider never gets horizontal padding
            BaseDivider(
                height = 8.dp,
                horizontalPadding = false,
                verticalPadding = verticalPadding,
                color = AppTheme2.colors.surface.secondary,
                modifier = modifier
            )
        }
    }

    @Composable
    abstract fun Draw(modifier: Modifier)

    @Composable
    fun BaseDivider(
        height: Dp,
        horizontalPadding: Boolean,
        verticalPadding: Boolean,
        color: Color,
        modifier: Modifier = Modifier
    ) {
        // When enabled, the theme's padding16 token insets both the left and right sides.
        val hPadding = if (horizontalPadding) AppTheme2.paddings.padding16 else 0.dp
        // The 8dp applies above and below, so a Thin divider with vertical padding takes up 8 +
        // 0.5 + 8 = 16.5dp of height.
        val vPadding = if (verticalPadding) 8.dp else 0.dp

        // The padding goes on this Box and not on the caller's modifier, so whatever the caller
        // passes still sits inside the padded area.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = hPadding, vertical = vPadding),
            contentAlignment = Alignment.TopStart
        ) {
            // The caller's modifier starts this chain, before the width, height and background set
            // here.
            Spacer(
                modifier = modifier
                    .fillMaxWidth()
                    .height(height)
                    .background(color = color)
            )
        }
    }
}
