/*
 * Builds the origin and destination pickers of the ride-request graph, plus a screen that selects
 * the point under the map. The two public pickers differ only in the ScreenState they pass. Both
 * forward their arguments positionally to one private LocationSelectionScreen, which turns the
 * state values and view-model callbacks into the arguments of RideRequestSelectLocationScreen. A
 * chosen location goes out through onLocationSelected. Back handling, venue entrances, search
 * items and ride-for-others actions go straight to their view models. SelectOnMapScreen reads
 * origin-or-destination mode from the select-location view model's screenState, not from a
 * parameter, and pops back after storing the point.
 */
package riderequest.navgraph

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import actionlogger.UiInteractionLogger
import app.entrance.VenueEntranceController
import app.mappins.SelectLocationMapPinsViewModel
import app.location7.AbstractNearbyViewModel
import app.map5.MapStateManagerViewModel
import app.selectlocation.VenueUiModel
import app.locationtrouble.ui.LocationTroubleNavigationViewModel
import app.ride.request.PickerLogger
import app.ride.request.ScreenState
import app.rfo.RideForOthersViewModel
import app.riderequest.RideRequestSelectLocationScreen
import app.riderequest.RideRequestSelectLocationViewModel
import com.zalrerex.cartographer.LatLng
import walking.ui.WalkingViewModel
import riderequest.viewmodel.RideRequestSearchViewModel
import taxi.tap30.passenger.R
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.UiInteractionEventType
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.UiInteractionLogData
import taxi.tap30.passenger.domain.util.deeplink.RideRequestNto

/** Origin picker of the ride-request graph. */
@Composable
internal fun OriginSelectionScreen(
    selectLocationViewModel: RideRequestSelectLocationViewModel,
    locationSelectionViewModel: RideRequestSearchViewModel,
    selectLorneRexViewModel: LocationTroubleNavigationViewModel,
    venueEntranceController: VenueEntranceController,
    selectLocationMapPinsViewModel: SelectLocationMapPinsViewModel,
    walkingViewModel: WalkingViewModel,
    onOriginSelected: (LatLng?) -> Unit,
    activity: Activity?,
    enableMyLocationButton: () -> Unit,
    animateMapToLocationWithShake: (LatLng, Boolean) -> Unit,
    rideRequestNto: RideRequestNto?,
    navController: NavHostController,
    homeNavController: NavHostController,
    rideRequestNavigator: UiInteractionLogger,
    rideForOthersViewModel: RideForOthersViewModel,
    selectLocationState: RideRequestSelectLocationViewModel.State,
    isMapFlying: Boolean,
    mapTouched: Boolean?,
    addressText: String,
    rideForOthersState: RideForOthersViewModel.State,
    entrance: VenueUiModel?,
    venueState: AbstractNearbyViewModel.State,
) = LocationSelectionScreen(
    ScreenState.Origin, selectLocationViewModel, locationSelectionViewModel, selectLorneRexViewModel,
    venueEntranceController, selectLocationMapPinsViewModel, walkingViewModel, onOriginSelected, activity,
    enableMyLocationButton, animateMapToLocationWithShake, rideRequestNto, rideRequestNavigator, rideForOthersViewModel,
    selectLocationState, isMapFlying, mapTouched, addressText, rideForOthersState, entrance, venueState,
)

/** Destination picker of the ride-request graph. */
@Composable
internal fun DestinationSelectionScreen(
    selectLocationViewModel: RideRequestSelectLocationViewModel,
    locationSelectionViewModel: RideRequestSearchViewModel,
    selectLorneRexViewModel: LocationTroubleNavigationViewModel,
    venueEntranceController: VenueEntranceController,
    selectLocationMapPinsViewModel: SelectLocationMapPinsViewModel,
    walkingViewModel: WalkingViewModel,
    onDestinationSelected: (LatLng?) -> Unit,
    activity: Activity?,
    enableMyLocationButton: () -> Unit,
    animateMapToLocationWithShake: (LatLng, Boolean) -> Unit,
    rideRequestNto: RideRequestNto?,
    navController: NavHostController,
    rideRequestNavigator: UiInteractionLogger,
    rideForOthersViewModel: RideForOthersViewModel,
    isMapFlying: Boolean,
    mapTouched: Boolean?,
    addressText: String,
    rideForOthersState: RideForOthersViewModel.State,
    entrance: VenueUiModel?,
    selectLocationState: RideRequestSelectLocationViewModel.State,
    venueState: AbstractNearbyViewModel.State,
) = LocationSelectionScreen(
    ScreenState.Destination, selectLocationViewModel, locationSelectionViewModel, selectLorneRexViewModel,
    venueEntranceController, selectLocationMapPinsViewModel, walkingViewModel, onDestinationSelected, activity,
    enableMyLocationButton, animateMapToLocationWithShake, rideRequestNto, rideRequestNavigator, rideForOthersViewModel,
    selectLocationState, isMapFlying, mapTouched, addressText, rideForOthersState, entrance, venueState,
)

