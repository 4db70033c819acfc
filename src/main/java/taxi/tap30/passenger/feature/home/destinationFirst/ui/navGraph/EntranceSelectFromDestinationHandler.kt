/*
 * Forwards an entrance index to the graph's entrance controller, exactly as EntranceSelectHandler
 * does.
 */
package taxi.tap30.passenger.feature.home.destinationFirst.ui.navGraph

internal class EntranceSelectFromDestinationHandler(
    private val graph: DestinationFirstNavGraph,
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        graph.entranceController.selectEntrance(index)
    }
}
