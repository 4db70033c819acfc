/*
 * Shows a search screen's content based on the state of a search Resource. Loading uses the
 * caller's loading slot, Success shows the item list, and Failure shows an empty-result view. A
 * bottom spacer always follows the content.
 */
package search2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.resource.Failure
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.ridepreview.map.RideRequestSearchItem
import app.search.model.SearchEntrance
import app.ui.theme.PassengerOldTheme
import compose.extension.bottomImePaddingValue
import kotlinx.collections.immutable.toPersistentList

@Composable
fun SearchComponent(
    query: String?,
    result: Resource<List<RideRequestSearchItem>>,
    onItemClick: (RideRequestSearchItem) -> Unit,
    onEntranceClick: (SearchEntrance) -> Unit = {},
    enabled: Boolean = false,
    loadingContent: @Composable () -> Unit
) {

    PassengerOldTheme {
        Column(modifier = Modifier.fillMaxSize()) {

                // Any Resource subtype other than Loading, Success or Failure renders nothing, so
                // only the spacer is shown.
                when (result) {
                    is Loading -> {
                        loadingContent()
                    }
                    is Success -> {
                        // When data is null, list is null as well, and SearchList receives that
                        // null.
                        val list = result.data?.toPersistentList()
                        // weight(1f) makes the list fill the space above the spacer. The enabled
                        // flag controls whether entrances are shown.
                        SearchList(
                            query = query,
                            searchItems = list,
                            onClick = onItemClick,
                            onEntranceClick = onEntranceClick,
                            modifier = Modifier.weight(1f),
                            showEntrances = enabled
                        )
                    }
                    is Failure -> {
                        EmptySearchResult(Modifier.weight(1f))
                    }
                    else -> {}
                }

            // Bottom space sized by bottomImePaddingValue, added after every result state.
            Spacer(Modifier.height(bottomImePaddingValue()))
        }
    }
}
