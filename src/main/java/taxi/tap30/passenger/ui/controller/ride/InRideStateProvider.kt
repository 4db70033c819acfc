package taxi.tap30.passenger.ui.controller.ride

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import inride.InRideState
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Lazy provider for [InRideState] via [ViewModelStoreOwner].
 */
internal class InRideStateProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // Scoped to owner's store, so this state survives configuration changes of owner and is
        // not shared with the activity.
        return owner.getViewModel(
            qualifier,
            InRideState::class,
            parameters
        )
    }
}
