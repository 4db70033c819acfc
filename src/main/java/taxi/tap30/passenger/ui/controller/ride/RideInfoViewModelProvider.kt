/*
 * Lazily resolves a RideInfoViewModel with Koin and keeps it in the host activity's
 * ViewModelStore, so the activity's fragments see one shared instance.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import rideinfo.RideInfoViewModel

/**
 * Shared lazy provider for [RideInfoViewModel].
 */
internal class RideInfoViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // Calls requireActivity twice, and either call throws if the fragment is not attached. The
        // class-based default key lets later calls reuse the stored model.
        return resolveViewModel(RideInfoViewModel::class, fragment.requireActivity().viewModelStore, null, fragment.requireActivity().defaultViewModelCreationExtras, qualifier, fragment.getKoinScope(), parameters)
    }
}
