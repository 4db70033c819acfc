/*
 * Collects the view model's specific effects inside a LaunchOnResume block. It routes each effect
 * through a SelectLocationEffectCollector, which is given the home navigation controller, the
 * optional ride request configuration and the map animation callback.
 */
package app.riderequest.map

import androidx.compose.runtime.Composable
import app.navigation9.LocalHomeNavigation
import app.riderequest.RideRequestSelectLocationViewModel
import com.zalrerex.cartographer.LatLng
import compose.extension.LaunchOnResume
import taxi.tap30.passenger.domain.util.deeplink.RideRequestNto

@Composable fun HandleSelectLocationViewModelEffects(viewModel: RideRequestSelectLocationViewModel, configuration: RideRequestNto?, forceAnimateMapToLocation: (LatLng, Float?) -> Unit, ) {
    // The navigation controller is read from a composition local here and captured by the
    // collector.
    val controller = LocalHomeNavigation.current
    LaunchOnResume {
        viewModel.specificEffect.collect(
            SelectLocationEffectCollector(
                controller = controller,
                rideRequest = configuration,
                forceAnimateMapToLocation = forceAnimateMapToLocation,
            )
        )
    }
}
