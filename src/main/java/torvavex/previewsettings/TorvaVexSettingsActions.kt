package torvavex.previewsettings

import androidx.navigation.NavHostController
import obtelio.TorvaVexParamsUpdater
import org.koin.java.KoinJavaComponent
import analytics4.log
import torvavex.TorvaVex
import app.navigation9.HomeRoute
import app.telemetry.EmbraceMoment
import app.telemetry.EmbraceMomentTracker
import com.zalrerex.cartographer.LatLng
import torvavex.ui.rideSettingAddDestination
import torvavex.ui.rideSettingConfirm
import torvavex.ui.rideSettingDestinationEdit
import taxi.tap30.passenger.TorvaVexRequestData
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.deeplink.RideRequestNto

/**
 * Reads the preview through a function so each click uses the current one. Handlers stop once it
 * is null.
 */
class TorvaVexSettingsActions(
    private val getCurrentTorvaVex: () -> TorvaVex?
) {
    fun onAddDestinationClicked(
        homeNavController: NavHostController
    ) {
        // Logged before the null check, so a click is counted even when no preview exists.
        log(rideSettingAddDestination)
        val torvaVex = getCurrentTorvaVex() ?: return
        val destinations = torvaVex
            .destinations
            .map { Coordinates(it.location.latitude, it.location.longitude) }

        val origin = torvaVex.origin.location
        // Returns to TorvaVex, keeping it on the stack, before opening the ride request.
        homeNavController.popBackStack(HomeRoute.TorvaVex.route(), false)
        // last() throws on an empty list, so this path needs at least one destination.
        val torvaVexData = RideRequestNto(
            camera = destinations.toLatLng().last(),
            selectedOrigin = origin.toLatLng(),
            selectedDestinations = destinations.toLatLng(),
            waitingTime = torvaVex.waitingTime,
            needTrunk = torvaVex.needTrunk,
            silentMode = torvaVex.silentMode
        )
        homeNavController.navigate(HomeRoute.RideRequest.getDestination(torvaVexData))
    }

    fun onEditDestinationClicked(
        homeNavController: NavHostController,
        place: Place
    ) {
        log(rideSettingDestinationEdit)
        val torvaVex = getCurrentTorvaVex() ?: return
        val destinations = torvaVex
            .destinations
            .map { Coordinates(it.location.latitude, it.location.longitude) }
        val origin = torvaVex.origin.location
        // Pops only the top entry, unlike the add and origin handlers.
        homeNavController.popBackStack()
        val torvaVexData = RideRequestNto(
            camera = place.location.toLatLng(),
            selectedOrigin = origin.toLatLng(),
            selectedDestinations = destinations.toLatLng(),
            editableDestination = place.location.toLatLng(),
            waitingTime = torvaVex.waitingTime,
            needTrunk = torvaVex.needTrunk,
            silentMode = torvaVex.silentMode
        )
        homeNavController.navigate(HomeRoute.RideRequest.getDestination(torvaVexData))
    }

    fun onEditOriginClicked(
        homeNavController: NavHostController
    ) {
        // Pops before the null check, so with no preview the stack still returns to TorvaVex
        // and nothing new is opened.
        homeNavController.popBackStack(HomeRoute.TorvaVex.route(), false)
        val torvaVex = getCurrentTorvaVex() ?: return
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
        torvaVexRequestData: TorvaVexRequestData
    ) {
        log(rideSettingConfirm)
        val homeRoute = HomeRoute.TorvaVex
        // Returns to TorvaVex, keeping it on the stack: a reopened one's view model would start before the old one's is
        // cleared, and that clearing would empty the shared preview the new one had just cached.
        homeNavController.popBackStack(homeRoute.route(), false)
        // The moment starts before navigation, so it covers opening the preview.
        EmbraceMomentTracker.startEvent(EmbraceMoment.OpenTorvaVexMoment)
        // The kept preview takes the edited request data from the shared params and is priced with them.
        KoinJavaComponent.get<TorvaVexParamsUpdater>(TorvaVexParamsUpdater::class.java).execute(torvaVexRequestData)
    }
}
