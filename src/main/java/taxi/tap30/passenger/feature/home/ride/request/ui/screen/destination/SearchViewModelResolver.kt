/*
 * Resolves a RidePreviewViewModel through Koin when invoked, as a deferred view-model producer.
 * Each call takes the store from storeOwner, uses the producer's extras or else the fragment's
 * defaults, and passes the fragment's Koin scope with the qualifier and parameters to
 * resolveViewModel.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ridepreview.viewmodel.RidePreviewViewModel

class SearchViewModelResolver(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeOwner: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras?>?,
    private val parameters: Function0<ParametersHolder>?,
) : Function0<ViewModel> {

    override fun invoke(): ViewModel {
        val viewModelStore = storeOwner().viewModelStore
        // Both a missing producer and a null result from it fall through to the fragment's default
        // extras.
        val creationExtras =
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val koinScope = fragment.getKoinScope()

        // The key is null, so resolveViewModel uses its default key for this class.
        return resolveViewModel(
            vmClass = RidePreviewViewModel::class,
            viewModelStore = viewModelStore,
            key = null,
            extras = creationExtras,
            qualifier = qualifier,
            scope = koinScope,
            parameters = parameters,
        )
    }
}
