/*
 * Resolves an IncentiveViewModel through Koin when the lazy is invoked. The ViewModelStore comes
 * from the given store owner. Creation extras come from the producer, or from the fragment's
 * defaults when there is none. Definitions are looked up in the fragment's Koin scope.
 */
package taxi.tap30.passenger.feature.home.newridepreview.ui.screen

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import incentive.IncentiveViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Works like RidePreviewViewModelLazy but resolves IncentiveViewModel, stored in the owner's
 * ViewModelStore.
 */
internal class RidePreviewSecondaryViewModelLazy(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeOwner: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras?>?,
    private val parameters: ParametersDefinition?
) : Function0<ViewModel> {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        // The owner is asked for its store on every call to invoke, not when this object is built.
        val store = storeOwner.invoke().viewModelStore
        // Explicit extras win; otherwise the fragment's defaults are used.
        val extras =
            extrasProducer?.invoke() ?: fragment.getDefaultViewModelCreationExtras()
        // The fragment's scope is used, so the qualifier and parameters are applied within it.
        val scope = fragment.getKoinScope()
        // The result is typed only as ViewModel, to match the Function0 contract.
        return resolveViewModel(
            IncentiveViewModel::class,
            store,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )
    }
}
