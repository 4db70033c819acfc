package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ridepreview.viewmodel.RidePreviewViewModel

/**
 * Resolves RidePreviewViewModel through Koin. The owner, extras and parameters suppliers are read
 * only when invoked, never at construction, so they may depend on later fragment state.
 */
private class RidePreviewViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val viewModelStoreOwnerProvider: () -> ViewModelStoreOwner,
    private val creationExtrasProvider: (() -> CreationExtras)?,
    private val parametersProvider: (() -> ParametersHolder)?,
) : () -> RidePreviewViewModel {
    override fun invoke(): RidePreviewViewModel {
        // The store owner sets lifetime and sharing; without an extras supplier the fragment's
        // default creation extras apply.
        return resolveViewModel(
            RidePreviewViewModel::class,
            viewModelStoreOwnerProvider().viewModelStore,
            extras = creationExtrasProvider?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parametersProvider
        )
    }
}
