/*
 * Resolves a FavoriteMarkerMapContainer from the Koin scope of the given component each time it is
 * invoked, using the stored qualifier and an optional parameters definition.
 */
package taxi.tap30.passenger.feature.home.ride.request

import org.koin.core.qualifier.Qualifier
import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import taxi.tap30.passenger.ride.request.map.container.FavoriteMarkerMapContainer

class FavoriteMarkerContainerProvider(private val componentCallbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: Function0<*>?) : () -> FavoriteMarkerMapContainer {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): FavoriteMarkerMapContainer {
        // The unchecked cast only changes the static type of the parameters lambda to fit Koin's
        // get signature, and a null value means no parameters are supplied.
        return componentCallbacks.getKoinScope().get(
            FavoriteMarkerMapContainer::class,
            this.qualifier,
            // Koin parameters definition, passed through untouched
            this.parameters as (() -> Nothing)?
        )
    }
}
