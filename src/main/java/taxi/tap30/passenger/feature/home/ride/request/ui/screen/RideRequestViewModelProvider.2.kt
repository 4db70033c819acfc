/*
 * Creates or retrieves the RideRequestViewModel through Koin in the store of the supplied owner,
 * so the view model lives as long as that owner rather than necessarily as long as the fragment.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import app.errors2.RideRequestViewModel

private class RideRequestViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val function: Function0<ViewModelStoreOwner>,
    private val function1: Function0<CreationExtras>?,
    private val function2: Function0<ParametersHolder>?,
) : Function0<RideRequestViewModel> {
    override fun invoke(): RideRequestViewModel {
        // The owner supplier is called on every invoke; when it returns the activity, fragments
        // that share it get the same view model.
        val viewModelStore = function.invoke().viewModelStore
        // Without an extras supplier, the fragment's default creation extras are used, and these
        // carry its arguments.
        val extras = function1?.invoke() ?: fragment.defaultViewModelCreationExtras
        val koinScope = fragment.getKoinScope()
        // The parameters supplier is passed on uncalled, leaving it to Koin to invoke it when it
        // builds the view model.
        return resolveViewModel(
            vmClass = RideRequestViewModel::class,
            viewModelStore = viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = koinScope,
            parameters = function2
        )
    }
}
