package taxi.tap30.passenger.feature.home.ridepreview.main

import android.content.ComponentCallbacks
import app.modules.passenger.RootScopeService
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Returns a lazy lookup. RootScopeService is fetched from Koin's root scope, with no qualifier or
 * parameters, only when the lambda is invoked.
 */
public fun ComponentCallbacks.ridePreviewService(): () -> RootScopeService {
    val callbacks = this
    val qualifier: Qualifier? = null
    val parameters: ParametersDefinition? = null
    return { callbacks.getKoin().scopeRegistry.rootScope.get(RootScopeService::class, qualifier, parameters) }
}