/**
 * Both wrappers call this with positional arguments, so a parameter added or moved here needs the
 * same position in both call lists. The rideRequestNavigator each wrapper receives arrives here as
 * logger.
 */
@Composable
private fun LocationSelectionScreen(
    screenState: ScreenState,
    viewModel: RideRequestSelectLocationViewModel,
    searchViewModel: RideRequestSearchViewModel,
    locationTroubleViewModel: LocationTroubleNavigationViewModel,
    venueEntranceController: VenueEntranceController,
    mapPinsViewModel: SelectLocationMapPinsViewModel,
    walkingViewModel: WalkingViewModel,
    onLocationSelected: (LatLng?) -> Unit,
    activity: Activity?,
    enableMyLocationButton: () -> Unit,
    animateMapToLocationWithShake: (LatLng, Boolean) -> Unit,
    rideRequestNto: RideRequestNto?,
    logger: UiInteractionLogger,
    rideForOthersViewModel: RideForOthersViewModel,
    state: RideRequestSelectLocationViewModel.State,
    isMapFlying: Boolean,
    mapTouched: Boolean?,
    addressText: String,
    rideForOthersState: RideForOthersViewModel.State,
    entrance: VenueUiModel?,
    venueState: AbstractNearbyViewModel.State,
) {
    // isOrigin decides three things below: which PickerLogger is used, which ride-for-others event
    // type is logged, and whether onRfoClicked does anything. onRfoClicked acts only on the
    // destination screen.
    val isOrigin = screenState.isOrigin()
    // The confirm button shows only when mapTouched is exactly true, so a null value counts as
    // untouched. The cancel button follows isMapFlying. Confirm and a tap on the selector pin both
    // end in onLocationSelected, so either path hands a LatLng? to the same caller callback.
    // onCreate stores this screen's ScreenState in the view model.
    RideRequestSelectLocationScreen(
        selectLocationMapPinsViewModel = mapPinsViewModel,
        searchViewModel = searchViewModel,
        pickerLogger = if (isOrigin) PickerLogger.Origin else PickerLogger.Destination,
        screenState = screenState,
        walkingViewModel = walkingViewModel,
        shouldShowConfirmButton = mapTouched == true,
        shouldShowCancelButton = isMapFlying,
        shortAddress = addressText,
        entranceInfo = entrance,
        onCreate = { viewModel.updateScreenState(screenState) },
        onConfirmClick = onLocationSelected,
        onBackPressed = viewModel::backPressed,
        onBackIconClicked = { activity?.onBackPressed() },
        onSelectorPinClick = onLocationSelected,
        onSearchItemClick = searchViewModel::onSearchItemClick,
        onLocationStatusRageClick = locationTroubleViewModel::locationStatusRageClicked,
        onLocationPermissionGranted = enableMyLocationButton,
        animateMapToLocationWithShake = animateMapToLocationWithShake,
        onEntranceSelected = venueEntranceController::selectEntrance,
        // With no deep-link request, back is handled whenever the view model allows it.
        canHandleBack = { (rideRequestNto?.shouldHandleBack ?: true) && viewModel.canHandleBack() },
        type = viewModel.appServiceType,
        rideForOthersDestination = rideForOthersState,
        dalraTo = state.dalraTo,
        interCityTitle = venueState.city,
        pins = state.disabledFavoriteLocations,
        onSuggestionFabClickCallback = viewModel::rideSuggestionClicked,
        onRfoClicked = { if (!isOrigin) viewModel.destinationBottomSheetCollapsed(it) },
        onLocationFabClicked = {
            logger.log(
                UiInteractionLogData(
                    if (isOrigin) UiInteractionEventType.ORIGIN_RFO_CLICKED else UiInteractionEventType.DESTINATION_RFO_CLICKED,
                ),
            )
            rideForOthersViewModel.onChangeRiderClicked()
        },
    )
}

/** Picks the point under the map centre for the current origin or destination, then goes back. */
@Composable
internal fun SelectOnMapScreen(
    mapStateManager: MapStateManagerViewModel,
    navController: NavHostController,
    animateMapToLocationWithShake: (LatLng, Boolean) -> Unit,
    selectLocationViewModel: RideRequestSelectLocationViewModel,
) {
    // System back only pops this screen, leaving origin and destination as they were.
    BackHandler { navController.popBackStack() }
    Box(Modifier.fillMaxSize()) {
        // The map position is read when the button is tapped, not when the screen is composed.
        // Whichever branch runs, the back stack is popped afterwards.
        Button(
            onClick = {
                val location = mapStateManager.currentLocation()
                if (selectLocationViewModel.screenState.value.isOrigin()) {
                    // This branch runs when the view model's current screenState reports origin,
                    // whichever picker opened this screen.
                    selectLocationViewModel.originSelected(location)
                } else {
                    // Any non-origin state lands here, and the destination call takes a null first
                    // argument next to the map location.
                    selectLocationViewModel.destinationSelected(null, location)
                }
                navController.popBackStack()
            },
            modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp),
        ) { Text(stringResource(R.string.confirm)) }
    }
}
