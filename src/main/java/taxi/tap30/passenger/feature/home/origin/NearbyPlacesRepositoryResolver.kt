/*
 * Resolves a NearbyPlacesRepository from the Koin scope tied to the given component callbacks
 * whenever invoked, handing the stored qualifier and parameter definition, either possibly null,
 * to the lookup.
 */
package taxi.tap30.passenger.feature.home.origin

import android.content.ComponentCallbacks
import nearbyplaces.NearbyPlacesRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

final class NearbyPlacesRepositoryResolver(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> NearbyPlacesRepository {
    override fun invoke(): NearbyPlacesRepository {
        return callbacks.getKoinScope().get(NearbyPlacesRepository::class, qualifier, parameters)
    }
}
