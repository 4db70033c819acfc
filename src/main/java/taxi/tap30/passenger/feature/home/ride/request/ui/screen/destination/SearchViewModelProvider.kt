/*
 * Resolves a SearchController through Koin each time it is invoked. It uses the store from the
 * supplied owner, the fragment's Koin scope, and an optional qualifier and parameters.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import taxi.tap30.passenger.ui.controller.SearchController
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SearchViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeOwner: () -> ViewModelStoreOwner,
    private val extrasProvider: (() -> CreationExtras?)?,
    private val parametersProvider: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The owner lambda is called on every invoke, so the store is looked up at resolution time
        // rather than at construction.
        val viewModelStore = storeOwner().viewModelStore
        // Falls back to the fragment's own extras when none are supplied
        val defaultExtras = extrasProvider?.invoke() ?: fragment.defaultViewModelCreationExtras
        // The scope is read from the fragment on every call; it is not cached.
        val scope = fragment.getKoinScope()
        // parametersProvider is passed through unchanged, so a null provider supplies no
        // construction parameters.
        return resolveViewModel(
            SearchController::class,
            viewModelStore,
            null,
            defaultExtras,
            qualifier,
            scope,
            parametersProvider
        )
    }
}
