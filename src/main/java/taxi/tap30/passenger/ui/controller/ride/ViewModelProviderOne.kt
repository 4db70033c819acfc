package taxi.tap30.passenger.ui.controller.ride

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.bottomsheet.guide.InRideBottomSheetViewModel as InRideViewModel

/**
 * Resolves an [InRideViewModel] for the given owner when invoked.
 */
internal class ViewModelProviderOne(
    private val owner: ViewModelStoreOwner,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> Any?)?,
) : () -> ViewModel {
    // The parameters are handed on unchanged; their holder type belongs to the library.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): ViewModel =
        owner.getViewModel(qualifier, InRideViewModel::class, parameters as (() -> Nothing)?)
}
