/*
 * Returns a lazy provider for RideTrackingViewModel. The extension captures the receiving fragment
 * with the qualifier, state supplier, owner and parameters. Koin's getViewModel receives them only
 * when the returned lambda is invoked, once per invocation.
 */
package taxi.tap30.passenger.feature.home.ridepreview.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.modules.passenger.feature.tracking.viewmodel.RideTrackingViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Returns a provider that resolves the RideTracking view model through Koin.
 */
public fun Fragment.ridePreviewTracking(qualifier: Qualifier? = null, state: (() -> Bundle)? = null, owner: () -> ViewModelOwner, parameters: ParametersDefinition? = null): () -> RideTrackingViewModel {
    val fragment = this

    // The lookup is deferred, so the owner lambda is evaluated only when this provider is called.
    return {
        fragment.getViewModel(
            qualifier,
            state,
            owner,
            RideTrackingViewModel::class,
            parameters
        )
    }
}
