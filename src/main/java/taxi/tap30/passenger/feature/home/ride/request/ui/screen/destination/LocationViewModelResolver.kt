/*
 * Resolves a LocationViewModel from Koin when invoked, for use as a deferred view-model factory.
 * The store comes from storeOwner at call time, extras come from the producer or the fragment's
 * defaults, and the fragment's Koin scope, qualifier and parameters go to resolveViewModel.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.location.viewmodel.LocationViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class LocationViewModelResolver(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeOwner: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras?>?,
    private val parameters: Function0<ParametersHolder>?,
) : Function0<ViewModel> {

    override fun invoke(): ViewModel {
        val viewModelStore = storeOwner().viewModelStore
        // A null producer and a producer that returns null both lead to the fragment's default
        // creation extras.
        val creationExtras =
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val koinScope = fragment.getKoinScope()

        // No store key is given, so resolveViewModel falls back to its default key for this class.
        return resolveViewModel(
            vmClass = LocationViewModel::class,
            viewModelStore = viewModelStore,
            key = null,
            extras = creationExtras,
            qualifier = qualifier,
            scope = koinScope,
            parameters = parameters,
        )
    }
}
