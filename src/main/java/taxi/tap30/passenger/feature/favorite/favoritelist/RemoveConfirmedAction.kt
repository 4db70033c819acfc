/*
 * Calls removeConfirmed on the given remove-favorite view model; it holds no other state.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

import hv.RemoveFavoriteViewModel

class RemoveConfirmedAction(private val viewModel: RemoveFavoriteViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.removeConfirmed()
    }
}
