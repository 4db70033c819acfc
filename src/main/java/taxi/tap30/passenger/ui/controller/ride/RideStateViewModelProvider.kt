/*
 * Supplies the RideStateViewModel through a given ViewModelStoreOwner, unlike the fragment-based
 * providers here, which use the activity's store.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.qualifier.Qualifier as a_2
import org.koin.core.parameter.ParametersDefinition
import ridestate.RideStateViewModel
import ro.getViewModel

internal class RideStateViewModelProvider(
        private val owner: ViewModelStoreOwner,
        private val qualifier: a_2?,
        private val function: ParametersDefinition?
) : () -> ViewModel {
    /**
     * The owner is the receiver, and the qualifier and parameters are handed through unchanged.
     */
    override fun invoke(): ViewModel = owner.getViewModel(qualifier, RideStateViewModel::class, function)
}
