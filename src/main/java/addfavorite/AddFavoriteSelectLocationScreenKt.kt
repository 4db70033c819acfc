/*
 * Builds a Compose screen for picking a map point while adding a favorite: a selector pin over the
 * map, a bottom sheet with search, favorites and results, a confirm button, and an entrance sheet
 * for venues. The sheet's drag offset is turned into a progress value in sheetProgress, where 0
 * means collapsed, and threshold checks on it decide how the back content, confirm button and
 * entrance sheet behave. Picking a favorite or a search item first collapses the sheet, waits 200
 * ms, then passes the location on through the caller's callbacks. Back presses depend on sheet
 * state, and user actions are logged to FavoriteLogger with the isFavoritesFlow flag.
 */
package addfavorite

import favorite.analytics.FavoriteLogger
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.asFlow
import app.riderequest.map.rememberSearchBoxPlaceHolder
import app.riderequest.map.rememberStandardBottomSheetStateNotSavable
import com.zalrerex.cartographer.LatLng
import compose.extension.LaunchOnce
import compose.extension.calculateBottomSheetProgress
import compose.extension.ignoreNextModifiers
import compose.extension.isCollapsed
import compose.extension.isExpanded
import app.designsystem.extension.localized
import compose.extension.state
import riderequest.ui.prebookfab.RideRequestConfirmButton
import app.ui.entrance.EntranceBottomSheet
import app.view.util.isNotNull
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.mappins.SelectLocationMapPinsViewModel
import app.map5.MapStateManagerViewModel
import app.selectlocation.MapSheetHeight
import app.selectlocation.VenueUiModel
import app.telemetry.EmbraceMoment
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.currentKoinScope
import app.designsystem.extension.getActivity
import app.ride.request.ScreenState
import riderequest.viewmodel.FavoriteViewModel
import riderequest.viewmodel.RideRequestSearchViewModel
import app.ridepreview.map.RideRequestSearchItem
import selectorpin.SelectorPinInScreen
import addfavorite.bottomsheet.AddFavoriteSelectLocationBackContent
import addfavorite.bottomsheet.AddFavoriteSelectLocationBottomSheetContent
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.riderequest.R
import app.selectlocation.SelectLocationTestTags
import app.theme2.GalrotixTheme

/**
 * Owns only the sheet state, the progress value and searchActive; data comes in through parameters
 * and view models, and the caller's callbacks perform navigation and map moves.
 */
