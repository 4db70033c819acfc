package taxi.tap30.passenger.ui.controller.ride

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import rideactions.RideActionsViewModel
import xo.getViewModel

/**
 * Resolves a [RideActionsViewModel] for the given owner when invoked.
 */
internal class ViewModelProviderTwo(
    private val owner: ViewModelStoreOwner,
    private val qualifier: kp.a_2?,
    private val parameters: (() -> Any?)?,
) : () -> ViewModel {
    // The parameters are handed on unchanged; their holder type belongs to the library.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): ViewModel =
        owner.getViewModel(qualifier, RideActionsViewModel::class, parameters as (() -> Nothing)?)
}
