package taxi.tap30.passenger.feature.home.destinationFirst.ui.navGraph

import app.location7.LocationType

/**
 * Clears the map markers, then handles back for the [LocationType.Origin] selection.
 *
 * Used for both back callbacks of the origin find-on-map screen.
 */
internal class ClearMarkersAndGoBack(
    private val graph: DestinationFirstNavGraph,
) : () -> Unit {
    override fun invoke() {
        // Markers are cleared first, so none are left on the map once back handling for the origin
        // runs.
        graph.mapMarkersManager().clearMarkers()
        graph.destinationFirstViewModel.backHandle(
            LocationType.Origin,
        )
    }
}
