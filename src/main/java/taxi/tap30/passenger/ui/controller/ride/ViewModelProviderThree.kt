package taxi.tap30.passenger.ui.controller.ride

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import taxi.tap30.passenger.ui.tip.TipViewModel as TipsViewModel

/**
 * Resolves a [TipsViewModel] for the given owner when invoked.
 */
internal class ViewModelProviderThree(
    private val owner: ViewModelStoreOwner,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> Any?)?,
) : () -> ViewModel {
    // The parameters are handed on unchanged; their holder type belongs to the library.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): ViewModel =
        owner.getViewModel(qualifier, TipsViewModel::class, parameters as (() -> Nothing)?)
}
