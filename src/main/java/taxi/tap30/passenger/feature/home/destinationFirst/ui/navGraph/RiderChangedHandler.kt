package taxi.tap30.passenger.feature.home.destinationFirst.ui.navGraph

import taxi.tap30.passenger.domain.entity.Rider

/**
 * Notifies the destination-first view model when the selected rider changes.
 */
internal class RiderChangedHandler(
    private val graph: DestinationFirstNavGraph,
) : (Rider) -> Unit {
    override fun invoke(rider: Rider) {
        // The rider value is not passed on; the view model only gets notified.
        graph.destinationFirstViewModel.onRiderChanged()
    }
}
