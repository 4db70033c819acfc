/*
 * Shows the empty state for the price-lock history screen, with an info icon above a headline,
 * stacked in the middle of the available space.
 */
package app.pricelock.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import taxi.tap30.passenger.feature.pricelock.R

@Composable
internal fun EmptyPage(modifier: Modifier = Modifier) {
    // The caller's modifier is applied before fillMaxSize, and centered arrangement and alignment
    // keep both children in the middle of the area on both axes.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The null contentDescription leaves the icon undescribed for accessibility, so the title
        // carries the meaning. Padding comes before size, so it sits outside the 48 dp box and
        // adds padding16 above it.
        Image(
            painter = painterResource(id = R.drawable.ic_info_fill),
            contentDescription = null,
            modifier = Modifier
                .padding(top = GalrotixTheme.paddings.padding16)
                .size(48.dp),
        )

        // Start and end padding keep long titles off the edges. TextAlign.Center centers every
        // wrapped line, not only the text block.
        Text(
            text = stringResource(R.string.price_lock_history_empty_page_title),
            modifier = Modifier.padding(
                start = GalrotixTheme.paddings.padding16,
                top = GalrotixTheme.paddings.padding12,
                end = GalrotixTheme.paddings.padding16,
            ),
            color = GalrotixTheme.colors.content.primary,
            textAlign = TextAlign.Center,
            style = GalrotixTheme.typography.headline.medium,
        )
    }
}
