/*
 * Supplies a MapPinContainer from the component's Koin scope. Each invoke repeats the lookup, so
 * whether callers share one instance depends on the Koin definition.
 */
package taxi.tap30.passenger.feature.home.ride.request

import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersDefinition
import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import taxi.tap30.passenger.ride.request.map.container.MapPinContainer

class MapPinContainerProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: Function0<*>?) : Function0<MapPinContainer> {
    /**
     * The cast is erased at runtime, so a mismatch shows up only inside Koin.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): MapPinContainer = callbacks.getKoinScope().get(MapPinContainer::class, qualifier, parameters as ParametersDefinition?)
}
