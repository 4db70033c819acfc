package addfavorite.navgraph

import addfavorite.analytics.logConfirmBottomSheetView
import addfavorite.bottomsheet.addFavoriteConfirmInfoBottomSheet
import app.favorite.deeplink.provideEditableFavoriteIdWithTitle
import app.favorite.deeplink.providePresetFavoriteTypeWithTitle
import addfavorite.sideeffects.HandleAddingState
import route2.Route2 as Route
import addfavorite.AddFavoriteSelectLocationScreen
import addfavorite.AddFavoriteScreenViewModel as AddFavoriteViewModel
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.snap
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.zalrerex.cartographer.LatLng
import app.designsystem.extension.getActivity
import compose.extension.LaunchOnResume
import compose.extension.LaunchOnce
import compose.extension.SollafenAnimatedNavHost as TapsiAnimatedNavHost
import app.compose.utils.HandleViewModelEffects
import navigation.WithNavigation
import compose.extension.state
import app.statusbar.ChangeStatusBarStyle
import kotlinx.coroutines.flow.MutableStateFlow
import app.locationtrouble.navigation.LocationTroubleNavGraph
import app.locationtrouble.ui.LocationTroubleNavigationViewModel
import app.android.ext.distanceTo
import app.map5.RideScreen as ActiveScreen
import app.map5.MapStateManagerViewModel
import app.map5.ScreenStateHolder
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.currentKoinScope
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import riderequest.sideeffects.HandleSelectLocationSideEffects
import app.riderequest.map.rememberEntrancesState
import app.map3.forceAnimateMapToLocation
import app.mappins.SelectLocationMapPinsViewModel
import app.selectlocation.VenueUiModel
import riderequest.viewmodel.RideRequestSearchViewModel as LocationSearchViewModel
import app.ride.request.ScreenState
import app.entrance.VenueEntranceController
import app.location7.AbstractNearbyViewModel
import app.location7.FeedbackViewModel
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.domain.util.deeplink.AddFavoriteNto
import app.ridepreview.map.RideRequestSearchItem
import app.navigator.SollafenNavigator as TapsiNavigator
import app.ride.navigation.LocalSollafenNavigator as LocalTapsiNavigator
import taxi.tap30.riderequest.R

