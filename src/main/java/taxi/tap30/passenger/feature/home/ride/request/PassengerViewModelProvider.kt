/*
 * Obtains a PassengerViewModel via Koin for the given owner whenever invoked.
 */
package taxi.tap30.passenger.feature.home.ride.request

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.Qualifier
import passenger.PassengerViewModel

/**
 * Provides the [PassengerViewModel] scoped to [owner].
 */
internal class PassengerViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val definition: (() -> DefinitionParameters)?
) : () -> ViewModel {
    /**
     * Uses owner's store, so repeated calls with one owner return the retained instance while
     * other owners get their own; qualifier and parameters come from construction.
     */
    override fun invoke(): ViewModel =
        owner.getViewModel(
            qualifier = qualifier,
            clazz = PassengerViewModel::class,
            parameters = definition
        )
}
