/*
 * Resolves a HintViewModel held in the hosting activity's store, so fragments of the same activity
 * share one instance per qualifier.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ridemodel.HintViewModel

// Scoped view model provider
class HintViewModelLazy(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> HintViewModel {

    /**
     * Uses the activity's store and default creation extras but the fragment's Koin scope, and
     * requireActivity throws if the fragment is not attached.
     */
    override fun invoke() = resolveViewModel(HintViewModel::class, fragment.requireActivity().viewModelStore, null, fragment.requireActivity().defaultViewModelCreationExtras, qualifier, fragment.getKoinScope(), parameters)

}
