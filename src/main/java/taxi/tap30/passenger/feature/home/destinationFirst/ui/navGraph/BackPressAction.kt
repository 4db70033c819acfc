/*
 * Forwards a back press to the graph's activity; when the activity is null, nothing happens.
 */
package taxi.tap30.passenger.feature.home.destinationFirst.ui.navGraph

internal class BackPressAction(
    private val graph: DestinationFirstNavGraph,
) : () -> Unit {

    override fun invoke() {
        graph.activity?.onBackPressed()
    }
}
