/*
 * Lays out a centred empty-state column: a loader built from the service icon URL, then a title
 * and a description taken from string resources. The three items are stacked from the top with
 * fixed gaps between them.
 */
package intercity.bidding.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import taxi.tap30.passenger.feature.findingdriver.R

@Composable
fun IntercityBidsEmptyContent(
    serviceIconUrl: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied first, followed by full width and 32 dp side padding, which
    // both texts wrap within.
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        IntercityBidsFindingLoader(serviceIconUrl)
        // A 24 dp gap separates the loader from the title, while the 8 dp gap below keeps the
        // title close to the description.
        Spacer(Modifier.height(24.dp))
        // Both texts are centre-aligned so wrapped lines stay under the loader; the title uses the
        // primary content colour and the description the secondary one.
        Text(
            text = stringResource(R.string.intercity_bids_empty_title),
            color = GalrotixTheme.colors.content.primary,
            style = GalrotixTheme.typography.headline.small,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.intercity_bids_empty_description),
            color = GalrotixTheme.colors.content.secondary,
            style = GalrotixTheme.typography.body.medium,
            textAlign = TextAlign.Center,
        )
    }
}
