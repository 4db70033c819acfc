/*
 * Provides a RideEventViewModel from the given owner's ViewModelStore via Koin, so the instance
 * lives as long as that owner's store; qualifier and parameters pass through unchanged, possibly
 * null.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import rideviewmodel.RideEventViewModel

internal class RideEventViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {

    override fun invoke(): ViewModel = owner.getViewModel(
        qualifier,
        RideEventViewModel::class,
        parameters
    )
}
