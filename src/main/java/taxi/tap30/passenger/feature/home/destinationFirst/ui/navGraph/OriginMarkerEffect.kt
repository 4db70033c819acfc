/*
 * Shows the determined origin position as the origin marker inside LaunchOnce; with no determined
 * origin or position, no marker is placed.
 */
package taxi.tap30.passenger.feature.home.destinationFirst.ui.navGraph

import androidx.compose.runtime.Composable
import compose.extension.LaunchOnce

@Composable
internal fun OriginMarkerEffect(graph: DestinationFirstNavGraph) {
    LaunchOnce {
        // The view model's current state is read when the block runs, not observed afterwards.
        graph.destinationViewModel.currentState.determinedOrigin?.position?.let {
            graph.mapController.showOriginMarker(it)
        }
    }
}
