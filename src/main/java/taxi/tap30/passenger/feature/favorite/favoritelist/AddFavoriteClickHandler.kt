/*
 * Forwards a click with no arguments to the screen's addFavoriteViewModel.addFavorite.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

class AddFavoriteClickHandler(private val screen: FavoriteListScreen) : () -> Unit {
    override fun invoke() {
        screen.addFavoriteViewModel.addFavorite()
    }
}
