/*
 * Resolves a RideRequestViewModel through Koin when invoked. The store owner, creation extras and
 * parameters come from functions, so each invoke reads them afresh. Extras fall back to the
 * fragment's defaults when no extras provider is given, and the Koin scope is always taken from
 * the fragment.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.errors2.RideRequestViewModel

private class RideRequestViewModelProvider2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeOwnerProvider: () -> ViewModelStoreOwner,
    private val extrasProvider: (() -> CreationExtras)?,
    private val parametersProvider: ParametersDefinition?,
) : () -> RideRequestViewModel {
    override fun invoke(): RideRequestViewModel {
        // The owner is fetched on every call, so the view model is stored in whichever store it
        // returns at that moment.
        val storeOwner = storeOwnerProvider.invoke()
        val store = storeOwner.viewModelStore
        // The fallback applies only when the provider itself is null, because the provider returns
        // a non-null value.
        val creationExtras = extrasProvider?.invoke()
            ?: fragment.defaultViewModelCreationExtras
        val resolvedScope = fragment.getKoinScope()
        // Qualifier and parameters pass through unchanged, and null means none.
        return resolveViewModel(
            vmClass = RideRequestViewModel::class,
            viewModelStore = store,
            extras = creationExtras,
            qualifier = qualifier,
            scope = resolvedScope,
            parameters = parametersProvider,
        )
    }
}
