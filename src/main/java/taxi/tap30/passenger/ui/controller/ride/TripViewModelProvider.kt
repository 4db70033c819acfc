/*
 * Resolves a TripScreenViewModel through Koin on each call, from the stored owner's view model
 * store with the given qualifier and parameters.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import tripmodel.TripScreenViewModel

// Scoped view model provider
class TripViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> TripScreenViewModel {

    /**
     * Calls on the same owner return the instance that store already holds.
     */
    override fun invoke() = owner.getViewModel(qualifier, TripScreenViewModel::class, parameters)

}
