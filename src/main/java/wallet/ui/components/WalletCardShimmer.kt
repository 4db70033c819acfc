/*
 * Draws a loading placeholder laid out like a wallet card, using only nested Compose layouts and
 * placeholder blocks; it takes no data and holds no state. An outer rounded column with a light
 * gradient frames a header bar. Inside it, a rounded column in the surface color holds the card
 * body: two bars beside a square block, then a wider bar, a divider and a final bar. Every block
 * shares the 48 dp gradientWidth and round16 shape, so the blocks differ only in size and padding.
 */
package wallet.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import app.compose.component.HorizontalShimmer
import designsystem.divider.DividerType
import designsystem.divider.GalrotixDivider

/**
 * Built once at file level, so every recomposition and every card reuses the same two-color
 * gradient.
 */
internal val shimmerBrush = Brush.linearGradient(
    colors = listOf(Color(0xFFF5F5F5), Color(0xFFECECEC))
)
@Composable
fun WalletCardShimmer(modifier: Modifier = Modifier) {
    // The caller's modifier comes first in the chain. Clip comes before background so the gradient
    // follows the rounded corners. The padding calls come last, so they inset the children without
    // shrinking the gradient, leaving no top padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(GalrotixTheme.shapes.round16)
            .background(brush = shimmerBrush)
            .padding(horizontal = GalrotixTheme.paddings.padding4)
            .padding(bottom = GalrotixTheme.paddings.padding4),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header placeholder of 76 by 12 dp; its own 12 dp vertical padding supplies the space
        // above it that the outer column leaves out.
        HorizontalShimmer(
            width = 76.dp,
            height = 12.dp,
            gradientWidth = 48.dp,
            shape = GalrotixTheme.shapes.round16,
            modifier = Modifier
                .padding(horizontal = GalrotixTheme.paddings.padding8)
                .padding(vertical = GalrotixTheme.paddings.padding12),

        )
        // Clipped before the fill for the same reason as the outer column, so the surface color
        // forms a rounded panel over the gradient.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(GalrotixTheme.shapes.round16)
                .background(GalrotixTheme.colors.surface.primary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .padding(horizontal = GalrotixTheme.paddings.padding16)
                        .padding(top = GalrotixTheme.paddings.padding16),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top

                ) {
                    // weight(1f) gives this column all the row width the square block does not
                    // use, which pushes the 56 dp square to the end of the row.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(vertical = GalrotixTheme.paddings.padding16),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        HorizontalShimmer(
                            width = 76.dp,
                            height = 12.dp,
                            gradientWidth = 48.dp,
                            shape = GalrotixTheme.shapes.round16
                        )
                        // Inside a Column only the height of this square spacer opens a gap; its
                        // width has no visible effect.
                        Spacer(Modifier.size(GalrotixTheme.paddings.padding16))
                        HorizontalShimmer(
                            width = 98.dp,
                            height = 12.dp,
                            gradientWidth = 48.dp,
                            shape = GalrotixTheme.shapes.round16
                        )
                    }
                    // Its start padding keeps at least 16 dp between the square and the bars. Its
                    // bottom padding pairs with the 16 dp vertical padding of the bar column, so
                    // both sides of the row end at the same depth.
                    HorizontalShimmer(
                        width = 56.dp,
                        height = 56.dp,
                        gradientWidth = 48.dp,
                        shape = GalrotixTheme.shapes.round16,
                        modifier = Modifier
                            .padding(start = GalrotixTheme.paddings.padding16)
                            .padding(bottom = GalrotixTheme.paddings.padding16)
                    )
                }
                // Sits below the row in the surface column, with 8 dp above and 16 dp below before
                // the divider.
                HorizontalShimmer(
                    width = 132.dp,
                    height = 32.dp,
                    gradientWidth = 48.dp,
                    shape = GalrotixTheme.shapes.round16,
                    modifier = Modifier
                        .padding(horizontal = GalrotixTheme.paddings.padding16)
                        .padding(bottom = GalrotixTheme.paddings.padding16)
                        .padding(top = GalrotixTheme.paddings.padding8)

                )
                GalrotixDivider(type = DividerType.Medium(false, true))
                // Uniform 16 dp padding on every side gives the last bar the same space as the
                // rest of the card's inner edges.
                HorizontalShimmer(
                    width = 76.dp,
                    height = 12.dp,
                    gradientWidth = 48.dp,
                    shape = GalrotixTheme.shapes.round16,
                    modifier = Modifier.padding(GalrotixTheme.paddings.padding16)
                )
            }
        }
    }
}
