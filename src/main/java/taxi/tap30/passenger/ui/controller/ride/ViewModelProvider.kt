/*
 * Obtains a LocationViewModel through the store owner's getViewModel extension and forwards the
 * optional Koin qualifier and parameter definition, and callers must cast the result because it is
 * typed as plain ViewModel.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.qualifier.Qualifier as a_2
import app.location.viewmodel.LocationViewModel

internal class ViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: a_2?,
    private val parameters: org.koin.core.parameter.ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel =
        owner.getViewModel(qualifier, LocationViewModel::class, parameters)
}
