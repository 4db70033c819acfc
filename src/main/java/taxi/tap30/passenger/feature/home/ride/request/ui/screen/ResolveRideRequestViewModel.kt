package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import requestflow.RequestViewModel

internal class ResolveRideRequestViewModel(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeOwner: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> RequestViewModel {
    /**
     * The store owner is read on every call, so the ViewModel lives in whichever store it returns
     * then. Without an extras producer, the fragment's default creation extras are used; the key
     * stays null.
     */
    override fun invoke(): RequestViewModel = resolveViewModel(
        RequestViewModel::class,
        storeOwner().viewModelStore,
        null,
        extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier,
        fragment.getKoinScope(),
        parameters
    )
}
