/*
 * Resolves the finding-driver view model through Koin whenever it is invoked, so it can be passed
 * wherever a Function0 producer is expected. Each call asks the owner producer for its view model
 * store and takes extras from the extras producer, or from the fragment's default creation extras
 * when there is none. Resolution runs against the fragment's Koin scope.
 */
package taxi.tap30.passenger.ui.controller.finding

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import app.feature.findingdriver.FindingDriverViewModel as FindingViewModel
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FindingViewModelProvider(
    private val fragment: Fragment,
    private val q: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras>?,
    private val p: ParametersDefinition?
) :
    Function0<FindingViewModel> {
    override fun invoke(): FindingViewModel {
        // Because the owner is read on every call, the store depends on the owner at that moment.
        // A store that already holds this view model class gives back the existing instance
        // instead of creating another.
        return resolveViewModel(
            vmClass = FindingViewModel::class,
            viewModelStore = ownerProducer().viewModelStore,
            key = null,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = q,
            scope = fragment.getKoinScope(),
            parameters = p
        )
    }
}
