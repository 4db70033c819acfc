/*
 * Shows the find-on-map screen for choosing the origin, wiring it to the graph's map state,
 * entrance controller, destination pin and marker focuser. A picked location title becomes the
 * origin through OriginTitleSetter.
 */
package taxi.tap30.passenger.feature.home.destinationFirst.ui.navGraph

import androidx.compose.runtime.Composable

import compose.extension.LaunchOnce

import findonmap.FindOnMapScreen

import app.location7.LocationType

/**
 * Content of the [DestinationFirstRoute.OriginOnMap] route: the find-on-map screen
 * used to pick the origin.
 */
@Composable
internal fun FindOnMapContent(
    graph: DestinationFirstNavGraph,
) {
    DestinationMarkerEffect(graph)

    // One instance serves both back callbacks, so either path clears the markers before handling
    // origin back.
    val clearAction = ClearMarkersAndGoBack(graph)
    val entrancesState = rememberEntrancesState(
        graph.entranceController,
    )

    FindOnMapScreen(
        LocationType.Origin,
        graph.mapStateManager,
        entrancesState.value,
        EntranceSelectFromDestinationHandler(graph),
        graph.destinationPin(),
        graph
            .entranceController
            .selectedEntranceTitle,
        graph.mapNearbyContainer,
        graph.markerFocuser(),
        OriginTitleSetter(graph),
        clearAction,
        clearAction,
    )
}
