/*
 * Provides the FavoriteMarkerMapContainer from the Koin scope tied to the given component
 * callbacks and resolves it with the stored qualifier and parameters on each invocation.
 */
package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import taxi.tap30.passenger.ride.request.map.container.FavoriteMarkerMapContainer

class FavoriteMarkerContainerLookup(
        private val componentCallback: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?) : Lambda<FavoriteMarkerMapContainer>(0), Function0<FavoriteMarkerMapContainer> {
    /**
     * Unlike the lookups typed as Any, this result already has the container's type, so no cast is
     * needed, and the lookup runs when invoked, not at construction.
     */
    override operator fun invoke(): FavoriteMarkerMapContainer = componentCallback.getKoinScope()
            .get<FavoriteMarkerMapContainer>(
                    FavoriteMarkerMapContainer::class,
                    qualifier,
                    parameters
            )
}
