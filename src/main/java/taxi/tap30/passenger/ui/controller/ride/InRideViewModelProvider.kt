package taxi.tap30.passenger.ui.controller.ride

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.bottomsheet.guide.InRideBottomSheetViewModel as InRideViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Lazy provider for [InRideViewModel] via [ViewModelStoreOwner].
 */
internal class InRideViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // Unlike the shared providers, this scopes the view model to owner's own store, so it is
        // not shared across the activity.
        return owner.getViewModel(
            qualifier,
            InRideViewModel::class,
            parameters
        )
    }
}
