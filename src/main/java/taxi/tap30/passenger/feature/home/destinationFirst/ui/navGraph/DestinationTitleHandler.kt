/*
 * Pairs a chosen location title with the map's current location and stores both as the
 * destination.
 */
package taxi.tap30.passenger.feature.home.destinationFirst.ui.navGraph

internal class DestinationTitleHandler(
    private val graph: DestinationFirstNavGraph,
) : (String) -> Unit {

    override fun invoke(locationTitle: String) {
        // The map location is read at call time, so it is wherever the map sits when the title
        // arrives.
        graph.destinationViewModel.setDestinationData(
            location = graph.mapStateManager.currentLocation(),
            address = locationTitle
        )
    }
}
