/*
 * Zero-argument callback that forwards to the graph's favorite view model's addFavorite.
 */
package taxi.tap30.passenger.feature.favorite.favoritenavgraph

internal class AddFavoriteAction(private val graph: FavoriteNavGraph) : () -> Unit {

    override fun invoke() {
        graph.favoriteViewModel.addFavorite()
    }
}