@Composable
fun AddFavoriteNavGraph(cto: AddFavoriteNto?) {
    val context = LocalContext.current
    val sollafenNavigator: TapsiNavigator = LocalTapsiNavigator.current
    // This is remembered once and never changed. The search view model's flow and the entrance
    // controller's isOrigin() check both read this same value.
    val currentScreen = remember { ScreenState.Favorite }

    // These view models are shared with the hosting activity.
    val mapStateManagerViewModel: MapStateManagerViewModel = koinViewModel(
        scope = currentKoinScope(),
        viewModelStoreOwner = LocalContext.current.getActivity() as ComponentActivity,
    )

    // The `as` cast throws if the activity is not a ComponentActivity, so this graph can only be
    // hosted by one.
    val screenStateHolder: ScreenStateHolder = koinViewModel(
        scope = currentKoinScope(),
        viewModelStoreOwner = LocalContext.current.getActivity() as ComponentActivity,
    )

    val nearbyViewModel: AbstractNearbyViewModel = koinViewModel(
        scope = currentKoinScope(),
        viewModelStoreOwner = LocalContext.current.getActivity() as ComponentActivity,
    )

    val feedbackViewModel: FeedbackViewModel = koinViewModel(
        scope = currentKoinScope(),
        viewModelStoreOwner = LocalContext.current.getActivity() as ComponentActivity,
    )

    // This view model is obtained outside the NavHost, so the select-location destination and the
    // confirm sheet share one instance and one state.
    val addFavoriteViewModel: AddFavoriteViewModel = koinViewModel()
    val addFavoriteState = addFavoriteViewModel.state()

    val selectLocationViewModel: SelectLocationMapPinsViewModel = koinViewModel()
    val locationTroubleNavigationViewModel: LocationTroubleNavigationViewModel = koinViewModel()

    // Koin uses these parameters only when the view model is first created. The MutableStateFlow
    // built on later recompositions is thrown away, so the search view model keeps the first flow
    // holding ScreenState.Favorite.
    val searchViewModel: LocationSearchViewModel = koinViewModel(
        parameters = { parametersOf(MutableStateFlow(currentScreen)) },
    )

    val locationTroubleNavGraph: LocationTroubleNavGraph = koinInject()

    // There are no remember keys, so the controller keeps the first context and view models for
    // the whole time this composable stays in composition.
    val venueEntranceController = remember {
        VenueEntranceController(context, mapStateManagerViewModel, feedbackViewModel) { currentScreen.isOrigin() }
    }

    val mapFlying = mapStateManagerViewModel.mapFlying.collectAsState()
    val mapTouchEvents = mapStateManagerViewModel.mapTouchEvents.observeAsState()

    val navController = rememberNavController()

    // With half-expansion skipped, the sheet is only ever hidden or fully expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // Remembered so that the navigator stays bound to the same sheet state across recompositions.
    val bottomSheetNavigator = remember { BottomSheetNavigator(sheetState) }
    val entrancesState = rememberEntrancesState(venueEntranceController)
    // The side-effect handler below writes this value and the select-location screen reads it. An
    // empty string is the value before any address arrives.
    val addressText = remember { mutableStateOf("") }

    // Keyed on both view models, so the lambda is rebuilt only when one of them changes. This
    // keeps requestLocationMove's remember key stable.
    val moveToLocation: (LatLng, Float?) -> Unit = remember(selectLocationViewModel, mapStateManagerViewModel) {
        { lng: LatLng, zoom: Float? ->
            animateMapToLocation(
                selectLocationViewModel,
                mapStateManagerViewModel,
                lng,
                zoom
            )
        }
    }
    val requestLocationMove: (LatLng) -> Unit = remember(mapStateManagerViewModel, moveToLocation) {
        { location: LatLng ->
            requestLocationMove(mapStateManagerViewModel, moveToLocation, location)
        }
    }
    val enableMyLocationButton: () -> Unit = remember(mapStateManagerViewModel, context) {
        { enableMyLocationButton(mapStateManagerViewModel, context) }
    }
    val isEntranceSheetShown = readEntrancesState(entrancesState) != null
    val onEntranceSheetDismiss = remember(nearbyViewModel, venueEntranceController) {
        { dismissScreen(nearbyViewModel, venueEntranceController) }
    }
    // Back is intercepted only while an entrance sheet is open. Otherwise the press falls through
    // to normal navigation.
    BackHandler(enabled = isEntranceSheetShown, onBack = onEntranceSheetDismiss)

    ChangeStatusBarStyle(android.R.color.transparent)
    HandleViewModelEffects(addFavoriteViewModel, navController)
    val resultStatus = unwrapState(addFavoriteState).resultStatus
    val isEditing = isEditing(cto)
    // Once adding or editing succeeds, the whole flow is popped from the app navigator.
    val onResultSuccess = remember(sollafenNavigator) { { popMainBackStack(sollafenNavigator) } }
    HandleAddingState(resultStatus, isEditing, onResultSuccess)

    // Runs once per composition entry and marks the shared screen holder, which is owned by the
    // activity.
    LaunchOnce {
        screenStateHolder.updateScreen(ActiveScreen.RideRequest)
    }

    WithNavigation(
        controller = navController,
        navigator = bottomSheetNavigator
    ) {
        // snap() gives zero-duration fades, so destinations switch instantly in both directions.
        TapsiAnimatedNavHost(
            navController,
            Route.SelectLocation.route(),
            enterTransition = { fadeIn(snap()) },
            exitTransition = { fadeOut(snap()) },
            popEnterTransition = { fadeIn(snap()) },
            popExitTransition = { fadeOut(snap()) },
        ) {
            buildNavGraph(
                context,
                cto,
                navController,
                addFavoriteViewModel,
                searchViewModel,
                locationTroubleNavigationViewModel,
                venueEntranceController,
                selectLocationViewModel,
                currentScreen,
                mapStateManagerViewModel,
                sollafenNavigator,
                enableMyLocationButton,
                requestLocationMove,
                mapFlying,
                mapTouchEvents,
                addressText,
                entrancesState,
                locationTroubleNavGraph,
            )
        }
        HandleSelectLocationSideEffects(
            locationTroubleNavigationViewModel,
            searchViewModel,
            selectLocationViewModel,
            venueEntranceController,
            currentScreen,
            mapTouchEvents.value == true,
            requestLocationMove,
            moveToLocation,
            { address -> addressText.value = address },
        ) {
            // init receives cto as is, which may be null when no arguments were passed.
            addFavoriteViewModel.init(cto)
        }
    }

    // Effects are collected again on each resume. The null zoom is passed through to
    // forceAnimateMapToLocation unchanged.
    LaunchOnResume {
        addFavoriteViewModel.specificEffect.collect { effect ->
            when (effect) {
                is AddFavoriteViewModel.Effect.AnimateMapToLocation -> {
                    moveToLocation(effect.latLng, null)
                }
            }
        }
    }
}

