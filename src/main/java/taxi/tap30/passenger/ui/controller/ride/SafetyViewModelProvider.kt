/*
 * Resolves the SafetyRideViewModel through Koin on demand and stores it in the host activity's
 * ViewModelStore, so the activity's fragments share one instance.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import taxi.tap30.passenger.feature.ride.safetyv2.SafetyRideViewModel

/**
 * Lazy provider for the shared [SafetyRideViewModel].
 */
internal class SafetyViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // The class is passed through let into the same resolveViewModel call the other providers
        // use. requireActivity throws if the fragment is detached, and the null key reuses a
        // stored model of this class.
        return SafetyRideViewModel::class
            .let { resolveViewModel(it, fragment.requireActivity().viewModelStore, null, fragment.requireActivity().defaultViewModelCreationExtras, qualifier, fragment.getKoinScope(), parameters) }
    }
}
