/*
 * Builds a map-based location picker that works for either the origin or the destination, and
 * hands the chosen coordinates plus both address strings to onConfirm. View models come from Koin:
 * some are tied to the activity and the rest come from the surrounding store owner. A
 * bottom-sheet-backed nav host shows the select-location screen and the location-trouble routes.
 * HandleSelectLocationSideEffects pushes address text back through a callback into local state,
 * which the screen then shows as shortAddress. On first launch the block sets the ride screen
 * state and then moves the map to the initial location.
 */
package selectlocation

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.snap
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.designsystem.extension.getActivity
import app.map5.MapStateManagerViewModel
import app.map5.RideScreen
import app.map5.ScreenStateHolder
import app.entrance.VenueEntranceController
import app.location7.AbstractNearbyViewModel
import app.location7.FeedbackViewModel
import app.ride.request.ScreenState
import app.mappins.SelectLocationMapPinsViewModel
import app.riderequest.map.rememberEntrancesState
import app.locationtrouble.navigation.LocationTroubleNavGraph
import app.locationtrouble.ui.LocationTroubleNavigationViewModel
import app.ride7.GetInitialLocationUseCase
import app.selectlocation.VenueUiModel
import app.map3.forceAnimateMapToLocation
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.zalrerex.cartographer.LatLng
import walking.ui.WalkingViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import riderequest.viewmodel.RideRequestSearchViewModel
import app.riderequest.RideRequestSelectLocationScreen
import riderequest.sideeffects.HandleSelectLocationSideEffects
import compose.extension.LaunchOnce
import compose.extension.SollafenAnimatedNavHost
import navigation.WithNavigation
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

