/*
 * Forwards each edited title string unchanged to the add-favorite view model's titleUpdated.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

class TitleUpdateHandler(private val screen: FavoriteListScreen) : (String) -> Unit {
    override fun invoke(newTitle: String) {
        screen.addFavoriteViewModel.titleUpdated(newTitle)
    }
}
