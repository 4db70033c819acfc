/*
 * Composable that draws the search box's leading content, chosen by the box state fixed at
 * construction.
 */
package taxi.tap30.passenger.feature.home.ride.request

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import designsystem.Space
import resources.DrawableIds
import resources.StringIds
import ridepreview.search.SearchBoxState

private class SearchHintContent(
    private val searchBoxState: SearchBoxState
) {
    @Composable
    operator fun invoke() {
        // Collapsed gives a 14 dp gap, a search icon described by the origin hint string, then an
        // 8 dp gap; any other state gives only a 16 dp gap.
        if (searchBoxState == SearchBoxState.Collapsed) {
            Space(14.dp)
            Image(
                painter = painterResource(id = DrawableIds.ic_search_new),
                contentDescription = stringResource(id = StringIds.search_origin_hint_text)
            )
            Space(8.dp)
        } else {
            Space(16.dp)
        }
    }
}
