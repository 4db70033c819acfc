/*
 * Calls getViewModel for RideFindingState::class on the held owner on each call, with the stored
 * qualifier and parameters, and returns the result as ViewModel.
 */
package taxi.tap30.passenger.ui.controller

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import gl.getViewModel
import ridefinding.RideFindingState

class RideFindingStateViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: tl.a_2,
    private val parameters: () -> sl.a_2
) {
    operator fun invoke(): ViewModel {
        // The parameters lambda is forwarded as is and is not evaluated here.
        return owner.getViewModel(
            qualifier,
            RideFindingState::class,
            parameters
        )
    }
}
