/*
 * Shows a fixed-size loading placeholder for the NPS bottom sheet, built only from Shimmer blocks
 * laid out in Compose. LoadingNpsBottomSheet stacks three sections: a header, a rating block and a
 * driver row. Each section places Shimmer shapes whose sizes and theme shapes are fixed. Every
 * Shimmer takes its gradient width, highlight colour and background colour from the three helpers
 * at the bottom, so all blocks share one look.
 */
package app.nps.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import unnamed.Shimmer

/**
 * The column is locked to 353dp. Its sections are drawn top to bottom in call order, and the 74dp
 * spacer fills space below the driver row.
 */
@Composable
fun LoadingNpsBottomSheet(
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(353.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HeaderShimmer()
        RateComponentShimmer()
        DriverInfoRowShimmer()
        Spacer(modifier = Modifier.height(74.dp))
    }
}

@Composable
fun DriverInfoRowShimmer() {
    // The row is 72dp tall with its children centred vertically. A 40dp pill stands in for the
    // profile picture, and a padded column to its right holds two 20dp bars.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(72.dp)
            .padding(horizontal = GalrotixTheme.paddings.padding12),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // profile shimmer
        Shimmer(
            width = 40.dp,
            height = 40.dp,
            shimmerWidth = getGradientWidth(),
            highlight = getShimmerColor(),
            backgroundColor = getShimmerBackground(),
            shape = GalrotixTheme.shapes.pill,
        )
        Column(
            modifier = Modifier.padding(start = GalrotixTheme.paddings.padding12),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Shimmer(
                width = 64.dp,
                height = 20.dp,
                shimmerWidth = getGradientWidth(),
                highlight = getShimmerColor(),
                backgroundColor = getShimmerBackground(),
                shape = GalrotixTheme.shapes.round4,
            )
            // The arguments after modifier are unnamed, so Kotlin matches them by position. This
            // works only while Shimmer's parameters are ordered width, height, modifier,
            // shimmerWidth, highlight, backgroundColor. Reordering that signature would pass these
            // values to the wrong parameters.
            Shimmer(
                width = 130.dp,
                height = 20.dp,
                modifier = Modifier.padding(top = GalrotixTheme.paddings.padding4),
                getGradientWidth(),
                getShimmerColor(),
                getShimmerBackground(),
                shape = GalrotixTheme.shapes.round4,
            )
        }
    }
}

@Composable
fun HeaderShimmer() {
    // The header centres its children horizontally: a 41dp pill, then a 240dp bar and a 140dp bar,
    // each spaced by top padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = GalrotixTheme.paddings.padding16,
                vertical = GalrotixTheme.paddings.padding12,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Shimmer(
            width = 41.dp,
            height = 41.dp,
            modifier = Modifier.padding(GalrotixTheme.paddings.padding2),
            getGradientWidth(),
            getShimmerColor(),
            getShimmerBackground(),
            shape = GalrotixTheme.shapes.pill,
        )
        Shimmer(
            width = 240.dp,
            height = 20.dp,
            modifier = Modifier.padding(top = GalrotixTheme.paddings.padding2),
            getGradientWidth(),
            getShimmerColor(),
            getShimmerBackground(),
            shape = GalrotixTheme.shapes.round4,
        )
        Shimmer(
            width = 140.dp,
            height = 20.dp,
            modifier = Modifier.padding(top = GalrotixTheme.paddings.padding4),
            getGradientWidth(),
            getShimmerColor(),
            getShimmerBackground(),
            shape = GalrotixTheme.shapes.round4,
        )
    }
}

@Composable
fun RateComponentShimmer() {
    // The Box centres a single 328dp by 64dp rounded block inside padding16 on every side.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(GalrotixTheme.paddings.padding16),
        contentAlignment = Alignment.Center
    ) {
        Shimmer(
            width = 328.dp,
            height = 64.dp,
            shimmerWidth = getGradientWidth(),
            highlight = getShimmerColor(),
            backgroundColor = getShimmerBackground(),
            shape = GalrotixTheme.shapes.round16,
        )
    }
}

/**
 * getShimmerBackground reads the theme's secondary surface colour, so it must be called from
 * composition. Changing any of these three helpers changes every Shimmer in this sheet.
 */
@Composable
fun getGradientWidth() = 64.dp
@Composable
fun getShimmerBackground() = GalrotixTheme.colors.surface.secondary
@Composable
fun getShimmerColor() = Color.White
