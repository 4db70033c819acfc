/*
 * Supplies an OriginScreenViewModel by calling getViewModel with the stored owner, qualifier and
 * parameter supplier.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.qualifier.Qualifier as a_2
import passenger.ridepreview.viewmodel.OriginScreenViewModel
import xo.getViewModel

class OriginScreenViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: a_2?,
    private val parameters: (() -> Any)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The result is typed only as ViewModel, so callers must cast it to OriginScreenViewModel
        // themselves.
        return owner.getViewModel(qualifier, OriginScreenViewModel::class, parameters)
    }
}
