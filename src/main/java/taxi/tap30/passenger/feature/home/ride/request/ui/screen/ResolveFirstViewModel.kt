/*
 * Produces RideRequestViewModel through Koin when invoked: it takes the ViewModelStore from a
 * supplied owner, chooses creation extras, finds the fragment's Koin scope and lets
 * resolveViewModel get or create the instance in that store.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import app.errors2.RideRequestViewModel

class ResolveFirstViewModel(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeOwnerProvider: () -> ViewModelStoreOwner,
    private val extrasProvider: (() -> CreationExtras?)?,
    private val parametersProvider: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The owner provider runs on every invoke, so the store is whichever one that owner holds
        // at that moment.
        val viewModelStore: ViewModelStore = (storeOwnerProvider)().viewModelStore
        // Extras fall back to the fragment's defaults when no provider is given or the provider
        // returns null.
        val extras: CreationExtras = (extrasProvider?.invoke() ?: fragment.defaultViewModelCreationExtras)
        val koinScope: Scope = fragment.getKoinScope()
        val viewModel: RideRequestViewModel = resolveViewModel(
            vmClass = RideRequestViewModel::class,
            viewModelStore = viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = koinScope,
            parameters = parametersProvider
        )
        return viewModel
    }
}
