package taxi.tap30.passenger.ui.controller.ride

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import inridefourth.InRideFourthViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Reuses the instance in the owner's ViewModelStore, creating it only on first call; the result is
 * typed as plain ViewModel.
 */
class InRideLegacyScreenFourthViewModel(private val owner: ViewModelStoreOwner, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> ViewModel {
    override fun invoke(): ViewModel {
        return owner.getViewModel(qualifier, InRideFourthViewModel::class, parameters)
    }
}
