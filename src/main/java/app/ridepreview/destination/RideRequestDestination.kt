/*
 * Wraps the destination selection screen in a full-size box and adds a back-press handler that is
 * active only while the search box is expanded. Every state value and callback goes straight
 * through to DestinationSelectComposablePage, so this function keeps no state of its own. Each
 * recomposition with a new currentSearchBoxState re-checks whether back presses are intercepted.
 */
package app.ridepreview.destination

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import app.resource.Resource
import app.location7.LocationType
import app.search.model.SearchCityItemWithFormattedDistance
import app.search.model.SearchResultItem
import app.ui.theme.noColor
import com.zalrerex.cartographer.LatLng
import nearby.api.Entrance
import ridepreview.search.SearchBoxState
import taxi.tap30.Favorite
import taxi.tap30.passenger.domain.entity.AppServiceType

@Composable
fun RideRequestDestinationComposablePage(
    favorites: Resource<ImmutableList<Favorite>>,
    currentSearchBoxState: SearchBoxState,
    backPressSubscriber: () -> Unit,
    currentSearchText: String,
    searchResultState: Resource<List<SearchResultItem>>,
    onDestinationSubmissionSelected: () -> Unit,
    onSearchValueChanged: (String) -> Unit,
    onSearchItemClicked: (SearchResultItem) -> Unit,
    onSearchCityItemClicked: (SearchCityItemWithFormattedDistance) -> Unit,
    onVoiceSearchClicked: () -> Unit,
    selectedDestinationText: String,
    nearbyHintState: String?,
    originLocation: LatLng,
    onBackIconClicked: () -> Unit,
    onSearchBoxClicked: () -> Unit,
    onFavoriteClicked: (Favorite) -> Unit,
    onFavoriteLongClicked: (Favorite) -> Unit,
    onMenuButtonClicked: () -> Unit,
    searchTextState: LocationType,
    onAddFavoriteClicked: () -> Unit,
    suggestedMenuIds: Int?,
    entranceListState: List<Entrance>,
    onEntranceSelectedListener: (Int) -> Unit,
    appServiceType: AppServiceType
) {
    // Only the Expanded state counts as focused; any other SearchBoxState lets the back press fall
    // through to other handlers.
    val isFocused = currentSearchBoxState == SearchBoxState.Expanded

    // While enabled, a back press calls backPressSubscriber instead of the normal back navigation;
    // the enabled flag follows every recomposition.
    BackHandler(enabled = isFocused) {
        backPressSubscriber()
    }

    // Fills all available space with the theme's noColor background and pins the content to the
    // top-start corner.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.noColor),
        contentAlignment = Alignment.TopStart
    ) {
        // Arguments are passed by position, and their order here differs from this function's own
        // parameter order, with onMenuButtonClicked first. Changing either signature without
        // updating this call can put callbacks or state into the wrong slots, and the compiler
        // cannot catch swaps between parameters of the same type.
        DestinationSelectComposablePage(
            onMenuButtonClicked,
            currentSearchBoxState,
            currentSearchText,
            nearbyHintState,
            originLocation,
            searchResultState,
            favorites,
            onSearchValueChanged,
            onDestinationSubmissionSelected,
            onSearchItemClicked,
            onSearchCityItemClicked,
            onVoiceSearchClicked,
            selectedDestinationText,
            onBackIconClicked,
            onSearchBoxClicked,
            searchTextState,
            onFavoriteClicked,
            onFavoriteLongClicked,
            onAddFavoriteClicked,
            suggestedMenuIds,
            entranceListState,
            onEntranceSelectedListener,
            appServiceType
        )
    }
}
