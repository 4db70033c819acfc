/*
 * Draws the origin-selection search area of the ride request screen: an optional incentive strip
 * and a search box whose shape and hint change between collapsed and expanded states. It reads
 * search results, favorites, navigation, home, incentive-strip and venue state, and hands them to
 * SearchComposable. The callbacks send work back to the view models: search text goes to
 * originSearchViewModel, expand and collapse go to homeViewModel, and entrance picks go to
 * entranceViewModel. A favorite tap collapses the box and stores the favorite's location in
 * pendingOrigin with cameraMoveHandled reset before calling selectOriginDefault. Delivery
 * favorites are handled at once; other favorites are handled in a coroutine after a delay.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import analytics4.log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import compose.extension.LaunchOnce
import compose.extension.state
import designsystem.Space
import homeevents.selectOriginEvent
import homeevents.tapSearchBoxEvent
import homeres.R
import home.incentive.ui.HomeIncentiveStrip
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import origin.OriginInfo
import ridepreview.search.SearchBoxState
import ridepreview.search.SearchComposable
import searchevents.searchTypeEvent
import searchstate.SearchUiState
import shapes.bottomSheet
import app.ui.theme.rectangle
import taxi.tap30.PeykSmartLocation
import taxi.tap30.SmartLocation
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.toLatLng

@Composable
private fun RideRequestScreen.SelectOriginContent(
    state: State<SearchUiState>,
    searchBoxState: SearchBoxState,
    origin: OriginInfo,
    selectedEntranceLocation: State<Int?>,
) {
    // Both values are read through state.value, so this content recomposes with fresh results and
    // favorites whenever the search state changes.
    val result = state.value.searchResultItemLocations
    val favorites = state.value.favorites
    val navigationState = this.navigationController.state()
    // This flag for SearchComposable comes from the navigation state. The favorite handler below
    // checks homeViewModel's state instead.
    val isDelivery = navigationState.value.appServiceType == AppServiceType.Delivery
    // Hides the keyboard through LaunchOnce when this content is composed, not on every
    // recomposition.
    LaunchOnce {
        hideKeyboard()
    }
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        val homeUiState = homeViewModel.state()
        val incentiveStrip =
            mapPinContainerViewModel.state().value.homeIncentiveStrip
        // The strip is drawn only when the incentive state holds one. Being the earlier child of
        // the Box, it sits beneath the search box, which uses the same bottom-center alignment.
        incentiveStrip?.let {
            HomeIncentiveStrip(
                incentiveStrip = it,
                isSearchBoxExpanded = homeUiState.value.searchBoxState == SearchBoxState.Expanded,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
            )
        }
        // A collapsed box uses the bottom-sheet shape for its background. An expanded box uses a
        // plain rectangle.
        val shape = if (searchBoxState == SearchBoxState.Collapsed) {
            MaterialTheme.shapes.bottomSheet
        } else {
            MaterialTheme.shapes.rectangle
        }
        // When the close button is pressed, the box collapses and the query is reset to an empty
        // string at the current location. A tap on the widget marks the search view as created and
        // expands the box. Choosing a result sets entrances on before onSearchResultSelected runs.
        // When there is no venue, the entrance list is empty.
        SearchComposable(
            modifier = Modifier
                .background(
                    MaterialTheme.colors.background, shape
                )
                .align(Alignment.BottomCenter),
            query = state.value.searchQuery.orEmpty(),
            hintText = {
                if (searchBoxState == SearchBoxState.Collapsed) {
                    // Collapsed hint: a 14dp gap, the search icon and an 8dp gap. Expanded: only a
                    // 16dp gap.
                    Space(14.dp)
                    Image(
                        painter = painterResource(R.drawable.ic_search_new),
                        contentDescription = stringResource(R.string.search_origin_hint_text)
                    )
                    Space(8.dp)
                } else {
                    Space(16.dp)
                }
            },
            searchResult = result,
            favoriteLocations = favorites,
            isCreatePinAddress = false,
            isDelivery = isDelivery,
            isSearchViewEnable = false,
            searchBoxState = searchBoxState,
            onSeeMoreFavoriteItem = {
                selectOriginDefault(isFromFavorite = false)
                log(selectOriginEvent)
                homeViewModel.logOriginSubmitButtonClicked()
            },
            doOnSearch = {
                originSearchViewModel.onSearchTextChanged(
                    searchText = it,
                    currentLocation = mapStateManager.currentLocation().toLatLng()
                )
                log(searchTypeEvent)
            },
            navigateBack = {
                setHasEntrances(true)
                onSearchResultSelected(it)
            },
            speechIconClicked = { startSpeechRecognition() },
            filterTextCreator = origin.address,
            closeButtonClicked = {
                homeViewModel.updateSearchBoxState(searchBoxState = SearchBoxState.Collapsed)
                originSearchViewModel.onSearchTextChanged(
                    searchText = "",
                    currentLocation = mapStateManager.currentLocation().toLatLng()
                )
            },
            searchWidgetClicked = {
                originSearchViewModel.searchViewIsCreated()
                homeViewModel.updateSearchBoxState(searchBoxState = SearchBoxState.Expanded)
                log(tapSearchBoxEvent)
            },
            favoriteItemClicked = { locationItem ->
                hideKeyboard()
                homeViewModel.updateSearchBoxState(SearchBoxState.Collapsed)
                val appServiceType = homeViewModel.stateLiveData().value?.appServiceType
                if (appServiceType == AppServiceType.Delivery) {
                    (locationItem as? PeykSmartLocation)?.let {
                        // The delivery path acts only on PeykSmartLocation items and ignores any
                        // other favorite. The favorite is cached before the origin is selected.
                        placeCacheViewModel.fillFavoriteToCached(it)
                        pendingOrigin = it.place.location.toLatLng()
                        // pendingOrigin and cameraMoveHandled are set before selectOriginDefault,
                        // so they already hold the new favorite when it runs.
                        cameraMoveHandled = false
                        selectOriginDefault(it.place.location.toLatLng(), true)
                    }
                } else {
                    // The non-delivery path acts only on SmartLocation items, and the cast happens
                    // after the delay.
                    launch {
                        // Gives the search box time to collapse before moving the camera
                        delay(400)
                        (locationItem as? SmartLocation)?.let { smart ->
                            pendingOrigin = smart.place.location.toLatLng()
                            // This is the same order as the delivery path: pending origin first,
                            // then the handled flag cleared, then selection with the favorite flag
                            // true.
                            cameraMoveHandled = false
                            selectOriginDefault(smart.place.location.toLatLng(), true)
                        }
                    }
                }
            },
            favoriteItemStarClicked = { },
            clickListener = {
                hideKeyboard()
                viewLifecycleOwner.lifecycleScope.launch {
                    // The keyboard is hidden again inside a coroutine tied to viewLifecycleOwner,
                    // so this call is dropped if the view's lifecycle ends first.
                    hideKeyboard()
                }
            },
            filterCallback = origin.type,
            onPinEditClicked = selectedEntranceLocation.value,
            entranceList = venueViewModel.state().value.venue?.entrances
                ?: emptyList(),
            onEntranceItemClicked = { entranceViewModel.selectEntrance(it) },
            searchHint = stringResource(R.string.selectorigin_button)
        )
    }
}
