package taxi.tap30.passenger.feature.favorite.favoritelist

import favoritelistmodel.FavoriteListViewModel

/**
 * This class is a replacement for the errorsClearedHandler lambda used in the AddFavoriteScreen Composable.
 */
class ErrorsClearedHandler(private val viewModel: FavoriteListViewModel) : () -> Unit {
    /**
     * Asks the list view model to drop its current errors.
     */
    override fun invoke() {
        viewModel.errorsCleared()
    }
}
