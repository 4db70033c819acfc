/*
 * Callback that tells the favorite view model its errors have been shown.
 */
package taxi.tap30.passenger.feature.home.destination

import y00.FavoriteViewModel

class ErrorsShownAction(
    private val viewModel: FavoriteViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.errorsShown()
    }
}
