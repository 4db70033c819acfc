package taxi.tap30.passenger.ui.controller.ride

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.qualifier.Qualifier as a_2
import inridenews.InRideNewsViewModel
import ro.getViewModel

/**
 * Resolves the news view model through the owner's store only when invoked, not at construction.
 */
class InRideNewsViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: a_2?,
    private val parameters: (() -> Any)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        return getViewModel(
            owner, qualifier,
            InRideNewsViewModel::class,
            parameters
        )
    }
}
