/*
 * Tells the add-favorite view model that its add-favorite error has been shown.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

class ErrorShownHandler(private val screen: FavoriteListScreen) : () -> Unit {
    override fun invoke() {
        screen.addFavoriteViewModel.addFavoriteErrorShown()
    }
}
