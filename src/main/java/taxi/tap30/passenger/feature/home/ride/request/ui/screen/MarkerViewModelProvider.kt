/*
 * Resolves the MarkerViewModel through Koin when invoked. Each call reads the store owner, picks
 * the creation extras and passes them to resolveViewModel, together with the fragment's Koin
 * scope, the qualifier and the parameters.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import marker.MarkerViewModel

class MarkerViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeOwner: () -> ViewModelStoreOwner,
    private val extrasProvider: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?,
) : () -> ViewModel {
    /**
     * The store owner is read at call time, not at construction. When no extras provider is given,
     * the extras fall back to the fragment's default creation extras.
     */
    override fun invoke(): ViewModel {
        return resolveViewModel(
            MarkerViewModel::class,
            storeOwner().viewModelStore,
            null,
            extrasProvider?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}
