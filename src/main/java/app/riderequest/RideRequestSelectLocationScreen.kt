/*
 * Builds the Compose screen where a rider picks a ride origin or destination on a map, with a
 * bottom sheet that holds search, favorites and recent suggestions. The sheet's position drives
 * most of the screen: a modifier on the scaffold turns the sheet offset into `sheetProgress`, and
 * flags derived from it decide what the confirm button, entrance sheet and map content show. Map
 * camera, touch and long-press events come from an activity-scoped `MapStateManagerViewModel` and
 * are logged through `HomeScreenLogger`. Every way of choosing a place ends in `onConfirmClick`,
 * `onSearchItemClick`, `onSelectorPinClick` or a map animation. Three small top-level helpers
 * handle the accessibility notice and intercity checks.
 */
package app.riderequest

import home.analytics.HomeScreenLogger
import home.analytics.logRideRequestAddNewFavoriteClicked
import home.analytics.logRideRequestBottomSheetStateChanged
import home.analytics.logRideRequestConfirmLocationButtonClicked
import home.analytics.logRideRequestFavoriteItemClicked
import home.analytics.logRideRequestMapPageBackClicked
import home.analytics.logRideRequestMapPinClicked
import home.analytics.logRideRequestMapSearchBarClicked
import home.analytics.logRideRequestSearchAndSuggestionItemClicked
import home.analytics.logRideRequestSearchInputType
import home.analytics.logRideRequestSearchPageBackClicked
import home.analytics.logRideRequestSelectByMapClicked
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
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
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.ui.entrance.EntranceBottomSheet
import bottomsheet.SelectLocationBottomSheetContent
import com.zalrerex.cartographer.LatLng
import riderequest.ui.prebookfab.RideRequestConfirmButton
import app.selectlocation.VenueUiModel
import entrance.SelectLocationDimens
import walking.ui.WalkingViewModel
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import mapeffects.FlyToNearestSuggestedLocation
import riderequest.sideeffects.HandleWalkingOnboardingNavigation
import app.mappins.SelectLocationMapPinsViewModel
import app.map5.MapStateManagerViewModel
import app.ride.navigation.LocalSollafenNavigator
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import app.ride.request.PickerLogger
import app.ride.request.ScreenState
import app.designsystem.extension.getActivity
import poi.feedback.FeedbackBubbleVariant
import poi.feedback.PoiFeedback
import app.rfo.RideForOthersViewModel
import app.ridepreview.map.RideRequestSearchItem
import riderequest.viewmodel.SelectLocationState
import selectorpin.SelectorPinInScreen
import app.riderequest.map.rememberSearchBoxPlaceHolder
import app.riderequest.map.rememberStandardBottomSheetStateNotSavable
import app.selectlocation.SelectLocationTestTags
import app.selectlocation.SelectLocationTestTags.MAP_CONFIRM_BUTTON
import source.SelectionSource
import app.statusbar.ChangeStatusBarStyle
import taldalia.RideSuggestionFabUiModel
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.ActionLoggerCloseBy
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.ActionLoggerSource
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.toCoordinates
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.riderequest.R
import app.theme2.GalrotixTheme as AppTheme
import compose.extension.LaunchOnce
import compose.extension.ObserveBackPressWhileNotConsuming
import compose.extension.calculateBottomSheetProgress
import compose.extension.ignoreNextModifiers
import compose.extension.isCollapsed
import compose.extension.isExpanded
import compose.extension.localized
import compose.extension.slideInVertically
import compose.extension.slideOutVertically
import compose.extension.state
import app.view.util.isNotNull
import app.view.util.isNull
import riderequest.viewmodel.FavoriteViewModel
import riderequest.viewmodel.RideRequestSearchViewModel
import riderequest.viewmodel.SelectLocationViewModel

