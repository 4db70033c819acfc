/*
 * Resolves a MapPinRepository from the Koin scope of the given component callbacks when invoked,
 * forwarding the optional qualifier and parameter supplier unchanged.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import android.content.ComponentCallbacks
import kotlin.jvm.functions.Function0
import mappin.MapPinRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class KoinResolveDependency(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: Function0<ParametersHolder>?,
) : Function0<MapPinRepository> {
    override fun invoke(): MapPinRepository {
        val componentCallbacks: ComponentCallbacks = callbacks
        // Nothing is cached here; whether each call yields the same instance depends on how the
        // Koin definition is declared.
        return componentCallbacks.getKoinScope().get(
            MapPinRepository::class,
            qualifier,
            function)
    }
}
