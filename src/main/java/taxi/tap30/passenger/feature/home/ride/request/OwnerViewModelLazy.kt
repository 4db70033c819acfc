/*
 * Deferred supplier that obtains an OwnerViewModel for the given store owner through getViewModel,
 * passing the qualifier and parameters along unchanged.
 */
package taxi.tap30.passenger.feature.home.ride.request

import org.koin.core.qualifier.Qualifier
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import ro.getViewModel
import screenviewmodel.OwnerViewModel

class OwnerViewModelLazy(private val owner: ViewModelStoreOwner, private val qualifier: Qualifier?, private val parameters: Function0<*>?) : Function0<ViewModel> {
    /**
     * The result is typed as the base ViewModel, so callers must cast it.
     */
    override fun invoke(): ViewModel = getViewModel(owner, qualifier, OwnerViewModel::class, parameters)
}
