/*
 * Draws the destination search screen inside a Box. The screen is a bottom sheet holding a search
 * box, favorites and an entrance picker, all driven by state and callbacks from the caller, plus
 * an optional city search page. Data comes in as parameters and user actions go back out through
 * the lambdas. City chip taps and city page events are the exception: they go to a
 * SearchCityViewModel resolved from Koin with the origin location. City features exist only for
 * InterCity and Pakro service types, and the chips also need a non-empty origin text.
 */
package app.ridepreview.destination

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import compose.extension.state
import app.compose.toolbar.ToolbarBackButton
import kotlinx.collections.immutable.ImmutableList
import app.resource.Resource
import app.location7.LocationType
import app.search.SearchCityViewModel
import app.search.model.SearchCityItemWithFormattedDistance
import app.search.model.SearchResultItem
import app.ui.theme.bottomSheet
import app.ui.theme.rectangle
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import org.koin.compose.currentKoinScope
import org.koin.core.parameter.parametersOf
import nearby.api.Entrance
import ridepreview.compose.SearchBottomSheet
import ridepreview.search.CityChips
import ridepreview.search.SearchBoxState
import ridepreview.search.SearchCityPage
import ridepreview.search.SearchComposable
import com.zalrerex.cartographer.LatLng
import taxi.tap30.Favorite
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.feature.ridepreview.R

@Composable
fun BoxScope.DestinationSelectComposablePage(
    onMenuButtonClicked: () -> Unit,
    currentSearchBoxState: SearchBoxState,
    currentSearchText: String,
    originText: String?,
    originLocation:LatLng,
    searchResultState: Resource<List<SearchResultItem>>,
    favorites: Resource<ImmutableList<Favorite>>,
    onSearchValueChanged: (String) -> Unit,
    onDestinationSubmissionSelected: () -> Unit,
    onSearchItemClicked: (SearchResultItem) -> Unit,
    onSearchCityItemClicked: (SearchCityItemWithFormattedDistance) -> Unit,
    onVoiceSearchClicked: () -> Unit,
    selectedDestinationText: String,
    onBackIconClicked: () -> Unit,
    onSearchBoxClicked: () -> Unit,
    searchTextState: LocationType,
    onFavoriteClicked: (Favorite) -> Unit,
    onFavoriteLongClicked: (Favorite) -> Unit,
    onAddFavoriteClicked: () -> Unit,
    count: Int?,
    entranceListState: List<Entrance>,
    onEntranceSelectedListener: (Int) -> Unit,
    appServiceType: AppServiceType
) {

    // This one flag drives the status bar padding, the sheet shape, the start content layout,
    // whether favorites are enabled and whether the top toolbar shows.
    val isCollapsed = currentSearchBoxState == SearchBoxState.Collapsed

    // Resolves the city search view model from the current Koin scope, parameterised with the origin
    val parameters = { originParameters(originLocation) }
    // Throws IllegalStateException with this message when the composition provides no
    // ViewModelStoreOwner.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val extras = defaultExtras(viewModelStoreOwner)
    val koinScope = currentKoinScope()
    // The instance lives in the owner's ViewModelStore, so recompositions under the same owner
    // reuse it. The origin parameters only matter when the instance is first created, so later
    // originLocation changes do not reach an existing view model.
    val searchCityViewModel = resolveViewModel(
        SearchCityViewModel::class,
        viewModelStoreOwner.viewModelStore,
        null,
        extras,
        null,
        koinScope,
        parameters
    )

    // The main content is empty; everything is in the sheet. Favorites inside it are enabled only
    // while collapsed and only for service types other than Delivery.
    SearchBottomSheet(
        modifier = if (isCollapsed) Modifier.fillMaxSize().statusBarsPadding() else Modifier.fillMaxSize(),
        currentSearchBoxState = currentSearchBoxState,
        content = {},
        bottomSheetContent = {
            val bottomSheetShape = if (isCollapsed) MaterialTheme.shapes.bottomSheet else MaterialTheme.shapes.rectangle
            SearchComposable(
                modifier = Modifier.align(Alignment.BottomCenter).background(
                    color = MaterialTheme.colors.background,
                    shape = bottomSheetShape
                ),
                searchText = currentSearchText,
                startContent = {
                    if (isCollapsed) {
                        // Collapsed layout: a 14dp gap, the search icon, an 8dp gap, then the
                        // optional city chips.
                        Spacer(modifier = Modifier.size(14.dp))
                        Image(
                            painter = painterResource(R.drawable.ic_search_new),
                            contentDescription = stringResource(R.string.search_origin_hint_text),
                        )
                        Spacer(modifier = Modifier.size(8.dp))

                        // The chips animate their width in and out when the condition changes. For
                        // example, an InterCity origin text going from null to a name expands them
                        // into view.
                        AnimatedVisibility(
                            visible = shouldShowCityChips(appServiceType, originText),
                            enter = expandHorizontally(),
                            exit = shrinkHorizontally()
                        ) {
                            Row(verticalAlignment = Alignment.Top) {
                                // A chip tap only toggles the city page state on the view model;
                                // the page itself is drawn at the end of this function under the
                                // same service type check.
                                CityChips(
                                    originText,
                                    isCollapsed,
                                    onChipsClick = {
                                        searchCityViewModel.toggleSearchCityPageState()
                                    }
                                )
                                Spacer(modifier = Modifier.size(8.dp))
                            }
                        }
                    } else {
                        // Expanded layout shows the same chips without animation and with a 12dp
                        // leading gap. Without chips, a 16dp spacer keeps the search box inset.
                        if (shouldShowCityChips(appServiceType, originText)) {
                            Row(verticalAlignment = Alignment.Top) {
                                Spacer(modifier = Modifier.size(12.dp))
                                CityChips(
                                    originText,
                                    isCollapsed,
                                    onChipsClick = {
                                        searchCityViewModel.toggleSearchCityPageState()
                                    }
                                )
                                Spacer(modifier = Modifier.size(8.dp))
                            }
                        } else {
                            Spacer(modifier = Modifier.size(16.dp))
                        }
                    }
                },
                searchResultState = searchResultState,
                favorites = favorites,
                favoritesEnabled = appServiceType != AppServiceType.Tile.Delivery && isCollapsed,
                onSelectOriginSubmitted = { onDestinationSubmissionSelected() },
                searchBoxState = currentSearchBoxState,
                onSearchValueChanged = { onSearchValueChanged(it) },
                onSearchItemClicked = { onSearchItemClicked(it) },
                onVoiceSearchClicked = { onVoiceSearchClicked() },
                selectedLocationText = selectedDestinationText,
                onBackIconClicked = { onBackIconClicked() },
                onSearchBoxClicked = { onSearchBoxClicked() },
                onFavoriteClicked = { onFavoriteClicked(it) },
                onFavoriteLongClicked = { onFavoriteLongClicked(it) },
                onAddFavoriteClicked = { onAddFavoriteClicked() },
                searchTextState = searchTextState,
                selectedEntranceIndex = count,
                entranceList = entranceListState,
                onEntranceSelectedListener = onEntranceSelectedListener,
                submitLocationButtonText = stringResource(id = R.string.select_destination_button_title)
            )
        },
        bottomSheetTopContent = {
            if (isCollapsed) {
                // The back button appears only while collapsed. Its tap calls onMenuButtonClicked,
                // while onBackIconClicked is handed to the search composable instead.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                ) {
                    ToolbarBackButton(contentDescription = stringResource(id = R.string.navigate_back_content_description)) {
                        onMenuButtonClicked()
                    }
                }
            }
        }
    )

    // The city search page is only available for inter-city and Pakro services
    if (appServiceType.isInterCityOrPakro()) {
        // The page receives the view model's current state value. Item clicks and query edits are
        // routed through the helper functions below.
        val searchCityState = searchCityViewModel.state().value
        SearchCityPage(
            searchCityState,
            { searchCityItem ->
                handleSearchCityItemClick(
                    onSearchCityItemClicked,
                    searchCityViewModel,
                    searchCityItem
                )
            },
            { query ->
                handleSearchQueryChanged(searchCityViewModel, query)
            }
        )
    }
}

