/*
 * Lays the origin map's floating buttons across the full width, with the map attribution pinned to
 * the bottom-left, and routes each button back to the ride request screen. Location taps move the
 * camera to the given location. The safety button logs an event and then opens the share dialog.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import analytics4.log
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import events.getSelectCurrentLocationEvent
import app.composable.OriginFabs
import app.compose.component.OSMAttribute
import safety.SafetyEvents

@Composable
fun OriginFabsContent(rideRequestScreen: RideRequestScreen){
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        OSMAttribute(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 16.dp, top = 0.dp, end = 0.dp, bottom = 8.dp)
        )
        // The first lambda ignores taps while mapPinState is true; otherwise it reshows the search
        // box and shows the location without tracking. The second lambda always shows the location
        // with tracking and logs the selection event.
        OriginFabs(
            rideRequestScreen.isSearchBoxVisible,
            { location ->
                if (!rideRequestScreen.mapPinState) {
                    rideRequestScreen.setSearchBoxVisible(true)
                    rideRequestScreen.showMyLocation(location, isTracking = false)
                }
            },
            { location ->
                rideRequestScreen.showMyLocation(location, isTracking = true)
                log(getSelectCurrentLocationEvent())
            }
        ) {
            log(SafetyEvents.safetyAfterRideSelect)
            // Navigates to the global safety-with-share dialog with the "origin" argument.
            rideRequestScreen.findNavController().navigate(
                RideRequestScreenDirections.actionGlobalSafetyWithShareDialog(
                    "origin"
                )
            )
        }
    }
}
