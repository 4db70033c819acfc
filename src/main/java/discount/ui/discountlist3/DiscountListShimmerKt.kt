/*
 * Shows a loading placeholder for the discount list: four rounded shimmer blocks, each 120 dp
 * tall, stacked 16 dp apart on the theme's primary surface colour. A preview renders it inside the
 * preview theme.
 */
package discount.ui.discountlist3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.text3.ColorPalette
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import unnamed.Shimmer

@Composable
fun DiscountListShimmer(modifier: Modifier = Modifier) {
    Box(
        modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The column, not the outer box, carries the full width and surface background, so the
        // gaps between blocks show the surface colour.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(GalrotixTheme.colors.surface.primary),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            repeat(4) {
                // Width comes from the current screen width in dp, read from LocalConfiguration on
                // each composition.
                Shimmer(
                    width = LocalConfiguration.current.screenWidthDp.dp,
                    height = 120.dp,
                    modifier = Modifier.fillMaxWidth(),
                    shape = GalrotixTheme.shapes.round8,
                    backgroundColor = ColorPalette.gray200,
                    highlight = ColorPalette.gray100
                )
            }
        }
    }
}

@Composable
fun DiscountListShimmerPreview() {
    PassengerPreviewTheme {
        DiscountListShimmer()
    }
}
