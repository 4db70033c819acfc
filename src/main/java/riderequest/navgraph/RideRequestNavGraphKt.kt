/*
 * Hosts the ride-request location flow as a Compose navigation graph. It gathers shared map and
 * screen view models from the hosting activity and feature view models from Koin. From the
 * incoming RideRequestNto it picks the first route, origin or destination. It then registers the
 * origin, destination and select-on-map screens plus the ride-for-others, location-trouble and
 * walking sub-graphs. Most of these objects, the selection callbacks and addressText are handed to
 * every route, so changes made on one screen are seen by the others. Effect handlers placed around
 * the nav host tie map movement, pin taps, logging and first-time setup back to
 * RideRequestSelectLocationViewModel.
 */
package riderequest.navgraph

import app.designsystem.extension.LocalActivity
import app.designsystem.extension.getActivity
import home.analytics.HomeScreenLogger
import home.analytics.homeRfoAddedNewPassengerEvent
import home.analytics.homeRfoSelectRiderEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.snap
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.zalrerex.cartographer.LatLng
import app.compose.utils.HandleViewModelEffects
import app.entrance.VenueEntranceController
import app.locationtrouble.navigation.LocationTroubleNavGraph as NavGraphProvider
import walking.ui.WalkingViewModel
import walking.ui.walkingNavGraph
import app.navigation9.LocalHomeNavigation
import app.locationtrouble.ui.LocationTroubleNavigationViewModel as SelectLorneRexViewModel
import riderequest.viewmodel.RideRequestSearchViewModel as LocationSelectionViewModel
import riderequest.viewmodel.BnplBlockerViewModel as SelectLocationMessageViewModel
import app.ride.request.PickerLogger as LocationType
import app.map3.animateMapToLocationWithShake
import app.map3.forceAnimateMapToLocation
import app.mappins.LocationPinViewModel as RideRequestPinsViewModel
import app.mappins.SelectLocationMapPinsViewModel
import app.map5.MapStateManagerViewModel as MapStateManager
import app.ride.request.ScreenState
import app.map5.ScreenStateHolder
import navigation.WithNavigation
import actionlogger.UiInteractionLogger as RideRequestNavigator
import app.location7.AbstractNearbyViewModel
import app.location7.FeedbackViewModel as NearbyVenuesViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.currentKoinScope
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import selectorpin.RideRequestPin
import app.selectlocation.SelectLocationTestTags
import app.rfo.RideForOthersViewModel
import app.rfo.rfoNavGraph
import ridepreview.rideforothers.RideForOthersNavigationHandler
import routes.RouteNames
import app.riderequest.RideRequestSelectLocationViewModel
import app.riderequest.map.CarMarkerContainer
import app.riderequest.map.HandleSelectLocationViewModelEffects
import app.riderequest.map.locateMarker
import app.riderequest.map.rememberEntrancesState
import riderequest.sideeffects.HandleInitialLocation
import riderequest.sideeffects.HandleSelectLocationSideEffects
import riderequest.sideeffects.HandleSelectedDestinationDeepLink
import app.ride.navigation.LocalSollafenNavigator
import taxi.tap30.passenger.domain.entity.toCoordinates
import taxi.tap30.passenger.domain.util.deeplink.RideRequestNto
import app.ui.theme.PassengerOldThemeWithNewToast
import compose.extension.LaunchOnce
import compose.extension.SollafenAnimatedNavHost as TapsiAnimatedNavHost
import compose.extension.state

