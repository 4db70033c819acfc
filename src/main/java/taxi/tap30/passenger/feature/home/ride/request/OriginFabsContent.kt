/*
 * Lays out the origin map overlay as a full-width box that holds the Mapbox attribution, pinned to
 * its bottom-start corner, and the origin FABs. The FABs receive the screen's FAB state and three
 * handlers built from the screen: a location tap, a current-location selection and safety
 * navigation.
 */
package taxi.tap30.passenger.feature.home.ride.request

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import nt.MapboxAttribution

import app.composable.OriginFabs

class OriginFabsContent(private val screen: RideRequestScreen) {

    @Composable
    operator fun invoke() {
        // These handlers are not remembered, so every recomposition creates new ones; each holds
        // only the screen reference.
        val currentLocationHandler = CurrentLocationSelectHandler(screen)
        val latLngTapHandler = LatLngTapHandler(screen)
        val safetyNavigator = SafetyNavigator(screen)
        Box(Modifier.fillMaxWidth()) {

            // attribution
            MapboxAttribution(
                Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 8.dp, bottom = 1.dp)
            )

            OriginFabs(
                screen.originFabsState(),
                latLngTapHandler,
                currentLocationHandler,
                safetyNavigator
            )
        }
    }

}
