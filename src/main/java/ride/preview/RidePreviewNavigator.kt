package ride.preview

import androidx.navigation.NavHostController
import app.util.orZero
import app.navigation9.HomeRoute
import app.ride.request.CabRideRequestInfo
import app.telemetry.EmbraceMoment
import app.telemetry.EmbraceMomentTracker
import taldalia.RideSuggestionFabUiModel
import taxi.tap30.passenger.RidePreviewRequestData
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.SelectLocationType
import taxi.tap30.passenger.domain.util.deeplink.RideRequestNto

/**
 * Navigate to Ride Preview screen with the given parameters.
 */
fun navigateToRidePreview(
    controller: NavHostController,
    nto: RideRequestNto?,
    origin: Coordinates,
    destinations: List<Coordinates>,
    isCabTerminalRide: Boolean,
    selectLocationType: SelectLocationType
) {
    // With no nto, the waiting time falls back to zero through orZero, while needTrunk and
    // silentMode are passed on as null.
    val ridePreviewRequestData = RidePreviewRequestData(
        origin,
        destinations,
        null,
        nto?.waitingTime.orZero(),
        false,
        nto?.needTrunk,
        nto?.silentMode,
        // This request data has no cab-terminal field; isCabTerminalRide is not carried.
        previewType = selectLocationType
    )
    // The moment is started before the navigation call, so its timing includes the move to the
    // preview screen.
    EmbraceMomentTracker.startEvent(EmbraceMoment.OpenRidePreviewMoment)
    HomeRoute.RidePreview.navigateWithPopUpInclusive(
        navController = controller,
        ridePreviewRequestData = ridePreviewRequestData
    )
}

/**
 * Navigate to preview from CabRideRequestInfo.
 */
fun navigateToPreview(
    navController: NavHostController,
    nto: RideRequestNto?,
    requestInfo: CabRideRequestInfo
) {
    // Without an origin the function returns early, so nothing is navigated and no moment is
    // started.
    val origin = requestInfo.origin ?: return
    navigateToRidePreview(
        controller = navController,
        nto = nto,
        origin = origin,
        destinations = requestInfo.destinations,
        isCabTerminalRide = true,
        selectLocationType = SelectLocationType.ORIGIN_FIRST
    )
}

/**
 * Navigate to preview from RideSuggestionFabUiModel.
 */
fun navigateToPreview(
    navController: NavHostController,
    nto: RideRequestNto?,
    dalraTo: RideSuggestionFabUiModel
) {
    // A suggestion always yields exactly one destination, its own destination location.
    navigateToRidePreview(
        controller = navController,
        nto = nto,
        origin = dalraTo.origin.location,
        destinations = listOf(dalraTo.destination.location),
        isCabTerminalRide = false,
        selectLocationType = SelectLocationType.RIDE_SUGGESTION
    )
}
