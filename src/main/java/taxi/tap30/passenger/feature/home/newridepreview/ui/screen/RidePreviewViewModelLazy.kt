package taxi.tap30.passenger.feature.home.newridepreview.ui.screen

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import shared.SharedViewModel

/**
 * Resolves SharedViewModel through Koin in the fragment's scope. The instance is stored in the
 * owner's ViewModelStore, so callers sharing that store get the same instance.
 */
internal class RidePreviewViewModelLazy(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeOwner: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras?>?,
    private val parameters: ParametersDefinition?
) : Function0<ViewModel> {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        val store = storeOwner.invoke().viewModelStore
        // The fragment's default creation extras are used when no producer is given or it returns
        // null.
        val extras =
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            SharedViewModel::class,
            store,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )
    }
}
