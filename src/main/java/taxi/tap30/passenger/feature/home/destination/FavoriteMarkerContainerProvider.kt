/*
 * Resolves a FavoriteMarkerMapContainer when invoked, not when constructed. Each call asks the
 * Koin scope of the given ComponentCallbacks for one, using the stored qualifier and parameters.
 */
package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import taxi.tap30.passenger.ride.request.map.container.FavoriteMarkerMapContainer

internal class FavoriteMarkerContainerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> FavoriteMarkerMapContainer {

    override fun invoke(): FavoriteMarkerMapContainer {
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
