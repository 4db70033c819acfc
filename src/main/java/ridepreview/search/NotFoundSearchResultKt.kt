/*
 * Shows the empty-search view as a full-width column with everything centered. It stacks an
 * illustration, a 32 dp gap, the no-result title and a smaller description line. A parameterless
 * wrapper renders it inside the app's preview theme.
 */
package ridepreview.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.LocalNavigation
import app.ui.theme.PassengerOldPreviewTheme
import app.ui.theme.subtitleLarge
import taxi.tap30.passenger.feature.ridepreview.R

@Composable
fun NotFoundSearchResult(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag("SEARCH_NOT_FOUND_RESULT_VIEW"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image's content description reuses the title string, so screen readers announce the
        // same words as the visible heading.
        Image(painterResource(R.drawable.ic_search_no_result), stringResource(R.string.search_no_result_text))
        Spacer(Modifier.size(32.dp))
        Text(
            text = stringResource(R.string.search_no_result_text),
            style = MaterialTheme.typography.subtitleLarge
        )
        // The description uses subtitle2, a smaller style below the subtitleLarge title.
        Text(
            text = stringResource(R.string.search_noresult_description),
            style = MaterialTheme.typography.subtitle2
        )
    }
}

@Composable
fun NotFoundSearchResultPreview() {
    // The theme wrapper lets MaterialTheme.typography and the resources resolve outside the
    // running screen.
    PassengerOldPreviewTheme(LocalNavigation) {
        NotFoundSearchResult()
    }
}
