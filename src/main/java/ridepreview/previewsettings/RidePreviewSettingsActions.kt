package ridepreview.previewsettings

import androidx.navigation.NavHostController
import ridepreviewscreen.RidePreviewParamsUpdater
import org.koin.java.KoinJavaComponent
import analytics4.log
import ridepreview.RidePreview
import app.navigation9.HomeRoute
import app.telemetry.EmbraceMoment
import app.telemetry.EmbraceMomentTracker
import com.zalrerex.cartographer.LatLng
import ridepreview.ui.rideSettingAddDestination
import ridepreview.ui.rideSettingConfirm
import ridepreview.ui.rideSettingDestinationEdit
import taxi.tap30.passenger.RidePreviewRequestData
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.deeplink.RideRequestNto

/**
 * Reads the preview through a function so each click uses the current one. Handlers stop once it
 * is null.
 */
class RidePreviewSettingsActions(
    private val getCurrentRidePreview: () -> RidePreview?
) {
    fun onAddDestinationClicked(
        homeNavController: NavHostController
    ) {
        // Logged before the null check, so a click is counted even when no preview exists.
        log(rideSettingAddDestination)
        val torvaVex = getCurrentRidePreview() ?: return
        val destinations = torvaVex
            .destinations
            .map { Coordinates(it.location.latitude, it.location.longitude) }

        val origin = torvaVex.origin.location
        // Returns to RidePreview, keeping it on the stack, before opening the ride request.
        homeNavController.popBackStack(HomeRoute.RidePreview.route(), false)
        // last() throws on an empty list, so this path needs at least one destination.
        val ridePreviewData = RideRequestNto(
            camera = destinations.toLatLng().last(),
            selectedOrigin = origin.toLatLng(),
            selectedDestinations = destinations.toLatLng(),
            waitingTime = torvaVex.waitingTime,
            needTrunk = torvaVex.needTrunk,
            silentMode = torvaVex.silentMode
        )
        homeNavController.navigate(HomeRoute.RideRequest.getDestination(ridePreviewData))
    }

    fun onEditDestinationClicked(
        homeNavController: NavHostController,
        place: Place
    ) {
        log(rideSettingDestinationEdit)
        val torvaVex = getCurrentRidePreview() ?: return
        val destinations = torvaVex
            .destinations
            .map { Coordinates(it.location.latitude, it.location.longitude) }
        val origin = torvaVex.origin.location
        // Pops only the top entry, unlike the add and origin handlers.
        homeNavController.popBackStack()
        val ridePreviewData = RideRequestNto(
            camera = place.location.toLatLng(),
            selectedOrigin = origin.toLatLng(),
            selectedDestinations = destinations.toLatLng(),
            editableDestination = place.location.toLatLng(),
            waitingTime = torvaVex.waitingTime,
            needTrunk = torvaVex.needTrunk,
            silentMode = torvaVex.silentMode
        )
        homeNavController.navigate(HomeRoute.RideRequest.getDestination(ridePreviewData))
    }

    fun onEditOriginClicked(
        homeNavController: NavHostController
    ) {
        // Pops before the null check, so with no preview the stack still returns to RidePreview
        // and nothing new is opened.
        homeNavController.popBackStack(HomeRoute.RidePreview.route(), false)
        val torvaVex = getCurrentRidePreview() ?: return
        val origin = torvaVex.origin.location.toLatLng()
        val destinations = torvaVex
            .destinations
            .map { LatLng(it.location.latitude, it.location.longitude) }
        val waitingTime = torvaVex.waitingTime
        val hadTrunk = torvaVex.needTrunk
        val isSilentRide = torvaVex.silentMode
        val rideRequestData = RideRequestNto(
            camera = origin,
            selectedOrigin = null,
            selectedDestinations = destinations,
            waitingTime = waitingTime,
            needTrunk = hadTrunk,
            silentMode = isSilentRide
        )
        homeNavController.navigate(HomeRoute.RideRequest.getDestination(rideRequestData))
    }

    fun onSubmitClicked(
        homeNavController: NavHostController,
        ridePreviewRequestData: RidePreviewRequestData
    ) {
        log(rideSettingConfirm)
        val homeRoute = HomeRoute.RidePreview
        // Returns to RidePreview, keeping it on the stack: a reopened one's view model would start before the old one's is
        // cleared, and that clearing would empty the shared preview the new one had just cached.
        homeNavController.popBackStack(homeRoute.route(), false)
        // The moment starts before navigation, so it covers opening the preview.
        EmbraceMomentTracker.startEvent(EmbraceMoment.OpenRidePreviewMoment)
        // The kept preview takes the edited request data from the shared params and is priced with them.
        KoinJavaComponent.get<RidePreviewParamsUpdater>(RidePreviewParamsUpdater::class.java).execute(ridePreviewRequestData)
    }
}
