package taxi.tap30.passenger.feature.home.origin.new_

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import kp.a_2
import sharedmodels.SharedScopedViewModel
import xo.getSharedViewModel

class SharedScopedViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: a_2?,
    private val parameters: (() -> Any)?
) : () -> ViewModel {
    /**
     * Declared as ViewModel; callers cast to SharedScopedViewModel. Lookup repeats each call.
     */
    override fun invoke(): ViewModel {
        return fragment.getSharedViewModel(qualifier, SharedScopedViewModel::class, parameters)
    }
}