@Composable
fun SelectLocationNavGraph(
    isOrigin: Boolean,
    onConfirm: (lat: Double, lng: Double, originAddress: String, destinationAddress: String) -> Unit,
    onBack: () -> Unit
) {

    // The context is captured once here and used by VenueEntranceController and enableMyLocation,
    // and it is also a remember key for enableMyLocation.
    val context = LocalContext.current
    // The remember has no keys, so the type is fixed at first composition and a later change to
    // isOrigin is ignored; isOrigin = true gives ScreenState.Origin for the life of this
    // composable.
    val initialType = remember {
        if (isOrigin) {
            ScreenState.Origin
        } else {
            ScreenState.Destination
        }
    }

    // These view models are scoped to the hosting activity
    val mapStateManagerViewModel: MapStateManagerViewModel =
        koinViewModel(viewModelStoreOwner = LocalContext.current.getActivity() as ComponentActivity)
    val screenStateHolder: ScreenStateHolder =
        koinViewModel(viewModelStoreOwner = LocalContext.current.getActivity() as ComponentActivity)
    val abstractNearbyViewModel: AbstractNearbyViewModel =
        koinViewModel(viewModelStoreOwner = LocalContext.current.getActivity() as ComponentActivity)
    val feedbackViewModel: FeedbackViewModel =
        koinViewModel(viewModelStoreOwner = LocalContext.current.getActivity() as ComponentActivity)
    // These four view models pass no owner, so they use the surrounding LocalViewModelStoreOwner
    // rather than the activity.
    val selectLocationMapPinsViewModel: SelectLocationMapPinsViewModel = koinViewModel()
    // The flow is seeded with initialType and given to Koin as a parameter, so the search view
    // model starts with the same origin or destination type as the screen.
    val searchViewModel: RideRequestSearchViewModel = koinViewModel { parametersOf(MutableStateFlow(initialType)) }
    val walkingViewModel: WalkingViewModel = koinViewModel()
    val locationTroubleNavigationViewModel: LocationTroubleNavigationViewModel = koinViewModel()

    val locationTroubleNavGraph = koinInject<LocationTroubleNavGraph>()
    val getInitialLocation = koinInject<GetInitialLocationUseCase>()

    // The remember has no keys, so the controller is built once; its lambda reads initialType,
    // which cannot change after the first composition either.
    val venueEntranceController = remember {
        VenueEntranceController(context, mapStateManagerViewModel, feedbackViewModel) {
            initialType.isOrigin()
        }
    }

    val isMapFlying by mapStateManagerViewModel.mapFlying.collectAsState()
    // LiveData may not have emitted yet, so this is nullable; it reaches the side effects as
    // mapTouched == true, which turns null into false.
    val mapTouched by mapStateManagerViewModel.mapTouchEvents.observeAsState()
    // A non-null value means an entrance is shown; this turns on the BackHandler below and makes
    // canHandleBack false.
    val rideRequest: VenueUiModel? by rememberEntrancesState(venueEntranceController)

    // Both addresses start empty, and the side-effects callback updates only the one that matches
    // initialType. A destination picker therefore confirms with originAddress still "".
    var originAddress by remember { mutableStateOf("") }
    var destinationAddress by remember { mutableStateOf("") }
    val navController = rememberNavController()
    // With skipHalfExpanded, the sheet moves only between Hidden and Expanded.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val bottomSheetNavigator = remember { BottomSheetNavigator(sheetState) }

    // The lambda is keyed on both view models, so it is rebuilt only if either instance changes; a
    // null zoom is passed through unchanged.
    val animateMapToLocation = remember(selectLocationMapPinsViewModel, mapStateManagerViewModel) {
        { location: LatLng, zoom: Float? ->
            forceAnimateMapToLocation(
                selectLocationMapPinsViewModel,
                mapStateManagerViewModel,
                location,
                zoom
            )
        }
    }
    // This is not remembered, so each recomposition makes a new lambda; it always moves the map
    // with a null zoom.
    val mapMoveListener: (LatLng) -> Unit = { animateMapToLocation(it, null) }
    // Passed as onLocationPermissionGranted, so the my-location button is turned on through the
    // map only after permission is granted.
    val enableMyLocation = remember(mapStateManagerViewModel, context) {
        {
            mapStateManagerViewModel.applyOnMap {
                setMyLocationButtonEnabled(context, true)
            }
        }
    }

    LaunchOnce {
        // This runs before the initial map move, so the screen state is already RideRequest when
        // the camera starts moving.
        screenStateHolder.updateScreen(RideScreen.RideRequest)
        // The map opens on the passenger's location, as the Ride tile's picker does: the camera's
        // idle there gives the address and the search their point.
        animateMapToLocation(getInitialLocation.execute(), null)
    }

    // Handle back press
    BackHandler(rideRequest != null) {
        // The nearby view model is told about the back press first, and then the shown entrance is
        // hidden.
        abstractNearbyViewModel.onBackPressed()
        venueEntranceController.hideEntrance()
    }

    WithNavigation(
        controller = navController,
        navigator = bottomSheetNavigator
    ) {
        // The snap() specs make every fade jump at once, so switching between routes has no
        // visible animation.
        SollafenAnimatedNavHost(
            navController = navController,
            startDestination = "select_location",
            enterTransition = { fadeIn(animationSpec = snap()) },
            exitTransition = { fadeOut(animationSpec = snap()) },
            popEnterTransition = { fadeIn(animationSpec = snap()) },
            popExitTransition = { fadeOut(animationSpec = snap()) },
        ) {
            // This route must match startDestination above, or the host has no start screen.
            composable("select_location") {
                // The confirm and pin callbacks fall back to the map's current location when no
                // explicit point is given. Both back callbacks just leave via onBack.
                RideRequestSelectLocationScreen(
                    selectLocationMapPinsViewModel = selectLocationMapPinsViewModel,
                    searchViewModel = searchViewModel,
                    screenState = initialType,
                    walkingViewModel = walkingViewModel,
                    shouldShowConfirmButton = !isMapFlying,
                    shouldShowCancelButton = false,
                    shortAddress = if (initialType.isOrigin()) originAddress else destinationAddress,
                    entranceInfo = rideRequest,
                    onCreate = {},
                    onConfirmClick = {
                        val location = it ?: mapStateManagerViewModel.currentLocation()
                        onConfirm(location.latitude, location.longitude, originAddress, destinationAddress)
                    },
                    onBackPressed = onBack,
                    onBackIconClicked = onBack,
                    onSelectorPinClick = {
                        val location = it ?: mapStateManagerViewModel.currentLocation()
                        onConfirm(location.latitude, location.longitude, originAddress, destinationAddress)
                    },
                    onSearchItemClick = searchViewModel::onSearchItemClick,
                    onLocationStatusRageClick = locationTroubleNavigationViewModel::locationStatusRageClicked,
                    onLocationPermissionGranted = enableMyLocation,
                    animateMapToLocationWithShake = { latLng, _ ->
                        mapMoveListener.invoke(latLng)
                    },
                    onEntranceSelected = venueEntranceController::selectEntrance,
                    // The venue back handler above closes a shown entrance first.
                    canHandleBack = { rideRequest == null },
                    type = null,
                )
            }
            // The location-trouble routes are added to the same graph builder, so they sit on the
            // same navController as select_location.
            locationTroubleNavGraph.navGraph(
                navigation = this,
                navController = navController,
                turnOnGps = locationTroubleNavigationViewModel::turnOnGpsRequested
            )
        }
        // This sits inside WithNavigation after the host, and it receives the same controller and
        // view model instances the screen uses. The final callback writes the address for the
        // fixed type: in an origin picker, a new address always goes to originAddress.
        HandleSelectLocationSideEffects(
            locationTroubleNavigationViewModel,
            searchViewModel,
            selectLocationMapPinsViewModel,
            venueEntranceController,
            initialType,
            mapTouched == true,
            mapMoveListener,
            animateMapToLocation,
            { newAddress -> if (initialType.isOrigin()) originAddress = newAddress else destinationAddress = newAddress },
        )
    }
}
