/*
 * Resolves a ScreenStateViewModel through Koin each time it is invoked, using the stored owner,
 * qualifier and optional parameter factory.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import screenmodel.ScreenStateViewModel

// Scoped view model provider
class GcViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ScreenStateViewModel {

    /**
     * Repeated calls on the same owner return the instance already held in that owner's view model
     * store.
     */
    override fun invoke() = owner.getViewModel(qualifier, ScreenStateViewModel::class, parameters)

}