/**
 * Builds the whole ride-request flow from an optional deep-link object; with a null rideRequestNto
 * the flow starts at the origin route and the view model is initialised from null.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialNavigationApi::class)
@Composable
fun RideRequestNavGraph(rideRequestNto: RideRequestNto?) {
    val context = LocalContext.current
    val activity = LocalActivity.current

    val navigation = LocalHomeNavigation.current
    // These four come from activityViewModel, so the activity's ViewModelStore owns them and they
    // are shared with anything else resolving them there, outliving this graph's own view models.
    val mapStateManager: MapStateManager = activityViewModel()
    val screenStateHolder: ScreenStateHolder = activityViewModel()
    val nearbyViewModel: AbstractNearbyViewModel = activityViewModel()
    val nearbyVenuesViewModel: NearbyVenuesViewModel = activityViewModel()
    val selectLocationMessageViewModel = koinViewModel<SelectLocationMessageViewModel>()
    val messageState = selectLocationMessageViewModel.state()
    val homeScreenLogger = koinInject<HomeScreenLogger>()
    val selectLocationViewModel = koinViewModel<RideRequestSelectLocationViewModel>()
    // Read through property delegates, so each emission recomposes this function and passes fresh
    // values down to the routes.
    val selectLocationState by selectLocationViewModel.state()
    val screenState by selectLocationViewModel.screenState.collectAsState()
    val rideRequestNavigator = koinInject<RideRequestNavigator>()
    // Remembered with no keys, so one controller lives for the whole composition; the lambda reads
    // the delegated screenState through its State on every call, so isOrigin reflects the current
    // screen rather than the value at creation.
    val venueEntranceController = remember {
        VenueEntranceController(context, mapStateManager, nearbyVenuesViewModel) { screenState.isOrigin() }
    }
    // Saveable so the flag survives configuration changes and state restoration, which keeps the
    // view model init below from being repeated with the deep-link data after a restore.
    var restored by rememberSaveable { mutableStateOf(false) }
    val isMapFlying by mapStateManager.mapFlying.collectAsState()
    // Comes from LiveData through observeAsState, so it is null until the first touch event
    // arrives.
    val mapTouched by mapStateManager.mapTouchEvents.observeAsState()
    val rideForOthersViewModel = koinViewModel<RideForOthersViewModel>()
    val rideForOthersState by rideForOthersViewModel.state()
    // The StateFlow itself is passed as a Koin parameter rather than its current value, so this
    // view model can follow later switches between origin and destination.
    val locationSelectionViewModel = koinViewModel<LocationSelectionViewModel>(
        parameters = { parametersOf(selectLocationViewModel.screenState) },
    )
    val walkingViewModel = koinViewModel<WalkingViewModel>()
    val selectLocationMapPinsViewModel = koinViewModel<SelectLocationMapPinsViewModel>()
    val rideRequestPinsViewModel = koinViewModel<RideRequestPinsViewModel>()
    val selectLorneRexViewModel = koinViewModel<SelectLorneRexViewModel>()
    val sollafenNavigator = LocalSollafenNavigator.current
    val navGraphProvider = koinInject<NavGraphProvider>()
    val navHostController = rememberNavController()
    // Starts hidden, and skipHalfExpanded means the sheet moves only between hidden and expanded;
    // the navigator below is remembered once and bound to this single sheet state.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )
    val bottomSheetNavigator = remember { BottomSheetNavigator(sheetState) }
    val entrance by rememberEntrancesState(venueEntranceController)
    // Plain remember, not saveable, so the text is lost on recreation; it is filled by the address
    // callback passed to HandleSelectLocationSideEffects and read by both selection screens.
    var addressText by remember { mutableStateOf("") }
    val venueState by nearbyViewModel.state()
    // Recomputed only when rideRequestNto changes. For example, a deep link whose selectedOrigin
    // is set opens the destination route first, while a null object or a null selectedOrigin opens
    // the origin route.
    val startDestination = remember(rideRequestNto) {
        if (rideRequestNto?.selectedOrigin == null) RouteNames.OriginRoute.route() else RouteNames.DestinationRoute.route()
    }

    // A null latLng falls back to mapStateManager.currentLocation(), so the caller can confirm
    // whatever the map shows at that moment; editableDestination from the deep link is forwarded
    // unchanged.
    val onDestinationSelected: (LatLng?) -> Unit = { latLng ->
        selectLocationViewModel.destinationSelected(
            rideRequestNto?.editableDestination,
            latLng ?: mapStateManager.currentLocation(),
        )
    }
    val onOriginSelected: (LatLng?) -> Unit = { latLng ->
        selectLocationViewModel.originSelected(latLng ?: mapStateManager.currentLocation())
    }
    // A null zoom is passed straight through to forceAnimateMapToLocation.
    val onAnimateToLocation: (LatLng, Float?) -> Unit = { latLng, zoom ->
        forceAnimateMapToLocation(selectLocationMapPinsViewModel, mapStateManager, latLng, zoom)
    }
    val onAnimateToLocationWithShake: (LatLng, Boolean) -> Unit = { latLng, shake ->
        animateMapToLocationWithShake(selectLocationMapPinsViewModel, mapStateManager, latLng, shake, context)
    }
    val enableMyLocationButton: () -> Unit = {
        mapStateManager.applyOnMap { setMyLocationButtonEnabled(context, true) }
    }

    // Enabled only while an entrance is shown; the press then hides the entrance and notifies the
    // nearby view model instead of going back in navigation.
    BackHandler(enabled = entrance != null) {
        venueEntranceController.hideEntrance()
        nearbyViewModel.onBackPressed()
    }
    // The restored check keeps init to a single run per saved state, even if this block executes
    // again; the screen-holder update is outside the check and happens on every run.
    LaunchOnce {
        if (!restored) {
            selectLocationViewModel.init(rideRequestNto)
            restored = true
        }
        screenStateHolder.updateScreen(app.map5.RideScreen.RideRequest)
    }
    HandleSelectedDestinationDeepLink()
    HandleViewModelEffects(selectLocationViewModel, navHostController)
    // Forces left-to-right layout for the pin overlay, whatever the device locale, so markers
    // positioned with TopStart alignment keep the same offsets.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Ltr,
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            val pins by rideRequestPinsViewModel.state()
            // Each pin is drawn at its own coordinate through locateMarker on top of the full-size
            // box.
            pins.forEach { pin ->
                RideRequestPin(pin, SelectLocationTestTags, Modifier.locateMarker(pin.latLng))
            }
        }
    }
    // Runs again each time the venue changes. screenState, location and zoom are read at that
    // moment, not captured when the venue was chosen.
    LaunchedEffect(venueState.venue) {
        val venue = venueState.venue
        homeScreenLogger.onVenueChanged(
            screenState,
            venue,
            mapStateManager.currentLocation(),
            mapStateManager.currentPosition().zoom,
        )
    }
    // Both routes and bottom-sheet destinations go through navHostController, and the transitions
    // given to the host are the instant ones defined at the bottom.
    WithNavigation(controller = navHostController, navigator = bottomSheetNavigator) {
        TapsiAnimatedNavHost(
            navController = navHostController,
            startDestination = startDestination,
            enterTransition = enterTransition,
            exitTransition = exitTransition,
            popEnterTransition = popEnterTransition,
            popExitTransition = popExitTransition,
        ) {
            // The origin screen is the only route given the home navigation controller; both
            // selection screens share the same view model instances, so data entered on one stays
            // visible on the other.
            composable(route = RouteNames.OriginRoute.route()) {
                OriginSelectionScreen(
                    selectLocationViewModel = selectLocationViewModel,
                    locationSelectionViewModel = locationSelectionViewModel,
                    selectLorneRexViewModel = selectLorneRexViewModel,
                    venueEntranceController = venueEntranceController,
                    selectLocationMapPinsViewModel = selectLocationMapPinsViewModel,
                    walkingViewModel = walkingViewModel,
                    onOriginSelected = onOriginSelected,
                    activity = activity,
                    enableMyLocationButton = enableMyLocationButton,
                    animateMapToLocationWithShake = onAnimateToLocationWithShake,
                    rideRequestNto = rideRequestNto,
                    navController = navHostController,
                    homeNavController = navigation,
                    rideRequestNavigator = rideRequestNavigator,
                    rideForOthersViewModel = rideForOthersViewModel,
                    selectLocationState = selectLocationState,
                    isMapFlying = isMapFlying,
                    mapTouched = mapTouched,
                    addressText = addressText,
                    rideForOthersState = rideForOthersState,
                    entrance = entrance,
                    venueState = venueState,
                )
            }
            composable(route = RouteNames.DestinationRoute.route()) {
                DestinationSelectionScreen(
                    selectLocationViewModel = selectLocationViewModel,
                    locationSelectionViewModel = locationSelectionViewModel,
                    selectLorneRexViewModel = selectLorneRexViewModel,
                    venueEntranceController = venueEntranceController,
                    selectLocationMapPinsViewModel = selectLocationMapPinsViewModel,
                    walkingViewModel = walkingViewModel,
                    onDestinationSelected = onDestinationSelected,
                    activity = activity,
                    enableMyLocationButton = enableMyLocationButton,
                    animateMapToLocationWithShake = onAnimateToLocationWithShake,
                    rideRequestNto = rideRequestNto,
                    navController = navHostController,
                    rideRequestNavigator = rideRequestNavigator,
                    rideForOthersViewModel = rideForOthersViewModel,
                    isMapFlying = isMapFlying,
                    mapTouched = mapTouched,
                    addressText = addressText,
                    rideForOthersState = rideForOthersState,
                    entrance = entrance,
                    selectLocationState = selectLocationState,
                    venueState = venueState,
                )
            }
            // The select-on-map route only gets the map manager, the controller, the shake
            // animation and the selection view model.
            composable(route = RouteNames.SelectOnMapRoute.route()) {
                SelectOnMapScreen(
                    mapStateManager = mapStateManager,
                    navController = navHostController,
                    animateMapToLocationWithShake = onAnimateToLocationWithShake,
                    selectLocationViewModel = selectLocationViewModel,
                )
            }
            // The first callback resets the selection and returns to the origin route; inclusive =
            // false keeps the origin entry itself on the stack. The second callback does nothing.
            rfoNavGraph(
                navHostController,
                rideForOthersViewModel,
                rideRequestNavigator,
                {
                    selectLocationViewModel.clearData()
                    navHostController.popBackStack(RouteNames.OriginRoute.route(), inclusive = false)
                },
                { },
                homeRfoSelectRiderEvent,
                homeRfoAddedNewPassengerEvent,
            )
            // The location-trouble graph is attached to this same builder and controller, and its
            // callback forwards a GPS turn-on request to selectLorneRexViewModel.
            navGraphProvider.navGraph(this, navHostController) {
                selectLorneRexViewModel.turnOnGpsRequested()
            }
            walkingNavGraph(walkingViewModel)
        }
        // mapTouched == true turns the nullable LiveData value into a Boolean, so the absence of
        // any touch event counts as not touched.
        HandleSelectLocationSideEffects(
            selectLorneRexViewModel,
            locationSelectionViewModel,
            selectLocationMapPinsViewModel,
            venueEntranceController,
            screenState,
            mapTouched == true,
            { location ->
                onAnimateToLocationWithShake(location, false)
                // Pin taps first move the map without shake, then log the tap with the route shown
                // at that moment.
                logMapPinClicked(
                    navHostController,
                    homeScreenLogger,
                    mapStateManager,
                    location,
                    selectLocationMapPinsViewModel,
                )
            },
            onAnimateToLocation,
            { newAddress -> addressText = newAddress },
            selectLocationState.selectedLocations,
        )
        PassengerOldThemeWithNewToast {
            // BnplBlockerComposable returns a composable lambda, which the trailing parentheses
            // invoke immediately inside the theme.
            BnplBlockerComposable(
                state = messageState,
                context = context,
                viewModel = selectLocationMessageViewModel,
                navigator = sollafenNavigator,
            )()
        }
    }
    // Handled outside WithNavigation and next to HandleViewModelEffects above, so this view model
    // has two effect handlers, one given the nav controller and this one given the deep link and
    // animation callback.
    HandleSelectLocationViewModelEffects(selectLocationViewModel, rideRequestNto, onAnimateToLocation)
    CarMarkerContainer(screenState = screenState)
    RideForOthersNavigationHandler(
        navController = navHostController,
        rideForOthersViewModel = rideForOthersViewModel,
    )

    // The initial move uses the state's zoom for placement, but the animation callback passes null
    // zoom. movedToInitialLocation receives true only when there is no deep-link object.
    HandleInitialLocation(
        mapStateManager = mapStateManager,
        initialCenterLocation = selectLocationState.initialLocation,
        initialZoom = selectLocationState.mapZoom,
        animateMapToLocation = { latLng -> onAnimateToLocation(latLng, null) },
        onMovedToInitialLocation = { selectLocationViewModel.movedToInitialLocation(rideRequestNto == null) },
    )
}

/** Reports a tap on a map pin together with the route that is currently shown. */
private fun logMapPinClicked(
    navController: NavHostController,
    homeScreenLogger: HomeScreenLogger,
    mapStateManager: MapStateManager,
    latLng: LatLng,
    selectLocationMapPinsViewModel: SelectLocationMapPinsViewModel,
) {
    // Only the origin and destination routes map to a location type; a tap while any other route
    // is current, or with no current destination, is logged with null.
    val locationType = when (navController.currentDestination?.route) {
        RouteNames.OriginRoute.route() -> LocationType.Origin
        RouteNames.DestinationRoute.route() -> LocationType.Destination
        else -> null
    }
    val zoom = mapStateManager.currentPosition().zoom
    val coordinates = latLng.toCoordinates()
    // Suggestions are taken from the pins view model's state at the moment of the tap.
    val suggestions = selectLocationMapPinsViewModel.currentState.suggestions
    homeScreenLogger.onMapPinClicked(locationType, coordinates, zoom, suggestions)
}

