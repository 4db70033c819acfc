/*
 * Draws a placeholder for a discount card while its data is not ready. A column fills the width
 * inside padding16 and stacks three Shimmer elements separated by theme spacers: two thin 8 dp
 * bars (200 and 128 dp wide) and a 32 dp tall, 97 dp wide block with the rounder shape. It takes
 * no parameters and keeps no state. Colours, spacing and shapes come from the theme, but every
 * width and height is a fixed dp value.
 */
package app.discount.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme as AppTheme2
import unnamed.Shimmer

@Composable
fun GalrotixDiscountCardLoading() {
    Column(
        Modifier
            .padding(AppTheme2.paddings.padding16)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(AppTheme2.paddings.padding12))
        // Every Shimmer call here passes shimmerWidth equal to width and uses the disable surface
        // colour as background with tertiary as highlight, so only size and shape differ between
        // the three.
        Shimmer(
            width = 200.dp,
            height = 8.dp,
            shimmerWidth = 200.dp,
            backgroundColor = AppTheme2.colors.surface.disable,
            highlight = AppTheme2.colors.surface.tertiary,
            shape = AppTheme2.shapes.round2
        )

        Spacer(modifier = Modifier.height(AppTheme2.paddings.padding16))

        Shimmer(
            width = 128.dp,
            height = 8.dp,
            shimmerWidth = 128.dp,
            backgroundColor = AppTheme2.colors.surface.disable,
            highlight = AppTheme2.colors.surface.tertiary,
            shape = AppTheme2.shapes.round2
        )

        // The padding32 gap is the largest here and sets the two thin bars apart from the taller
        // final block.
        Spacer(modifier = Modifier.height(AppTheme2.paddings.padding32))

        Shimmer(
            width = 97.dp,
            height = 32.dp,
            shimmerWidth = 97.dp,
            backgroundColor = AppTheme2.colors.surface.disable,
            highlight = AppTheme2.colors.surface.tertiary,
            shape = AppTheme2.shapes.round16
        )

        // This trailing spacer matches the leading padding12 spacer, giving equal extra space
        // above the first bar and below the last block.
        Spacer(modifier = Modifier.height(AppTheme2.paddings.padding12))
    }
}
