/*
 * Resolves the SelectNewDestinationViewModel through Koin using the host activity's view model
 * store and creation extras, so fragments of one activity share a single instance. The fragment's
 * Koin scope, the qualifier and the optional parameters factory are passed through.
 * requireActivity throws if the fragment is not attached.
 */
package taxi.tap30.passenger.feature.home.destination

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import w00.SelectNewDestinationViewModel

class SharedViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val function: Function0<ParametersHolder>?,
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        return resolveViewModel(SelectNewDestinationViewModel::class, fragment.requireActivity().viewModelStore, null, fragment.requireActivity().defaultViewModelCreationExtras, qualifier, fragment.getKoinScope(), function)
    }
}
