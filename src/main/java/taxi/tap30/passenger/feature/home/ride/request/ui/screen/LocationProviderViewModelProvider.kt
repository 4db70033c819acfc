/*
 * Resolves a LocationProvider view model through Koin each time it is invoked. The lookup uses the
 * fragment's Koin scope and the store of whichever owner the supplier returns at that moment.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.location.repository.LocationProvider
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class LocationProviderViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val viewModelStoreOwnerProvider: () -> ViewModelStoreOwner,
    private val creationExtrasProvider: (() -> CreationExtras)?,
    private val parametersProvider: (() -> ParametersHolder)?,
) : () -> LocationProvider {
    override fun invoke(): LocationProvider {
        // Every argument is read at call time. Without an extras supplier, the fragment's default
        // creation extras are used. The parameters supplier is handed to Koin as a function and is
        // not called here.
        return resolveViewModel(
            LocationProvider::class,
            viewModelStoreOwnerProvider().viewModelStore,
            extras = creationExtrasProvider?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parametersProvider
        )
    }
}
