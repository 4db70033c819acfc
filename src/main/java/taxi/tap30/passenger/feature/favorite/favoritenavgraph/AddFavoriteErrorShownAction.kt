/*
 * Callback telling the graph's favorite view model that the add-favorite error was shown.
 */
package taxi.tap30.passenger.feature.favorite.favoritenavgraph

internal class AddFavoriteErrorShownAction(private val graph: FavoriteNavGraph) : () -> Unit {

    override fun invoke() {
        graph.favoriteViewModel.addFavoriteErrorShown()
    }
}