@Composable
fun RideRequestSelectLocationScreen(
    selectLocationMapPinsViewModel: SelectLocationMapPinsViewModel,
    searchViewModel: RideRequestSearchViewModel,
    pickerLogger: PickerLogger? = null,
    screenState: ScreenState,
    sheetState: SheetState = rememberStandardBottomSheetStateNotSavable(SheetValue.PartiallyExpanded),
    walkingViewModel: WalkingViewModel,
    shouldShowConfirmButton: Boolean,
    shouldShowCancelButton: Boolean,
    shortAddress: String,
    entranceInfo: VenueUiModel?,
    onCreate: () -> Unit,
    onConfirmClick: (LatLng?) -> Unit,
    onBackPressed: () -> Unit,
    onBackIconClicked: () -> Unit,
    onSelectorPinClick: (LatLng?) -> Unit,
    onSearchItemClick: (RideRequestSearchItem) -> Unit,
    onLocationSourceSelected: (SelectionSource) -> Unit = {},
    onLocationStatusRageClick: () -> Unit,
    onLocationPermissionGranted: () -> Unit,
    animateMapToLocationWithShake: (LatLng, Boolean) -> Unit,
    onEntranceSelected: (Int) -> Unit,
    canHandleBack: () -> Boolean,
    type: AppServiceType?,
    rideForOthersDestination: RideForOthersViewModel.State? = null,
    dalraTo: RideSuggestionFabUiModel? = null,
    isFromSuggestion: Boolean = false,
    interCityTitle: String? = null,
    pins: ImmutableSet<LatLng> = persistentSetOf(),
    selectLocationState: SelectLocationState = SelectLocationState.Default,
    onSuggestionFabClick: () -> Unit = {},
    onSuggestionFabClickCallback: (RideSuggestionFabUiModel) -> Unit = {},
    onRfoClicked: (Boolean) -> Unit = {},
    onLocationFabClicked: () -> Unit = {},
    onPrebookFabClicked: () -> Unit = {},
) {
    // False while the search page is being opened from the search bar, true otherwise
    var isSearchOpenedByDrag by remember { mutableStateOf(true) }
    val context = LocalContext.current
    val view = LocalView.current
    val activity = LocalContext.current.getActivity() as ComponentActivity
    // The map state view model is obtained with the activity as its store owner, so every
    // composable in that activity that asks for it the same way gets the same instance and sees
    // the same map events.
    val mapStateManager: MapStateManagerViewModel = koinViewModel(viewModelStoreOwner = activity)
    // `screenState` is handed to Koin as a creation parameter. It only takes effect when the view
    // model is first created in its store; an existing instance is reused as it is.
    val selectLocationViewModel: SelectLocationViewModel = koinViewModel(parameters = { parametersOf(screenState) })
    val selectLocationViewState by selectLocationViewModel.state()
    // This is recomputed only when `screenState` changes. The result controls logging, titles, the
    // accessibility notice and whether a prebooked request is fetched.
    val isOrigin = remember(screenState) { screenState.isOrigin() }
    val coroutineScope = rememberCoroutineScope()
    val favoritesState by koinViewModel<FavoriteViewModel>().state()
    val searchState by searchViewModel.state()
    val pinsState by selectLocationMapPinsViewModel.state()
    // The scaffold state wraps the `sheetState` passed in. The scaffold's own dragging and this
    // function's expand and partialExpand calls therefore move the same sheet.
    val scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = sheetState)
    val navigator = LocalSollafenNavigator.current
    ChangeStatusBarStyle(android.R.color.transparent)
    // Starts true. It is set to false before collapses the screen triggers itself (moving the map,
    // picking a search item). The value is then reported through onRfoClicked when the sheet
    // settles partially expanded, and reset to true afterwards.
    var isManualCollapse by remember { mutableStateOf(true) }
    // This is set on the first map touch and never cleared in this function. It only feeds the
    // search box placeholder.
    var isMapTouched by remember { mutableStateOf(false) }

    // Opening from a suggestion expands the search sheet at once. `isSearchOpenedByDrag` is still
    // true at that point, so the search-open log in the isExpanded effect records this opening the
    // same way as a drag.
    LaunchOnce {
        if (isFromSuggestion) {
            sheetState.expand()
        }
    }

    // A prebooked request is only looked up when picking the origin; the destination picker skips
    // it.
    LaunchOnce {
        if (isOrigin) {
            selectLocationViewModel.getPrebookedRequest()
        }
    }

    LaunchOnce {
        onCreate()
    }

    // This is written only by the `calculateBottomSheetProgress` modifier on the scaffold. It
    // starts at 0 and every threshold flag below is derived from it.
    var sheetProgress by remember { mutableStateOf(0f) }

    // The collection runs for as long as the composable stays in composition. Every touch sets the
    // flag, but only the first one changes it.
    LaunchOnce {
        mapStateManager.mapTouchEvents.asFlow().collect {
            isMapTouched = true
        }
    }

    // This is true only when entrance info exists and the sheet is almost fully down. For example,
    // with entrance info present, a progress of 0.0005 gives true and 0.002 gives false. The value
    // is passed to `EntranceBottomSheet`.
    val isNullAndNearZero by remember(sheetProgress, entranceInfo) {
        derivedStateOf { entranceInfo.isNotNull() && sheetProgress < 0.001f }
    }

    val shouldShowTopRecents = selectLocationViewState.shouldShowTopRecents
    val topRecentSuggestions = selectLocationViewState.topRecentSuggestions
    val showConfirmButton = selectLocationViewState.shouldShowConfirmButton
    // The peek height is recalculated only when one of the keyed view-state fields or
    // `entranceInfo` changes. It is also reused by the progress modifier and by
    // `SelectLocationContent`, so all three agree on the collapsed height.
    val sheetPeekHeight = remember(shouldShowTopRecents, topRecentSuggestions, showConfirmButton, entranceInfo) {
        selectLocationViewState.getSheetPeekHeightTargetValue(entranceInfo.isNull())
    }

    val logger: HomeScreenLogger = koinInject()

    // The effect restarts whenever the collapsed flag flips. Requiring both current and target
    // value to be PartiallyExpanded means the report is sent only once the sheet has settled
    // there, not while it is still moving away or toward another value.
    LaunchedEffect(sheetState.isCollapsed) {
        val partiallyExpanded = SheetValue.PartiallyExpanded
        if (sheetState.currentValue == partiallyExpanded && sheetState.targetValue == partiallyExpanded) {
            onRfoClicked(isManualCollapse)
            isManualCollapse = true
        }
    }

    // Both flags are recreated with each new progress value. They give the confirm button and map
    // content coarse thresholds: below 0.2 and below 0.01 of sheet progress.
    val isProgressBelow02 by remember(sheetProgress) { derivedStateOf { sheetProgress < 0.2 } }
    val isProgressBelow001 by remember(sheetProgress) { derivedStateOf { sheetProgress < 0.01f } }

    // The collapse is launched and not awaited, so callers continue before the sheet has finished
    // moving.
    val collapseSheet: () -> Unit = {
        coroutineScope.launch { sheetState.partialExpand() }
    }

    // The flag is cleared before expanding, so the isExpanded effect logs this opening as not by
    // drag and then sets the flag back to true.
    val openSearch: () -> Unit = {
        isSearchOpenedByDrag = false
        coroutineScope.launch { sheetState.expand() }
    }

    // `isManualCollapse` is cleared before the collapse, so the settle report in the isCollapsed
    // effect passes false to `onRfoClicked`. `collapseSheet` launches its own coroutine, so the
    // map animation starts without waiting for the sheet to finish collapsing.
    val moveMapToLocation: (LatLng) -> Unit = { latLng ->
        coroutineScope.launch {
            isManualCollapse = false
            if (sheetState.isExpanded) {
                collapseSheet()
            }
            animateMapToLocationWithShake(latLng, true)
        }
    }

    // Uses the same 0.001 threshold as `isNullAndNearZero`, but without the entrance condition. It
    // goes to the sheet content.
    val isProgressNearZero by remember(sheetProgress) { derivedStateOf { sheetProgress < 0.001f } }

    // The placeholder text depends on the screen state, whether the sheet is collapsed, whether
    // the map has been touched, whether the confirm button shows, and the localized short address.
    val searchBoxPlaceHolder = rememberSearchBoxPlaceHolder(
        context,
        screenState,
        sheetState.isCollapsed,
        isMapTouched,
        shouldShowConfirmButton,
        shortAddress.localized(),
    )

    // When the search sheet is expanded, back collapses it instead of leaving the screen.
    BackHandler(enabled = sheetState.isExpanded) {
        logRideRequestSearchPageBackClicked(isOrigin)
        collapseSheet()
    }

    // `canHandleBack()` is read when this composes, so a change in its answer takes effect only
    // after the next recomposition. When it returns false, this handler stays disabled and back
    // goes to whatever handler is next in line.
    BackHandler(enabled = sheetState.isCollapsed && canHandleBack()) {
        logRideRequestMapPageBackClicked(isOrigin)
        onBackPressed()
    }

    // This runs on every collapse or expand change. `announceSheetState` returns early unless the
    // sheet is expanded, so only the opening of the search page is announced, while the
    // state-change log fires in both directions.
    LaunchedEffect(isOrigin, sheetState.isCollapsed) {
        announceSheetState(view, isOrigin, sheetState.isExpanded)
        logRideRequestBottomSheetStateChanged(isOrigin, sheetState.isCollapsed)
    }

    // Each camera idle is logged with its zoom and target for the whole lifetime of the
    // composable.
    LaunchOnce {
        mapStateManager.cameraIdled.asFlow().collect {
            logger.logMapIdled(pickerLogger, it.zoom, it.target.toCoordinates())
        }
    }

    // Moves to the nearest suggested location without the shake that user-initiated moves use.
    FlyToNearestSuggestedLocation(pinsState.nearestSuggestedLocation, shouldShowCancelButton) {
        animateMapToLocationWithShake(it, false)
    }
    HandleWalkingOnboardingNavigation(walkingViewModel, isOrigin)

    // Dismisses the POI feedback once the map moves away from where it settled
    LaunchedEffect(searchState.poiFeedbackPoiUid) {
        if (searchState.poiFeedbackPoiUid == null) return@LaunchedEffect
        // `LiveData.asFlow` first emits the value already held, so `drop(1)` waits for the next
        // real camera idle. The following line then waits for a movement to a different position.
        // A new POI uid restarts the effect and cancels any wait still in progress.
        val position = mapStateManager.cameraIdled.asFlow().drop(1).first()
        mapStateManager.mapMovementsLiveData().asFlow().first { it != position }
        searchViewModel.dismissPoiFeedback()
    }

    // Every expansion is logged with how it was opened. The flag is then reset to true, so the
    // next opening counts as a drag unless `openSearch` clears it again.
    LaunchedEffect(sheetState.isExpanded) {
        if (sheetState.isExpanded) {
            logger.logSearchOpen(pickerLogger, isSearchOpenedByDrag)
            isSearchOpenedByDrag = true
        }
    }

    // The listener is held in a local value so the exact same function instance can be removed in
    // `onDispose`. A fresh lambda would not match the one that was registered.
    DisposableEffect(Unit) {
        val onMapLongClick: (LatLng) -> Unit = {
            logger.logMapLongPressed(pickerLogger, it.toCoordinates(), mapStateManager.currentPosition().zoom)
        }
        mapStateManager.applyOnMap { addOnLongClickListener(onMapLongClick) }
        onDispose {
            mapStateManager.applyOnMap { removeOnLongClickListener(onMapLongClick) }
        }
    }

    // The title is resolved once per `isOrigin` value and shared by the confirm button and the
    // entrance sheet.
    val confirmButtonTitle = remember(isOrigin) {
        if (isOrigin) {
            context.getString(R.string.confirm_origin_button_title)
        } else {
            context.getString(R.string.confirm_destination_button_title)
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // The block runs each time the lifecycle reaches STARTED, for example when returning from
    // another screen. It logs the current camera even if no idle event fires.
    LaunchedEffect(Unit) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            logger.logMapIdled(pickerLogger, mapStateManager.currentPosition().zoom, mapStateManager.currentLocation().toCoordinates())
        }
    }

    // A null search result list is logged as empty. The empty-query check tells the analytics
    // whether the clicked item came from suggestions or from typed search.
    fun logSearchItemClicked(item: RideRequestSearchItem) {
        val data = searchState.searchResult.data
        logger.logSearchItemClicked(pickerLogger, item, data ?: emptyList())
        logRideRequestSearchAndSuggestionItemClicked(searchState.query.isEmpty(), isOrigin, item)
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // When there is no POI uid, null is passed, so the selector pin shows no feedback bubble.
        val poiFeedbackContent: (@Composable () -> Unit)? = if (searchState.poiFeedbackPoiUid != null) {
            {
                PoiFeedback(
                    stringResource(R.string.poi_feedback_question),
                    if (isOrigin) FeedbackBubbleVariant.Origin else FeedbackBubbleVariant.Destination,
                    { searchViewModel.submitPoiFeedback(true) },
                    { searchViewModel.submitPoiFeedback(false) },
                )
            }
        } else {
            null
        }

        SelectorPinInScreen(
            pinsState.selectorPin,
            SelectLocationTestTags,
            {
                // Records the current camera location, which is where the pin sits, before passing
                // null to `onSelectorPinClick`.
                logger.logLocationSelected(
                    pickerLogger,
                    mapStateManager.currentLocation().toCoordinates(),
                    ActionLoggerSource.Pin,
                )
                logRideRequestMapPinClicked(isOrigin)
                onSelectorPinClick(null)
            },
            Modifier,
            null,
            shortAddress,
            poiFeedbackContent,
        )

        // The status bar padding keeps the fully expanded sheet from going under the status bar.
        Box(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
            BottomSheetScaffold(
                sheetContent = {
                    SelectLocationBottomSheetContent(
                        sheetProgress,
                        isOrigin,
                        searchState.query,
                        searchBoxPlaceHolder,
                        sheetState.isExpanded,
                        sheetState.targetValue,
                        isProgressNearZero,
                        selectLocationViewState.shouldShowConfirmButton,
                        favoritesState.favorites,
                        selectLocationState,
                        searchState.searchResult,
                        selectLocationViewState.topRecentSuggestions,
                        selectLocationViewState.shouldShowTopRecents,
                        pins,
                        { query ->
                            logRideRequestSearchInputType(isOrigin)
                            // Each query change is logged as search input and then forwarded to
                            // the search view model.
                            searchViewModel.queryChanged(query)
                        },
                        {
                            // The close button collapses the sheet and logs the close reason.
                            collapseSheet()
                            logger.logSearchClosed(pickerLogger, ActionLoggerCloseBy.CloseButton)
                        },
                        openSearch,
                        searchViewModel::retry,
                        {
                            logRideRequestMapSearchBarClicked(isOrigin)
                            openSearch()
                        },
                        { favorite ->
                            val location = favorite.place.location
                            // The favorite's location is logged with the current camera zoom.
                            val zoom = mapStateManager.currentPosition().zoom
                            logger.logFavoriteLocationClick(pickerLogger, location, ActionLoggerSource.Search, zoom)
                            logRideRequestFavoriteItemClicked(isOrigin)
                            onLocationSourceSelected(SelectionSource.Favorite)
                            // Confirms directly with the favorite's own location. The
                            // `logLocationSelected` call after it records the camera location at
                            // that moment, not the favorite's.
                            onConfirmClick(favorite.place.location.toLatLng())
                            logger.logLocationSelected(
                                pickerLogger,
                                mapStateManager.currentLocation().toCoordinates(),
                                ActionLoggerSource.Favorite,
                            )
                        },
                        { latLng ->
                            navigator.navigateToScreen(SollafenScreen.General.AddPresetFavorite(latLng))
                        },
                        {
                            logger.logAddFavoriteClick(pickerLogger)
                            logRideRequestAddNewFavoriteClicked(isOrigin)
                            // Navigates to add a favorite without a preset location, unlike the
                            // preset variant above, which passes a LatLng.
                            navigator.navigateToScreen(SollafenScreen.General.AddFavorite)
                        },
                        {
                            // The select-on-map choice logs the close reason and collapses the
                            // sheet, leaving the pin on the map for the user to place.
                            logger.logSearchClosed(pickerLogger, ActionLoggerCloseBy.ViewMap)
                            logRideRequestSelectByMapClicked(isOrigin)
                            collapseSheet()
                        },
                        { item ->
                            onLocationSourceSelected(SelectionSource.Search)
                            // As in `moveMapToLocation`, `isManualCollapse` is cleared before the
                            // collapse so the settle report marks it as not manual. The click is
                            // logged outside the launched block.
                            coroutineScope.launch {
                                isManualCollapse = false
                                collapseSheet()
                                onSearchItemClick(item)
                            }
                            logSearchItemClicked(item)
                        },
                        { suggestion ->
                            logger.logTopRecentSuggestionClick(
                                pickerLogger,
                                suggestion.location.toCoordinates(),
                                mapStateManager.currentPosition().zoom,
                            )
                            // A top recent suggestion is confirmed directly with its location and
                            // tagged as a search selection.
                            onLocationSourceSelected(SelectionSource.Search)
                            onConfirmClick(suggestion.location)
                            logger.logLocationSelected(
                                pickerLogger,
                                mapStateManager.currentLocation().toCoordinates(),
                                ActionLoggerSource.TopRecentSuggestion,
                            )
                        },
                        { logger.logTopRecentSuggestionShown(pickerLogger) },
                        { place -> moveMapToLocation(place.location.toLatLng()) },
                        interCityTitle,
                        isInterCityWithText(type, interCityTitle, isOrigin),
                        onSuggestionFabClick,
                    )
                },
                modifier = Modifier
                    .calculateBottomSheetProgress(
                        sheetPeekHeight,
                        { sheetState.requireOffset() },
                        { sheetProgress = it },
                    )
                    .ignoreNextModifiers(),
                scaffoldState = scaffoldState,
                sheetPeekHeight = sheetPeekHeight,
                sheetShape = AppTheme.shapes.topRound16,
                sheetContainerColor = Color.Transparent,
                sheetContentColor = Color.Transparent,
                sheetDragHandle = {},
                containerColor = Color.Transparent,
                contentColor = Color.Transparent,
            ) { paddingValues ->
                SelectLocationContent(
                    dalraTo,
                    mapStateManager,
                    logger,
                    pickerLogger,
                    entranceInfo,
                    isOrigin,
                    walkingViewModel,
                    rideForOthersDestination,
                    shouldShowConfirmButton,
                    sheetPeekHeight,
                    shouldShowCancelButton,
                    onBackIconClicked,
                    animateMapToLocationWithShake,
                    selectLocationViewModel,
                    onLocationFabClicked,
                    onLocationStatusRageClick,
                    onLocationPermissionGranted,
                    onSuggestionFabClickCallback,
                    onPrebookFabClicked,
                    type,
                    isProgressBelow02,
                    selectLocationViewState,
                    isProgressBelow001,
                )(paddingValues)
            }
        }

        // Visibility follows the view model's flag, not the `shouldShowConfirmButton` parameter,
        // which only feeds the placeholder and the content. The button slides in and out over 300
        // ms.
        AnimatedVisibility(
            visible = selectLocationViewState.shouldShowConfirmButton,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically(tween(300)),
            exit = slideOutVertically(tween(300)),
        ) {
            RideRequestConfirmButton(
                isProgressBelow02,
                shouldShowCancelButton,
                MAP_CONFIRM_BUTTON,
                confirmButtonTitle,
                {
                    // The confirm button passes null, and the current camera location is logged
                    // with source Cta.
                    logRideRequestConfirmLocationButtonClicked(isOrigin)
                    logger.logLocationSelected(
                        pickerLogger,
                        mapStateManager.currentLocation().toCoordinates(),
                        ActionLoggerSource.Cta,
                    )
                    onConfirmClick(null)
                },
                Modifier
                    .align(Alignment.BottomCenter)
                    .background(AppTheme.colors.surface.primary)
                    .padding(SelectLocationDimens.ConfirmBar.height),
            )
        }

        // The entrance sheet confirms the same way as the main button but logs source EntranceCta.
        // Its search action opens the sheet through `openSearch`, so that opening is logged as not
        // by drag.
        EntranceBottomSheet(
            entranceInfo,
            confirmButtonTitle,
            isNullAndNearZero,
            onEntranceSelected,
            {
                logger.logLocationSelected(
                    pickerLogger,
                    mapStateManager.currentLocation().toCoordinates(),
                    ActionLoggerSource.EntranceCta,
                )
                logRideRequestConfirmLocationButtonClicked(isOrigin)
                onConfirmClick(null)
            },
            openSearch,
            Modifier.fillMaxWidth().align(Alignment.BottomCenter),
        )
    }

    // Logs what a back press meant: closing search while the sheet is expanded, or leaving the map
    // otherwise.
    ObserveBackPressWhileNotConsuming {
        if (sheetState.isExpanded) {
            logger.logSearchClosed(pickerLogger, ActionLoggerCloseBy.BackPress)
        } else {
            logger.logBackPressed(pickerLogger)
        }
    }
}

/**
 * Announces the origin or destination search page to accessibility services. It does nothing when
 * the sheet is not expanded.
 */
fun announceSheetState(view: View, isOrigin: Boolean, isExpanded: Boolean) {
    if (!isExpanded) {
        return
    }
    val notice = if (isOrigin) {
        view.context.getString(R.string.open_origin_search_page_accessibility_notice)
    } else {
        view.context.getString(R.string.open_destination_search_page_accessibility_notice)
    }
    view.announceForAccessibility(notice)
}

/**
 * Returns true only for an intercity service, on the destination side, with a non-empty title. For
 * example, (InterCity, "abc", false) gives true, while an empty or null title, another type, or
 * isOrigin true gives false.
 */
fun isInterCityWithText(type: AppServiceType?, title: String?, isOrigin: Boolean): Boolean {
    return type == AppServiceType.Tile.InterCity && !title.isNullOrEmpty() && !isOrigin
}

/**
 * A null type counts as not intercity. For example, (null, true) gives true, and (InterCity, true)
 * or any type with enabled false gives false.
 */
fun isNotInterCityFlag(type: AppServiceType?, enabled: Boolean): Boolean {
    return type != AppServiceType.Tile.InterCity && enabled
}
