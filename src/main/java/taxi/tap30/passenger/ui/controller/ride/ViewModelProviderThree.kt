package taxi.tap30.passenger.ui.controller.ride

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import tips.TipsViewModel
import xo.getViewModel

/**
 * Resolves a [TipsViewModel] for the given owner when invoked.
 */
internal class ViewModelProviderThree(
    private val owner: ViewModelStoreOwner,
    private val qualifier: kp.a_2?,
    private val parameters: (() -> Any?)?,
) : () -> ViewModel {
    // The parameters are handed on unchanged; their holder type belongs to the library.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): ViewModel =
        owner.getViewModel(qualifier, TipsViewModel::class, parameters as (() -> Nothing)?)
}
