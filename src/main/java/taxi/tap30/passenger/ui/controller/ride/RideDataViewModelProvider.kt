/*
 * Resolves RideDataViewModel with Koin against the host activity's ViewModelStore, so fragments of
 * one activity share it; definitions come from the fragment's Koin scope.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import rideviewmodel.RideDataViewModel

internal class RideDataViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {

    /**
     * requireActivity throws when the fragment is detached, so call this only after attachment.
     */
    override fun invoke(): ViewModel = resolveViewModel(RideDataViewModel::class, fragment.requireActivity().viewModelStore, null, fragment.requireActivity().defaultViewModelCreationExtras, qualifier, fragment.getKoinScope(), parameters)
}
