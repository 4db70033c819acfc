/*
 * Shows the already determined destination position as a map marker; if there is no determined
 * destination or position, nothing is drawn.
 */
package taxi.tap30.passenger.feature.home.destinationFirst.ui.navGraph

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
internal fun DestinationMarkerEffect(graph: DestinationFirstNavGraph) {
    // Keyed on Unit, so it runs once when it enters composition, and later state changes do not
    // move the marker.
    LaunchedEffect(Unit) {
        graph.destinationViewModel.currentState.determinedDestination?.position?.let {
            graph.mapController.showDestinationMarker(listOf(it))
        }
    }
}
