/*
 * Provides a ReferralViewModel when invoked by resolving it through Koin against the host
 * activity's ViewModelStore, so the instance outlives the single fragment.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import referral.ReferralViewModel

/**
 * Shared lazy provider for [ReferralViewModel].
 */
internal class ReferralViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // Uses the activity's default creation extras and the fragment's Koin scope.
        // requireActivity throws if the fragment is detached.
        return resolveViewModel(ReferralViewModel::class, fragment.requireActivity().viewModelStore, null, fragment.requireActivity().defaultViewModelCreationExtras, qualifier, fragment.getKoinScope(), parameters)
    }
}
