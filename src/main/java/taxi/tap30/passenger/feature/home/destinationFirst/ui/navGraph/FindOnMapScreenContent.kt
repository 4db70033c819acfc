/*
 * Builds the find-on-map screen for picking a destination and wires it to the graph's shared map
 * state, controllers and handlers. Each time it composes, it starts the origin marker effect and
 * reads the current entrance state. It then passes callbacks that forward entrance picks to the
 * entrance controller and write the chosen title into the destination view model. One back action
 * serves both back and close, so either one clears markers and returns the view model to
 * destination handling.
 */
package taxi.tap30.passenger.feature.home.destinationFirst.ui.navGraph

import address.AddressMode
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import findonmap.FindOnMapScreen

internal class FindOnMapScreenContent(
    private val graph: DestinationFirstNavGraph
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The origin marker shows where the trip starts while the user moves the map to pick a
        // destination.
        OriginMarkerEffect(graph)
        val backAction = FindOnMapBackAction(graph)
        // The entrance state comes from the same entrance controller that EntranceSelectHandler
        // updates, so the list and the selection stay in step.
        val entrancesState = rememberEntrancesState(graph.entranceController)
        FindOnMapScreen(
            addressMode = AddressMode.Destination,
            mapState = graph.mapStateManager,
            entrancesState = entrancesState.value,
            selectEntrance = EntranceSelectHandler(graph),
            mapController = graph.findOnMapController,
            selectedEntranceTitle = graph.entranceController.selectedEntranceTitle,
            mapNearbyContainer = graph.mapNearbyContainer,
            mapHelper = graph.mapHelper,
            onDestinationSelected = DestinationTitleHandler(graph),
            backAction = backAction,
            onClose = backAction
        )
    }
}
