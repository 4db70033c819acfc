/*
 * Resolves a RideCancellationViewModel, imported under the alias RideCancelViewModel, through Koin
 * on demand. It is stored in the host activity's ViewModelStore, so fragments of that activity
 * share one cancellation model.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import ride.cancellation.RideCancellationViewModel as RideCancelViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Shared lazy provider for [RideCancelViewModel].
 */
internal class RideCancelViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // The null key makes the class the store key, so a model already held by the activity is
        // returned as is. requireActivity throws when the fragment is detached.
        return resolveViewModel(RideCancelViewModel::class, fragment.requireActivity().viewModelStore, null, fragment.requireActivity().defaultViewModelCreationExtras, qualifier, fragment.getKoinScope(), parameters)
    }
}
