/*
 * Passes a selected entrance index to the graph's entrance controller without any range check
 * here.
 */
package taxi.tap30.passenger.feature.home.destinationFirst.ui.navGraph

internal class EntranceSelectHandler(
    private val graph: DestinationFirstNavGraph,
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        graph.entranceController.selectEntrance(index)
    }
}