private fun NavGraphBuilder.buildNavGraph(
    context: Context,
    cto: AddFavoriteNto?,
    navController: NavHostController,
    addFavoriteViewModel: AddFavoriteViewModel,
    searchViewModel: LocationSearchViewModel,
    locationTroubleNavigationViewModel: LocationTroubleNavigationViewModel,
    venueEntranceController: VenueEntranceController,
    selectLocationViewModel: SelectLocationMapPinsViewModel,
    currentScreen: ScreenState,
    mapStateManagerViewModel: MapStateManagerViewModel,
    sollafenNavigator: TapsiNavigator,
    enableMyLocationButton: () -> Unit,
    requestLocationMove: (LatLng) -> Unit,
    mapFlying: State<Boolean>,
    mapTouchEvents: State<Boolean?>,
    addressText: MutableState<String>,
    entrancesState: State<VenueUiModel?>,
    locationTroubleNavGraph: LocationTroubleNavGraph,
) {
    composable(route = Route.SelectLocation.route()) {
        SelectLocationScreenContent(
            context = context,
            cto = cto,
            addFavoriteViewModel = addFavoriteViewModel,
            searchViewModel = searchViewModel,
            locationTroubleNavigationViewModel = locationTroubleNavigationViewModel,
            venueEntranceController = venueEntranceController,
            selectLocationViewModel = selectLocationViewModel,
            currentScreen = currentScreen,
            mapStateManagerViewModel = mapStateManagerViewModel,
            sollafenNavigator = sollafenNavigator,
            enableMyLocationButton = enableMyLocationButton,
            requestLocationMove = requestLocationMove,
            addressText = addressText,
            mapFlying = mapFlying,
            mapTouchEvents = mapTouchEvents,
            entrancesState = entrancesState,
        )
    }
    // The location-trouble destinations are added to this same graph, so they are reachable
    // through navController.
    locationTroubleNavGraph.navGraph(
        this,
        navController,
        locationTroubleNavigationViewModel::turnOnGpsRequested,
    )
    val modifier = Modifier.imePadding()
    // When adding, the type, title and id are all null.
    addFavoriteConfirmInfoBottomSheet(
        Route.ConfirmInfo.route(),
        titleFor(context, cto),
        addFavoriteViewModel,
        cto?.editableData?.favoriteType,
        cto?.editableData?.title,
        cto?.editableData?.id,
        { navController.popBackStack() },
        {
            // Runs when the confirm sheet is viewed, so the logged flag matches the title chosen
            // by titleFor.
            val isEditing = isEditing(cto)
            logConfirmBottomSheetView(isEditing)
        },
        modifier,
    )
}

@Composable
private fun SelectLocationScreenContent(
    context: Context,
    cto: AddFavoriteNto?,
    addFavoriteViewModel: AddFavoriteViewModel,
    searchViewModel: LocationSearchViewModel,
    currentScreen: ScreenState,
    mapStateManagerViewModel: MapStateManagerViewModel,
    sollafenNavigator: TapsiNavigator,
    enableMyLocationButton: () -> Unit,
    requestLocationMove: (LatLng) -> Unit,
    addressText: State<String>,
    mapFlying: State<Boolean>,
    mapTouchEvents: State<Boolean?>,
    locationTroubleNavigationViewModel: LocationTroubleNavigationViewModel,
    venueEntranceController: VenueEntranceController,
    selectLocationViewModel: SelectLocationMapPinsViewModel,
    entrancesState: State<VenueUiModel?>,
) {
    val title = titleFor(context, cto)
    val isMapFlying = mapFlying.value
    val isMapTouching = mapTouchEvents.value == true
    val isEditing = isEditing(cto)
    val address = addressText.value
    val entrances = readEntrancesState(entrancesState)
    val onSearchItemClick = remember(searchViewModel) {
        { item: RideRequestSearchItem -> searchViewModel.onSearchItemClick(item) }
    }
    val onLocationStatusRageClick = remember(locationTroubleNavigationViewModel) {
        { locationTroubleNavigationViewModel.locationStatusRageClicked() }
    }
    val onEntranceSelect = remember(venueEntranceController) {
        { entranceId: Int -> venueEntranceController.selectEntrance(entranceId) }
    }
    val onConfirmLocation = remember(context, cto, addFavoriteViewModel, mapStateManagerViewModel) {
        { confirmLocationAction(context, cto, addFavoriteViewModel, mapStateManagerViewModel) }
    }
    // Both back callbacks pop the app-level navigator, so either one leaves the whole add-favorite
    // flow.
    val onPopBackStack = remember(sollafenNavigator) { { popMainBackStack(sollafenNavigator) } }
    val onPopMainBackStack = remember(sollafenNavigator) { { popMainBackStack(sollafenNavigator) } }
    val onSpecialLocationConfirm = remember(context, cto, addFavoriteViewModel, mapStateManagerViewModel) {
        { confirmLocationActionAlt(context, cto, addFavoriteViewModel, mapStateManagerViewModel) }
    }

    AddFavoriteSelectLocationScreen(
        selectLocationViewModel,
        searchViewModel,
        currentScreen,
        title,
        isMapTouching,
        isEditing,
        isMapFlying,
        address,
        entrances,
        onConfirmLocation,
        onPopBackStack,
        onPopMainBackStack,
        onSpecialLocationConfirm,
        onSearchItemClick,
        onLocationStatusRageClick,
        enableMyLocationButton,
        requestLocationMove,
        onEntranceSelect,
    )
}

