/*
 * Resolves a MapNeighborhoodContainer when invoked, not when constructed. Each call asks the Koin
 * scope of the given ComponentCallbacks for one, using the stored qualifier and parameters.
 */
package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import taxi.tap30.passenger.ride.request.map.container.MapNeighborhoodContainer

internal class MapNeighborhoodContainerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> MapNeighborhoodContainer {

    override fun invoke(): MapNeighborhoodContainer {
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
