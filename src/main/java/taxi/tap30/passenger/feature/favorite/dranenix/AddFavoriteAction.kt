package taxi.tap30.passenger.feature.favorite.dranenix

/**
 * Triggers adding the favorite through the graph's favorite view model.
 */
internal class AddFavoriteAction(private val graph: DraneNix) : () -> Unit {

    override fun invoke() {
        graph.favoriteViewModel.addFavorite()
    }
}
