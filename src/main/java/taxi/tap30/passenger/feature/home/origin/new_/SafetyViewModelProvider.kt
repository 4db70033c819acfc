/*
 * Supplies a SafetyRideViewModel by calling getViewModel on the stored owner with the optional
 * qualifier and parameter supplier.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.qualifier.Qualifier as a_2
import taxi.tap30.passenger.feature.ride.safetyv2.SafetyRideViewModel
import xo.getViewModel

class SafetyViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: a_2?,
    private val parameters: (() -> Any)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The result is typed only as ViewModel, so callers must cast it to SafetyRideViewModel.
        return owner.getViewModel(qualifier, SafetyRideViewModel::class, parameters)
    }
}
