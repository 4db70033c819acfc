/*
 * Lazily resolves a TrackingViewModel with Koin and keeps it in the host activity's
 * ViewModelStore, so it is shared across the activity's fragments.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import tracking.TrackingViewModel

/**
 * Shared lazy provider for [TrackingViewModel].
 */
internal class TrackingViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // Resolves against the fragment's Koin scope with the activity's default creation extras.
        // It throws via requireActivity when the fragment is not attached.
        return resolveViewModel(TrackingViewModel::class, fragment.requireActivity().viewModelStore, null, fragment.requireActivity().defaultViewModelCreationExtras, qualifier, fragment.getKoinScope(), parameters)
    }
}
