/*
 * Connects a destination-selection screen to the composable page
 * `RideRequestDestinationComposablePage`. It reads the current home, favorite, search-result and
 * search-query states and the destination args, then passes them down along with callbacks. Those
 * callbacks send user actions back into the screen's view models, map camera, activity launching
 * and navigation. Several callbacks set `screen.selectedTarget` or `screen.isInitialCameraMove`
 * before calling a screen move method, so that method sees the updated values. The `showSearch`
 * and `sheetState` holders are written by callbacks here and can be read elsewhere.
 */
package taxi.tap30.passenger.feature.home.destination

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import at.searchTypeEvent
import at.selectSearchResultEvent
import analytics4.log
import app.model.CameraTarget
import dg0.SearchResult
import dg0.SearchResultTarget
import dg0.SearchState
import compose.extension.state
import k40.DestinationArgs
import kotlinx.coroutines.launch
import app.resource.Idle
import kr.ResultState
import qw.toCoordinates
import ridepreview.search.SearchBoxState
import app.ridepreview.destination.RideRequestDestinationComposablePage
import taxi.tap30.PeykSmartLocation
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.data.featuretoggle.FeatureToggles
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.feature.home.HomeEvents
import vs0.UserFavorite
import vs0.mapToFavorite
import w00.FavoriteLocationsViewModel
import app.search.model.SearchResultItem
import x10.selectDestinationEvent
import x10.tapSearchBoxEvent

/**
 * All state holders are passed in rather than created, so the caller owns them and the values
 * survive across invocations; `showSearch` and `sheetState` are the only ones this class writes.
 */
