/*
 * Forwards a clear-errors request to the update-favorite view model it was given.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

import mv.UpdateFavoriteViewModel

class ClearErrorsAction(private val viewModel: UpdateFavoriteViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.errorsCleared()
    }
}