/**
 * Editing depends on editableData, not on cto itself. A null cto, or a cto without editableData,
 * means a new favorite is being added.
 */
private fun isEditing(cto: AddFavoriteNto?): Boolean = cto?.editableData != null

/**
 * The title is chosen by the same editableData check as isEditing.
 */
private fun titleFor(context: Context, cto: AddFavoriteNto?): String = if (isEditing(cto)) {
    context.getString(R.string.edit_favorite)
} else {
    context.getString(R.string.add_favorite)
}

/**
 * Wired to the special-location confirm callback. It performs the same confirmation as
 * confirmLocationAction.
 */
private fun confirmLocationActionAlt(
    context: Context,
    cto: AddFavoriteNto?,
    addFavoriteViewModel: AddFavoriteViewModel,
    mapStateManagerViewModel: MapStateManagerViewModel,
) {
    confirmLocation(
        context = context,
        cto = cto,
        addFavoriteViewModel = addFavoriteViewModel,
        mapStateManagerViewModel = mapStateManagerViewModel,
    )
}

private fun confirmLocationAction(
    context: Context,
    cto: AddFavoriteNto?,
    addFavoriteViewModel: AddFavoriteViewModel,
    mapStateManagerViewModel: MapStateManagerViewModel,
) {
    confirmLocation(
        context = context,
        cto = cto,
        addFavoriteViewModel = addFavoriteViewModel,
        mapStateManagerViewModel = mapStateManagerViewModel,
    )
}

private fun confirmLocation(
    context: Context,
    cto: AddFavoriteNto?,
    addFavoriteViewModel: AddFavoriteViewModel,
    mapStateManagerViewModel: MapStateManagerViewModel,
) {
    // The location is read from the map state at click time. Both the preset and the editable
    // arguments are null when cto is null.
    addFavoriteViewModel.confirmLocationClicked(
        mapStateManagerViewModel.currentLocation(),
        cto?.let { cto.providePresetFavoriteTypeWithTitle(context) },
        cto?.let {
            cto.provideEditableFavoriteIdWithTitle(
                context,
            )
        },
    )
}

private fun dismissScreen(
    nearbyViewModel: AbstractNearbyViewModel,
    venueEntranceController: VenueEntranceController,
) {
    // Back is first forwarded to the nearby view model, then the entrance sheet is hidden.
    nearbyViewModel.onBackPressed()
    venueEntranceController.hideEntrance()
}

private fun enableMyLocationButton(
    mapStateManagerViewModel: MapStateManagerViewModel,
    context: Context,
) {
    mapStateManagerViewModel.applyOnMap {
        setMyLocationButtonEnabled(context, true)
    }
}

/**
 * Returns null when no venue entrances are showing, which is what isEntranceSheetShown checks.
 */
private fun readEntrancesState(entrancesState: State<VenueUiModel?>): VenueUiModel? = entrancesState.value

// Moves the map only when the target is not already the current location.
private fun requestLocationMove(
    mapStateManagerViewModel: MapStateManagerViewModel,
    moveToLocation: (LatLng, Float?) -> Unit,
    location: LatLng,
) {
    val myLocation = mapStateManagerViewModel.currentLocation()
    val distance = myLocation.distanceTo(location)
    // Written as a negation so that any distance that is not below 0.1, including NaN, still moves
    // the map. For example, 0.05 skips the move, while 0.1 or 2.0 moves it.
    if (!(distance != null && distance < 0.1)) {
        moveToLocation(location, null)
    }
}

private fun animateMapToLocation(
    selectLocationViewModel: SelectLocationMapPinsViewModel,
    mapStateManagerViewModel: MapStateManagerViewModel,
    lng: LatLng,
    zoom: Float?,
) {
    forceAnimateMapToLocation(
        selectLocationViewModel,
        mapStateManagerViewModel,
        lng,
        zoom,
    )
}

/**
 * This pops the app-level navigator, not the inner navController, so it leaves this whole graph
 * rather than one destination.
 */
private fun popMainBackStack(sollafenNavigator: TapsiNavigator) {
    sollafenNavigator.navigateToScreen(SollafenScreen.General.PopBackStack)
}

private fun unwrapState(state: State<AddFavoriteViewModel.State>): AddFavoriteViewModel.State {
    return state.value
}
