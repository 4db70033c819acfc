/*
 * Forwards each search event unchanged to the destination view model's setEvent.
 */
package taxi.tap30.passenger.feature.home.destinationFirst.ui.navGraph

import search.SearchEvent

internal class SearchEventHandler(
    private val graph: DestinationFirstNavGraph,
) : (SearchEvent) -> Unit {

    override fun invoke(event: SearchEvent) {
        graph.destinationViewModel.setEvent(event)
    }
}