/**
 * Wraps the origin in Koin parameters. The parameters lambda calls this when Koin needs to build
 * the view model.
 */
private fun originParameters(
    originLocation: LatLng,
) =
    parametersOf(
        originLocation
    )


/**
 * Runs the caller's callback first and then flips the city page state, so the caller sees the
 * chosen item before the page state changes.
 */
fun handleSearchCityItemClick(
    onSearchCityItemClicked: (SearchCityItemWithFormattedDistance) -> Unit,
    searchCityViewModel: SearchCityViewModel,
    searchCityItem: SearchCityItemWithFormattedDistance,
) {
    onSearchCityItemClicked(searchCityItem)
    searchCityViewModel.toggleSearchCityPageState()
}

fun handleSearchQueryChanged(
    searchCityViewModel: SearchCityViewModel,
    query: String
) {
    // Forwards the raw query text unchanged to the view model.
    searchCityViewModel.searchQueryUpdated(query)
}

/**
 * True only for InterCity or Pakro with a non-null, non-empty origin. For example, InterCity with
 * "" gives false, Pakro with a name gives true, and any other service type gives false.
 */
private fun shouldShowCityChips(
    appServiceType: AppServiceType,
    originText: String?
) = appServiceType.isInterCityOrPakro() && !originText.isNullOrEmpty()

/**
 * Exactly these two service tiles qualify; both the chips and the city page depend on this check.
 */
private fun AppServiceType.isInterCityOrPakro() =
    this == AppServiceType.Tile.InterCity || this == AppServiceType.Tile.Pakro
