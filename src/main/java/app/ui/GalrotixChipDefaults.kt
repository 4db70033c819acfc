/*
 * Supplies a chip's sizes, colors, shape, padding and text style, mostly read from the current
 * GalrotixTheme, so these must be called during composition. Border width and color vary with a
 * StabilityMarker and the selected flag.
 */
package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ChipDefaults
import androidx.compose.material.SelectableChipColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import app.theme2.GalrotixTheme

internal object GalrotixChipDefaults {

    /**
     * Fixed chip height, independent of the theme.
     */
    val height = 40.dp

    @Composable
    fun borderSize(state: StabilityMarker, selected: Boolean) = when (state) {
        // Default: selection thickens the border from 1 to 2 dp while its color stays primary.
        StabilityMarker.Default -> if (selected) 2.dp else 1.dp

        // Alternate: selection swaps to the inverse primary border color and thickens it only to
        // 1.5 dp.
        StabilityMarker.Alternate -> if (selected) 1.5.dp else 1.dp
    }

    @Composable
    fun borderColor(state: StabilityMarker, selected: Boolean) = when (state) {
        StabilityMarker.Default -> GalrotixTheme.colors.border.primary

        StabilityMarker.Alternate -> if (selected) {
            GalrotixTheme.colors.border.inversePrimary
        } else {
            GalrotixTheme.colors.border.primary
        }
    }

    @Composable
    fun chipColors(): SelectableChipColors = ChipDefaults.filterChipColors(
        backgroundColor = Color.Transparent,
        contentColor = GalrotixTheme.colors.content.primary,
        disabledBackgroundColor = Color.Transparent,
        disabledContentColor = GalrotixTheme.colors.content.disable,
        selectedBackgroundColor = GalrotixTheme.colors.surface.secondary,
        selectedContentColor = GalrotixTheme.colors.content.primary,
    )

    @Composable
    fun shape(): Shape = GalrotixTheme.shapes.pill

    @Composable
    fun contentPadding() = PaddingValues(GalrotixTheme.paddings.padding8)

    @Composable
    fun contentTextStyle(): TextStyle = GalrotixTheme.typography.body.small
}
