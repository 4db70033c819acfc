/*
 * Draws a loading placeholder shaped like a transaction row: a circular shimmer, a middle stack of
 * three pill-shaped bars, and a trailing pill bar, with an optional thin divider below. It holds
 * no state, so only showBorder and the caller's modifier change its output.
 */
package wallet.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.component.HorizontalShimmer
import app.theme2.GalrotixTheme

@Composable
fun TransactionItemShimmer(
    showBorder: Boolean,
    modifier: Modifier = Modifier
) {
    // Only this outer column takes the caller's modifier; the inner row and the divider build
    // their own fresh modifiers.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.padding(GalrotixTheme.paddings.padding16),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            HorizontalShimmer(32.dp, 32.dp, 16.dp, GalrotixTheme.shapes.circle)
            Spacer(Modifier.size(GalrotixTheme.paddings.padding16))
            // The column's weight of 1f gives it all width left over after the circle, the spacer
            // and the trailing bar, which pushes that bar to the row's end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(GalrotixTheme.paddings.padding12),
                horizontalAlignment = Alignment.Start
            ) {
                // The bottom padding is added to the spacedBy gap, so the first gap is padding12
                // plus padding2 while the second stays padding12.
                HorizontalShimmer(
                    86.dp,
                    12.dp,
                    16.dp,
                    GalrotixTheme.shapes.pill,
                    modifier = Modifier.padding(bottom = GalrotixTheme.paddings.padding2)
                )
                HorizontalShimmer(56.dp, 12.dp, 16.dp, GalrotixTheme.shapes.pill)
                HorizontalShimmer(112.dp, 12.dp, 16.dp, GalrotixTheme.shapes.pill)
            }
            HorizontalShimmer(96.dp, 12.dp, 16.dp, GalrotixTheme.shapes.pill)
        }
        // This spacer is always drawn, so the column ends padding2 below the row even when no
        // divider follows.
        Spacer(Modifier.size(GalrotixTheme.paddings.padding2))
        if (showBorder) {
            // The divider is inset a fixed 56.dp at the start and by the theme's padding16 at the
            // end, then fills the remaining width at a height of 0.5.dp.
            Spacer(
                Modifier
                    .padding(
                        start = 56.dp,
                        end = GalrotixTheme.paddings.padding16
                    )
                    .fillMaxWidth()
                    .height(0.5.dp)
                    .background(color = GalrotixTheme.colors.border.secondary)
            )
        }
    }
}
