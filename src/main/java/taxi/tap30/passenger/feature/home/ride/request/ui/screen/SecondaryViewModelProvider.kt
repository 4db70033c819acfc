/*
 * Resolves a SecondaryViewModel through Koin each time it is invoked. It takes the store from the
 * supplied owner function and uses the given extras, or the fragment's default creation extras
 * when no extras provider exists. The scope always comes from the fragment, while the qualifier
 * and parameters are forwarded as given.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import secondary.SecondaryViewModel

private class SecondaryViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeOwnerProvider: () -> ViewModelStoreOwner,
    private val extrasProvider: (() -> CreationExtras)?,
    private val parametersProvider: ParametersDefinition?,
) : () -> SecondaryViewModel {
    override fun invoke(): SecondaryViewModel {
        // The owner is obtained per call rather than once at construction, so the target store can
        // differ between calls.
        val storeOwner = storeOwnerProvider.invoke()
        val store = storeOwner.viewModelStore
        // The fallback triggers only on a null provider, because the provider's own result is
        // non-null.
        val creationExtras = extrasProvider?.invoke()
            ?: fragment.defaultViewModelCreationExtras
        val resolvedScope = fragment.getKoinScope()
        // A null qualifier or a null parameters definition means none is applied.
        return resolveViewModel(
            vmClass = SecondaryViewModel::class,
            viewModelStore = store,
            extras = creationExtras,
            qualifier = qualifier,
            scope = resolvedScope,
            parameters = parametersProvider,
        )
    }
}