@Composable
fun AddFavoriteSelectLocationScreen(
    selectLocationMapPinsViewModel: SelectLocationMapPinsViewModel,
    searchViewModel: RideRequestSearchViewModel,
    screenState: ScreenState,
    bottomSheetTitle: String,
    isSearchEnabled: Boolean,
    isFavoritesFlow: Boolean,
    isCurrentLocationEnabled: Boolean,
    shortAddress: String,
    venue: VenueUiModel?,
    onConfirmClick: () -> Unit,
    onBackPressed: () -> Unit,
    onBackIconClicked: () -> Unit,
    onSelectorPinClick: () -> Unit,
    onSearchItemClick: (RideRequestSearchItem) -> Unit,
    onLocationStatusRageClick: () -> Unit,
    onLocationPermissionGranted: () -> Unit,
    animateMapToLocation: (LatLng) -> Unit,
    onEntranceSelected: (Int) -> Unit
) {
    val context = LocalContext.current
    val view = LocalView.current
    val coroutineScope = rememberCoroutineScope()

    // Resolved from the hosting activity's ViewModelStore
    val koinScope = currentKoinScope()
    // Requires the screen to be hosted in a ComponentActivity; otherwise this cast throws.
    val activity = LocalContext.current.getActivity() as ComponentActivity
    // With the activity as owner, this screen shares the instance with any other caller that uses
    // the activity as its owner, instead of getting one tied to this destination.
    val mapStateManagerViewModel = koinViewModel<MapStateManagerViewModel>(
        viewModelStoreOwner = activity,
        scope = koinScope
    )

    // Unlike the map view model above, this one uses the default owner from the composition.
    val favoriteViewModel = koinViewModel<FavoriteViewModel>()
    val favoritesUiState by favoriteViewModel.state()
    val searchUiState by searchViewModel.state()
    val mapPinUiState by selectLocationMapPinsViewModel.state()

    // The sheet starts partially expanded, so the map, pin and confirm button are visible first;
    // partialExpand later returns it to this state.
    val sheetState = rememberStandardBottomSheetStateNotSavable(SheetValue.PartiallyExpanded)
    val scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = sheetState)
    // Written only by the progress callback in the scaffold modifier; it is kept as a MutableState
    // rather than delegated so the extension checks at the end of the file can read it.
    val sheetProgress = remember { mutableStateOf(0f) }
    // Read once and remembered, so the scaffold, the progress calculation and the back content all
    // use the same peek height.
    val sheetPeekHeight = remember { favoriteViewModel.getSheetPeekHeight() }
    // Set to true on the first map touch and never reset here; it only feeds the search box
    // placeholder.
    var searchActive by remember { mutableStateOf(false) }

    // Thresholds differ: a progress of 0.15 is almost collapsed but not collapsed (needs < 0.01),
    // while 0.005 is both.
    val isSheetAlmostCollapsed by remember(sheetProgress.value) {
        derivedStateOf { sheetProgress.isNearlyCollapsedProgress() }
    }
    val isSheetCollapsed by remember(sheetProgress.value) {
        derivedStateOf { sheetProgress.isCollapsedProgress() }
    }

    // The trailing Unit makes the lambda () -> Unit instead of returning the Job, so it can be
    // passed wherever a plain callback is expected.
    val collapseBottomSheet = remember(coroutineScope, sheetState) {
        { coroutineScope.launch { sheetState.partialExpand() }; Unit }
    }
    // collapseBottomSheet starts its own coroutine and returns at once, so the 200 ms delay, not
    // the end of the collapse, is what separates the start of the sheet animation from the camera
    // move.
    val animateMapCameraToLocation = remember(coroutineScope, collapseBottomSheet, animateMapToLocation) {
        { location: LatLng ->
            coroutineScope.launch {
                collapseBottomSheet.invoke()
                delay(200)
                animateMapToLocation.invoke(location)
            }
            Unit
        }
    }
    val expandBottomSheet = remember(coroutineScope, sheetState) {
        { coroutineScope.launch { sheetState.expand() }; Unit }
    }

    // The entrance sheet is shown only once the bottom sheet is fully collapsed
    val isEntranceSheetShown by remember(venue, sheetProgress.value) {
        // The 0.001 limit is stricter than isCollapsedProgress: at 0.005 the back content treats
        // the sheet as collapsed, but the entrance sheet stays hidden; with a null venue it is
        // never shown.
        derivedStateOf {
            venue.isNotNull() && sheetProgress.value < 0.001f
        }
    }

    // Recomputed from the screen state, collapse state, searchActive and the localized short
    // address.
    val searchBoxPlaceHolder = rememberSearchBoxPlaceHolder(
        context,
        screenState,
        sheetState.isCollapsed,
        searchActive,
        isSearchEnabled,
        shortAddress.localized()
    )

    // Only an enabled handler intercepts back: while expanded, back collapses the sheet instead of
    // leaving the screen.
    BackHandler(sheetState.isExpanded) {
        FavoriteLogger.logAddFavoriteSearchPageBackClicked(isFavoritesFlow)
        collapseBottomSheet()
    }

    // Once collapsed, back is logged and handed to the caller to leave the screen.
    BackHandler(sheetState.isCollapsed) {
        FavoriteLogger.logAddFavoriteMapPageBackClicked(isFavoritesFlow)
        onBackPressed()
    }

    // Re-runs each time the screen state or collapse flag changes; it announces only when the
    // sheet is expanded but always logs the new state.
    LaunchedEffect(screenState, sheetState.isCollapsed) {
        announceSearchPageOpened(view, sheetState.isExpanded)
        FavoriteLogger.logAddFavoriteBottomSheetStateChanged(isFavoritesFlow, sheetState.isCollapsed)
    }

    // Only true touch events matter; false values leave searchActive unchanged.
    LaunchOnce {
        mapStateManagerViewModel.mapTouchEvents.asFlow().collect {
            if (it) searchActive = true
        }
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        val moment = EmbraceMoment.OpenAddFavoriteMoment
        val mapTestTags = SelectLocationTestTags
        // Drawn first in the Box, so the sheet, confirm button and entrance sheet composed later
        // sit on top of the pin.
        SelectorPinInScreen(
            uiModel = mapPinUiState.selectorPin,
            selectLocationTestTags = mapTestTags,
            onClick = {
                FavoriteLogger.logAddFavoriteMapPinClicked(isFavoritesFlow)
                onSelectorPinClick()
            },
            embraceMoment = moment,
            bigButtonTestText = shortAddress
        )

        // The status bar padding keeps the sheet scaffold below the status bar, while the pin
        // layer above fills the whole screen.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
            contentAlignment = Alignment.TopStart
        ) {

            // Transparent colors and an empty drag handle mean only what the sheet content draws
            // is visible, and the pin layer behind shows through elsewhere.
            BottomSheetScaffold(
                sheetContent = {
                    AddFavoriteSelectLocationBottomSheetContent(
                        sheetProgress.value,
                        bottomSheetTitle,
                        searchUiState.query,
                        searchBoxPlaceHolder,
                        sheetState.isExpanded,
                        favoritesUiState.favorites,
                        searchUiState.searchResult,
                        {
                            // Every query change is logged before it is forwarded to the search
                            // view model.
                            FavoriteLogger.logAddFavoriteSearchInputType(isFavoritesFlow)
                            searchViewModel.queryChanged(it)
                        },
                        collapseBottomSheet,
                        expandBottomSheet,
                        searchViewModel::clearSearchQuery,
                        {
                            FavoriteLogger.logAddFavoriteMapSearchBarClicked(isFavoritesFlow)
                            expandBottomSheet.invoke()
                        },
                        { favorite ->
                            FavoriteLogger.logAddFavoriteFavoriteItemClicked(isFavoritesFlow)
                            // Favorites take the collapse, wait and move path instead of moving
                            // the camera straight away.
                            animateMapCameraToLocation(favorite.place.location.toLatLng())
                        },
                        {
                            FavoriteLogger.logAddFavoriteSelectByMapClicked(isFavoritesFlow)
                            collapseBottomSheet.invoke()
                        },
                        { searchItem ->
                            coroutineScope.launch {
                                collapseBottomSheet.invoke()
                                delay(200)
                                onSearchItemClick.invoke(searchItem)
                            }

                            // The first argument records whether the query was empty at the moment
                            // of the click.
                            FavoriteLogger.logAddFavoriteSearchAndSuggestionItemClicked(
                                searchUiState.query.isEmpty(),
                                isFavoritesFlow,
                                searchItem
                            )
                        },
                        { animateMapCameraToLocation(it.location.toLatLng()) }
                    )
                },
                modifier = Modifier.calculateBottomSheetProgress(
                    sheetPeekHeight,
                    { sheetState.requireOffset() },
                    { sheetProgress.value = it }
                ).ignoreNextModifiers(),
                scaffoldState = scaffoldState,
                sheetPeekHeight = sheetPeekHeight,
                sheetShape = GalrotixTheme.shapes.topRound16,
                sheetContainerColor = Color.Transparent,
                sheetContentColor = Color.Transparent,
                sheetDragHandle = {},
                containerColor = Color.Transparent,
                contentColor = Color.Transparent,
            ) {
                AddFavoriteSelectLocationBackContent(
                    isSheetAlmostCollapsed,
                    isSheetCollapsed,
                    venue != null,
                    isSearchEnabled,
                    isCurrentLocationEnabled,
                    sheetPeekHeight,
                    onBackIconClicked,
                    {
                        FavoriteLogger.logAddFavoriteMyLocationFabClicked(isFavoritesFlow)
                        // Unlike favorites, the my-location action moves the map directly without
                        // collapsing the sheet first.
                        animateMapToLocation(it)
                    },
                    onLocationStatusRageClick,
                    onLocationPermissionGranted
                )
            }
        }

        // Gets isSheetAlmostCollapsed and is enabled only when isCurrentLocationEnabled; it is
        // pinned bottom-center with the small spacer as padding.
        RideRequestConfirmButton(
            isSheetAlmostCollapsed,
            isEnabled = isCurrentLocationEnabled,
            testTag = mapTestTags.MAP_CONFIRM_BUTTON,
            title = stringResource(id = R.string.confirm),
            onClick = { onConfirmLocationClicked(isFavoritesFlow, onConfirmClick) },
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(MapSheetHeight.SmallSpacer.height)
        )

        // Tapping the entrance header expands the main sheet, which raises progress above 0.001
        // and so hides this sheet again.
        EntranceBottomSheet(
            venue = venue,
            confirmButtonText = stringResource(id = R.string.confirm),
            visible = isEntranceSheetShown,
            onEntranceSelected = onEntranceSelected,
            onConfirmLocationClick = {
                onEntranceConfirmClicked(isFavoritesFlow, onConfirmClick)
            },
            onEntranceHeaderClick = expandBottomSheet,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
        )
    }
}

