package taxi.tap30.passenger.ui.controller.ride

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.qualifier.Qualifier as a_2
import mapsheet.LocationViewModel
import xo.getViewModel

internal class ViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: a_2?,
    private val parameters: (() -> jp.a_2)?
) : () -> ViewModel {
    /**
     * Resolves LocationViewModel from a store owner rather than a fragment, unlike the shared
     * providers.
     */
    override fun invoke(): ViewModel =
        getViewModel(owner, qualifier, LocationViewModel::class, parameters)
}
