package taxi.tap30.passenger.feature.home.origin.new_

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import kp.a_2
import viewmodels.SharedOriginViewModel
import xo.getSharedViewModel

class SharedViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: a_2?,
    private val parameters: (() -> Any)?
) : () -> ViewModel {
    /**
     * Declared as ViewModel, so callers cast to SharedOriginViewModel; lookup repeats each call.
     */
    override fun invoke(): ViewModel {
        return fragment.getSharedViewModel(qualifier, SharedOriginViewModel::class, parameters)
    }
}
