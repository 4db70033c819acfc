package taxi.tap30.passenger.feature.home.ridepreview.main

import android.content.ComponentCallbacks
import app.modules.passenger.RidePreviewManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Returns a lazy lookup. RidePreviewManager is fetched from Koin's root scope, with no qualifier
 * or parameters, only when the lambda is invoked.
 */
public fun ComponentCallbacks.ridePreviewManagerRootScope(): () -> RidePreviewManager {
    val callbacks = this
    val qualifier: Qualifier? = null
    val parameters: ParametersDefinition? = null
    return { callbacks.getKoin().scopeRegistry.rootScope.get(RidePreviewManager::class, qualifier, parameters) }
}
