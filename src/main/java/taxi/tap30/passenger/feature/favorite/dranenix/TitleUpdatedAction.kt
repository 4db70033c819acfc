package taxi.tap30.passenger.feature.favorite.dranenix

/**
 * Forwards each edited title to the graph's favorite view model.
 */
internal class TitleUpdatedAction(private val graph: DraneNix) : (String) -> Unit {

    override fun invoke(title: String) {
        graph.favoriteViewModel.titleUpdated(title)
    }
}
