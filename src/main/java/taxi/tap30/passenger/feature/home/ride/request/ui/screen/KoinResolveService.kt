/*
 * Function object that fetches a MapPinService from the callbacks' Koin scope each time it runs,
 * passing the optional qualifier and parameter supplier through.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import android.content.ComponentCallbacks
import kotlin.jvm.functions.Function0
import mappin.MapPinService
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class KoinResolveService(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: Function0<ParametersHolder>?,
) : Function0<MapPinService> {
    override fun invoke(): MapPinService {
        val componentCallbacks: ComponentCallbacks = callbacks
        // When no definition matches the type and qualifier, the failure comes from Koin rather
        // than from this class.
        return componentCallbacks.getKoinScope().get(MapPinService::class, qualifier, function)
    }
}
