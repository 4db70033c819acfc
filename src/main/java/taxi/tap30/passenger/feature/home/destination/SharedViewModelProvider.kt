package taxi.tap30.passenger.feature.home.destination

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import dp.ParametersHolder
import ep.Qualifier
import ro.getSharedViewModel
import w00.SelectNewDestinationViewModel

/**
 * Resolves SelectNewDestinationViewModel through getSharedViewModel on the fragment. Both the
 * qualifier and the parameters may be null.
 */
class SharedViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val function: Function0<ParametersHolder>?,
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        return fragment.getSharedViewModel(qualifier, SelectNewDestinationViewModel::class, function)
    }
}
