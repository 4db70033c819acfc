/*
 * Callback that forwards each entered title string to the graph's favorite view model's
 * titleUpdated.
 */
package taxi.tap30.passenger.feature.favorite.favoritenavgraph

internal class TitleUpdatedAction(private val graph: FavoriteNavGraph) : (String) -> Unit {

    override fun invoke(title: String) {
        graph.favoriteViewModel.titleUpdated(title)
    }
}
