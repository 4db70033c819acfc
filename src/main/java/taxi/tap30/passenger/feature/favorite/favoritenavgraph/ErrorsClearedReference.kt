/*
 * Adapts FavoriteViewModel.errorsCleared to a no-argument function, forwarding each call directly.
 */
package taxi.tap30.passenger.feature.favorite.favoritenavgraph

import favorite.FavoriteViewModel

class ErrorsClearedReference(
    private val viewModel: FavoriteViewModel
) : () -> Unit {
    override fun invoke() = viewModel.errorsCleared()
}
