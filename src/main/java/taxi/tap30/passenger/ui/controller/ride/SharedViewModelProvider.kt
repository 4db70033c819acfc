package taxi.tap30.passenger.ui.controller.ride

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import ep.a_2
import org.koin.core.parameter.ParametersDefinition
import profile.ProfileViewModel
import ro.getSharedViewModel

internal class SharedViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: a_2?,
    private val function: ParametersDefinition?,
) :
    () -> ViewModel {
    /**
     * Resolves ProfileViewModel through getSharedViewModel on each call, passing qualifier and
     * parameters through unchanged.
     */
    override fun invoke(): ViewModel {
        return fragment.getSharedViewModel(qualifier, ProfileViewModel::class, function)
    }
}
