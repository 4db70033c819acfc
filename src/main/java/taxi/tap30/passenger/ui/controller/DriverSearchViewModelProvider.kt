/*
 * Fetches the DriverSearchViewModel for the held ViewModelStoreOwner on each call, forwarding the
 * stored qualifier and parameters, and returns it typed as plain ViewModel.
 */
package taxi.tap30.passenger.ui.controller

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import driversearch.DriverSearchViewModel
import gl.getViewModel

class DriverSearchViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: tl.a_2,
    private val parameters: () -> sl.a_2
) {
    operator fun invoke(): ViewModel {
        // The parameters lambda is handed over unevaluated, so it runs only if getViewModel
        // invokes it.
        return owner.getViewModel(
            qualifier,
            DriverSearchViewModel::class,
            parameters
        )
    }
}
