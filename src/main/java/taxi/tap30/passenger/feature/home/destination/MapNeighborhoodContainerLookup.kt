/*
 * Resolves the MapNeighborhoodContainer from the Koin scope of the given component callbacks when
 * invoked, passing along the optional qualifier and parameters.
 */
package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import taxi.tap30.passenger.ride.request.map.container.MapNeighborhoodContainer

class MapNeighborhoodContainerLookup(
        private val componentCallback: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?) : Lambda<MapNeighborhoodContainer>(0), Function0<MapNeighborhoodContainer> {
    /**
     * The lookup waits until invocation, so the component's scope must still be available at that
     * point, not just at construction.
     */
    override operator fun invoke(): MapNeighborhoodContainer = componentCallback.getKoinScope()
            .get<MapNeighborhoodContainer>(
                    MapNeighborhoodContainer::class,
                    qualifier,
                    parameters
            )
}
