package taxi.tap30.passenger.feature.favorite.dranenix

/**
 * Tells the favorite view model the add error was displayed.
 */
internal class AddFavoriteErrorShownAction(private val graph: DraneNix) : () -> Unit {

    override fun invoke() {
        graph.favoriteViewModel.addFavoriteErrorShown()
    }
}
