/*
 * Resolves a MapNeighborhoodContainer from the Koin scope of the given component whenever it is
 * invoked, using the stored qualifier and an optional parameters definition.
 */
package taxi.tap30.passenger.feature.home.ride.request

import org.koin.core.qualifier.Qualifier
import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import taxi.tap30.passenger.ride.request.map.container.MapNeighborhoodContainer

class MapNeighborhoodContainerProvider(private val componentCallbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: Function0<*>?) : () -> MapNeighborhoodContainer {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): MapNeighborhoodContainer {
        // The unchecked cast only adjusts the parameters lambda's type for Koin's get, and a null
        // value passes through as no parameters.
        return componentCallbacks.getKoinScope().get(
            MapNeighborhoodContainer::class,
            this.qualifier,
            // Koin parameters definition, passed through untouched
            this.parameters as (() -> Nothing)?
        )
    }
}
