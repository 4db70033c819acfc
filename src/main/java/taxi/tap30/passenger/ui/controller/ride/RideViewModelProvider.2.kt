/*
 * Resolves a RideViewModel through Koin on each call, from the stored owner's view model store
 * with the given qualifier and parameters.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ridemodel.RideViewModel

// Scoped view model provider
class RideViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> RideViewModel {

    /**
     * Calls on the same owner return the instance that store already holds.
     */
    override fun invoke() = owner.getViewModel(qualifier, RideViewModel::class, parameters)

}
