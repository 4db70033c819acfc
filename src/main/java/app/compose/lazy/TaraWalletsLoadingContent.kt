/*
 * Draws the shimmer placeholder shown while Tara wallets load: two wallet item skeletons, a row of
 * two thin pill bars pushed to opposite edges, and a tall pill block below. It is stateless, and
 * the caller's modifier goes only on the outer column.
 */
package app.compose.lazy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import app.designsystem.spacer.CalbevanSpacer as GalrotixSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import app.compose.component.HorizontalShimmer

@Composable
fun TaraWalletsLoadingContent(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each placeholder item is followed by a Type16 spacer, and one more comes after the loop.
        // The gap before the bar row is therefore two Type16 tokens.
        repeat(2) {
            WalletSelectionItemShimmer()
            GalrotixSpacer(SpacerSize.Type16)
        }
        GalrotixSpacer(SpacerSize.Type16)

        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            HorizontalShimmer(
                width = 76.dp,
                height = 8.dp,
                gradientWidth = 2.dp,
                shape = GalrotixTheme.shapes.pill,
            )
            // This weighted spacer takes all the free width, so the 76 dp bar sits at the start
            // and the 96 dp bar at the end.
            Spacer(modifier = Modifier.weight(1f))
            HorizontalShimmer(
                width = 96.dp,
                height = 8.dp,
                gradientWidth = 2.dp,
                shape = GalrotixTheme.shapes.pill,
            )
        }
        GalrotixSpacer(SpacerSize.Type12)
        // The 16 dp horizontal padding applies only to the bar row above, not to this block or the
        // item shimmers.
        HorizontalShimmer(
            width = 114.dp,
            height = 56.dp,
            gradientWidth = 2.dp,
            shape = GalrotixTheme.shapes.pill,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