class DestinationScreenContent(
    private val screen: SelectNewDestinationScreen,
    private val homeState: State<HomeEvents.HomeEvent>,
    private val favoriteState: State<FavoriteLocationsViewModel.FavoriteLocationsState>,
    private val resultsState: State<ResultState<List<SearchResult>>>,
    private val searchState: State<SearchState>,
    private val destinationArgs: DestinationArgs,
    private val showSearch: MutableState<Boolean>,
    private val hapticFeedback: HapticFeedback,
    private val navController: NavHostController,
    private val sheetState: MutableState<UserFavorite.FavoriteLocation?>
) {

    /**
     * Reads each `State.value` during composition, so any change to those states recomposes this
     * call with fresh arguments for the page.
     */
    @Composable
    operator fun invoke(
        composable: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // `collectAsState` subscribes to the entrances flow; a new entrance list recomposes the
        // page and can switch the favorites argument below.
        val entrances by screen.entranceViewModel().entrancesFlow.collectAsState()
        val searchBoxState = homeState.value.searchBoxState
        // While entrances are available and the search box is not expanded, favorites are not loaded
        val favoriteLocations = if (entrances.isNotEmpty() && homeState.value.searchBoxState != SearchBoxState.Expanded) {
            // `Idle` goes to the page in place of a favorites result, so favorites are hidden
            // while entrances are shown in a collapsed box.
            Idle
        } else favoriteState.value.favoriteLocations
        // Holds the back handler itself, not the result of calling it; the page decides when to
        // run it.
        val backPressAction = screen.composeBackPressed
        val searchTextResult = resultsState.value
        // A null query becomes an empty string, so the page always gets a non-null search text.
        val searchText = searchState.value.searchQuery.orEmpty()
        // The page receives this `type` value as `destinationId`, while its `savedDestinationId`
        // parameter receives `address`.
        val savedDestinationId = destinationArgs.type
        val city = destinationArgs.city
        // Prefers the origin from the screen's navigation params; only when params or origin is
        // null does it fall back to the map's current location.
        val currentLocation = screen.destinationScreenArgs().params?.origin?.toLatLng() ?: screen.mapState.currentLocation()
        val address = destinationArgs.address
        // When a search result is picked, the callback first collapses the box and clears the
        // query. It then records the result in both view models, stores it as the camera target,
        // and only after that moves the camera.
        RideRequestDestinationComposablePage(
            favoriteLocationsState = favoriteLocations,
            searchBoxState = searchBoxState,
            backHandler = backPressAction,
            searchText = searchText,
            searchTextResult = searchTextResult,
            onSubmitDestination = {
                screen.submitDestination()
                log(selectDestinationEvent)
                screen.homeViewModel.logDestinationSubmitButtonClicked()
            },
            onSearchTextChanged = {
                screen.searchViewModel().onSearchTextChanged(
                    query = it,
                    currentLocation = screen.mapState.currentLocation().toLatLng()
                )
                log(searchTypeEvent)
            },
            onSearchResultSelected = {
                screen.homeViewModel.updateSearchBoxState(SearchBoxState.Collapsed)
                screen.searchViewModel().onSearchTextChanged(
                    query = "",
                    currentLocation = screen.mapState.currentLocation().toLatLng()
                )
                showSearch.value = true
                screen.searchViewModel().userSelectedResult(it)
                log(selectSearchResultEvent)
                screen.homeViewModel.setSearchResult(SearchResultItem(it.id, it.location.toCoordinates()))
                screen.selectedTarget = SearchResultTarget(it.id, it.location.toCoordinates())
                screen.isInitialCameraMove = false
                screen.moveToSelectedTarget()
            },
            onCitySearchResultSelected = {
                screen.homeViewModel.logCitySearchItemClicked()
                showSearch.value = true
                screen.selectedTarget = CameraTarget(it.item.camera)
                screen.isInitialCameraMove = false
                screen.moveToSelectedTarget()
            },
            onSearchDisabled = {
                try {
                    // Used when in-page search is disabled, so the result comes back through the
                    // screen's activity-result handling with `searchRequestCode`.
                    screen.startActivityForResult(screen.searchIntent(), screen.searchRequestCode)
                } catch (e: Exception) {
                    // Failure to start the search activity is printed and swallowed, leaving the
                    // page unchanged.
                    e.printStackTrace()
                }
            },
            savedDestinationId = address,
            city = city,
            currentLocation = currentLocation,
            collapseSearchBox = {
                screen.homeViewModel.updateSearchBoxState(SearchBoxState.Collapsed)
                screen.searchViewModel().onSearchTextChanged(query = "", currentLocation = screen.mapState.currentLocation().toLatLng())
            },
            onExpandSearchBox = {
                screen.searchViewModel().searchViewIsCreated()
                screen.homeViewModel.updateSearchBoxState(SearchBoxState.Expanded)
                log(tapSearchBoxEvent)
            },
            onFavoriteSelected = { favorite ->
                screen.hideKeyboard()
                screen.favoriteViewModel().favoriteSelected(favorite)
                screen.homeViewModel.updateSearchBoxState(SearchBoxState.Collapsed)
                if (screen.homeViewModel.stateLiveData().value?.appServiceType == AppServiceType.Delivery) {
                    (favorite as? PeykSmartLocation)?.let {
                        // In delivery mode only `PeykSmartLocation` favorites are acted on; any
                        // other favorite type is silently ignored after the box collapses.
                        screen.deliveryFavoriteViewModel().fillFavoriteToCached(it)
                        // Cleared before the location is set, matching the other paths that move
                        // the map after a user choice.
                        screen.isInitialCameraMove = false
                        // Must be set before the submit call below, which receives
                        // `screen.selectedReceiverLocation()` as an argument.
                        screen.selectedLocation = it.place.location.toLatLng()
                        // Submits the favorite straight away as the receiver location, so no
                        // separate confirm step runs in this path.
                        screen.receiverLocationViewModel().submitReceiverLocationClicked(screen.receiverScreenParams(), screen.selectedReceiverLocation())
                    }
                } else {
                    // Cleared before moving, as in the search-result and city paths, before the
                    // screen moves to the favorite.
                    screen.isInitialCameraMove = false
                    // `reRoute = true` asks the screen to route again to the favorite's
                    // coordinates.
                    screen.moveToDestination(
                        destinationLatLng = favorite.place.location.toLatLng(),
                        reRoute = true,
                    )
                }
            },
            onFavoriteLongPressed = { favorite ->
                if (!FeatureToggle.FavoriteOptions.enabled) return@RideRequestDestinationComposablePage
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                screen.hideKeyboard()
                sheetState.value = favorite.mapToFavorite() as UserFavorite.FavoriteLocation

                navController.navigate(DestinationRoutes.FavoriteRoute(sheetState.value!!.smartLocation).navigate(sheetState.value!!.smartLocation.id))
            },
            onBackPressed = { screen.composeBackPressed() },
            destinationId = savedDestinationId,
            analyticsCallback = {
                screen.hideKeyboard()
                screen.viewLifecycleOwner.lifecycleScope.launch {
                    // Runs in the view lifecycle scope, so the coroutine is cancelled if the
                    // fragment view is destroyed first.
                    screen.activityHandler().handle(screen.requireActivity())
                }
            },
            selectedEntranceId = screen.entranceViewModel().selectedEntranceIndex,
            entrances = screen.entranceViewModel().entrancesFlow.collectAsState().value,
            onEntranceSelected = { entranceIndex ->
                if (entranceIndex in screen.entranceViewModel().entrancesFlow.value.indices) {
                    // The bounds check drops out-of-range indices; with 3 entrances only 0 to 2
                    // are selected, and 3 or -1 does nothing.
                    screen.entranceViewModel().selectEntrance(entranceIndex)
                }
            },
            appServiceType = screen.homeViewModel.state().value.appServiceType,
        )
    }


}
