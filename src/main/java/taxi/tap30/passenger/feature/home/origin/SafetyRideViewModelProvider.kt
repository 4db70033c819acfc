/*
 * Obtains a SafetyRideViewModel through Koin from the given ViewModelStoreOwner's store, so
 * repeated calls with the same owner return the stored instance, created once with the captured
 * qualifier and parameters.
 */
package taxi.tap30.passenger.feature.home.origin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import taxi.tap30.passenger.feature.ride.safetyv2.SafetyRideViewModel

final class SafetyRideViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        return owner.getViewModel(qualifier, SafetyRideViewModel::class, parameters)
    }
}