/**
 * Called from the effect above each time the collapse state or screen state changes; nothing is
 * announced while the sheet is not expanded.
 */
private fun announceSearchPageOpened(view: View, isSearchPageOpen: Boolean) {
    if (isSearchPageOpen) {
        val message = view.context.getString(R.string.open_favorite_search_page_accessibility_notice)
        view.announceForAccessibility(message)
    }
}

/**
 * Collapsed means progress under 0.01, e.g. 0.008 counts but 0.02 does not.
 */
private fun MutableState<Float>.isCollapsedProgress() = value < .01f

/**
 * Nearly collapsed means progress under 0.2, covering the last part of the drag down.
 */
private fun MutableState<Float>.isNearlyCollapsedProgress() = value < 0.2

/**
 * Used by the bottom confirm button: it logs the confirm event, then runs the caller's confirm
 * callback.
 */
private fun onConfirmLocationClicked(isFavoritesFlow: Boolean, onSelectLocationClicked: () -> Unit) {
    FavoriteLogger.logAddFavoriteConfirmLocationButtonClicked(isFavoritesFlow)
    onSelectLocationClicked.invoke()
}

/**
 * Used by the entrance sheet's confirm button; it logs the same event and calls the same callback
 * as onConfirmLocationClicked.
 */
private fun onEntranceConfirmClicked(isFavoritesFlow: Boolean, onSelectLocationClicked: () -> Unit) {
    FavoriteLogger.logAddFavoriteConfirmLocationButtonClicked(isFavoritesFlow)
    onSelectLocationClicked.invoke()
}
