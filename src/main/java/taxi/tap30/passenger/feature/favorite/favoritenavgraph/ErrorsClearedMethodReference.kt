/*
 * Adapts AddFavoriteViewModel.errorsCleared to a no-argument function, passing each call straight
 * through to it.
 */
package taxi.tap30.passenger.feature.favorite.favoritenavgraph

import app.favorite.addfavorite.AddFavoriteViewModel

class ErrorsClearedMethodReference(private val viewModel: AddFavoriteViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.errorsCleared()
    }
}
