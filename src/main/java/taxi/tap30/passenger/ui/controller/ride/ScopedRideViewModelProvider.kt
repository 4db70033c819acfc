/*
 * Resolves a RideScreenViewModel through Koin on each call, from the stored owner's view model
 * store with the given qualifier and parameters.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import screenmodel.RideScreenViewModel

// Scoped view model provider
class ScopedRideViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> RideScreenViewModel {

    /**
     * Calls on the same owner return the instance that store already holds, so the model outlives
     * a single invocation.
     */
    override fun invoke() = owner.getViewModel(qualifier, RideScreenViewModel::class, parameters)

}
