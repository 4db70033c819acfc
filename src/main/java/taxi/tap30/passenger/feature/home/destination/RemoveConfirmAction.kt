/*
 * Callback that forwards a confirmed favorite removal to the favorite view model.
 */
package taxi.tap30.passenger.feature.home.destination

import y00.FavoriteViewModel

class RemoveConfirmAction(
    private val viewModel: FavoriteViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.removeConfirmed()
    }
}
