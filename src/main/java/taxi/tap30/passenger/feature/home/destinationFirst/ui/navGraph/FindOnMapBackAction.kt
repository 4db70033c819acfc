/*
 * Leaving find-on-map first clears the map markers and then hands the back step to the destination
 * view model in destination mode.
 */
package taxi.tap30.passenger.feature.home.destinationFirst.ui.navGraph

import address.AddressMode

internal class FindOnMapBackAction(
    private val graph: DestinationFirstNavGraph,
) : () -> Unit {

    override fun invoke() {
        graph.mapController.clearMarkers()
        graph.destinationViewModel.backHandle(AddressMode.Destination)
    }
}
