/*
 * Acts as a flow collector that turns each select-location effect into a navigation or map camera
 * action. emit passes each value to handleEffect. Ride preview effects go to navigateToPreview
 * with the stored NavHostController and optional ride request, and location effects go to the
 * animation callback.
 */
package app.riderequest.map

import androidx.navigation.NavHostController
import app.riderequest.RideRequestSelectLocationViewModel
import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.flow.FlowCollector
import ride.preview.navigateToPreview
import taxi.tap30.passenger.domain.util.deeplink.RideRequestNto

/**
 * Collects select location effects and forwards them to the appropriate navigation callbacks.
 */
class SelectLocationEffectCollector(
    private val controller: NavHostController,
    private val rideRequest: RideRequestNto?,
    private val forceAnimateMapToLocation: (LatLng, Float?) -> Unit,
) : FlowCollector<RideRequestSelectLocationViewModel.Effect> {
    override suspend fun emit(value: RideRequestSelectLocationViewModel.Effect) {
        handleEffect(effect = value)
    }

    /**
     * Executes navigation side effects emitted by [RideRequestSelectLocationViewModel].
     */
    private fun handleEffect(effect: RideRequestSelectLocationViewModel.Effect) {
        when (effect) {
            is RideRequestSelectLocationViewModel.Effect.NavigateToRidePreview -> {
                // rideRequest may be null and is passed through unchanged alongside the effect's
                // request info.
                navigateToPreview(
                    navController = controller,
                    nto = rideRequest,
                    requestInfo = effect.requestInfo,
                )
            }
            is RideRequestSelectLocationViewModel.Effect.AnimateMapToLocation -> {
                // Passes no zoom level.
                forceAnimateMapToLocation(effect.latLng, null)
            }

            is RideRequestSelectLocationViewModel.Effect.PanToDestination -> {
                // Panning to a destination fixes the zoom at 12.
                forceAnimateMapToLocation(effect.latLng, 12f)
            }
        }
    }
}