/** Resolves a view model scoped to the activity that hosts the current context. */
@Composable
private inline fun <reified T : ViewModel> activityViewModel(scope: Scope = currentKoinScope()): T {
    // The host must resolve to a ComponentActivity, otherwise the cast throws; using it as the
    // store owner ties the view model to the activity rather than to a navigation entry.
    val activity = LocalContext.current.getActivity() as ComponentActivity
    return koinViewModel(viewModelStoreOwner = activity, scope = scope)
}

/**
 * snap() makes every enter and exit instant, and all four transitions are the same, so forward
 * navigation and pops both switch routes with no visible fade.
 */
@OptIn(ExperimentalAnimationApi::class)
private val enterTransition: AnimatedContentTransitionScope<*>.() -> EnterTransition = {
    fadeIn(animationSpec = snap())
}

@OptIn(ExperimentalAnimationApi::class)
private val exitTransition: AnimatedContentTransitionScope<*>.() -> ExitTransition = {
    fadeOut(animationSpec = snap())
}

@OptIn(ExperimentalAnimationApi::class)
private val popEnterTransition: AnimatedContentTransitionScope<*>.() -> EnterTransition = {
    fadeIn(animationSpec = snap())
}

@OptIn(ExperimentalAnimationApi::class)
private val popExitTransition: AnimatedContentTransitionScope<*>.() -> ExitTransition = {
    fadeOut(animationSpec = snap())
}
