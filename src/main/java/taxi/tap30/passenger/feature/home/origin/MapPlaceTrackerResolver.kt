/*
 * Returns a MapPlaceTracker resolved from the Koin scope of the given component callbacks, using
 * the qualifier and parameters captured when this resolver was built; either may be null.
 */
package taxi.tap30.passenger.feature.home.origin

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import placetracker.MapPlaceTracker

final class MapPlaceTrackerResolver(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> MapPlaceTracker {
    override fun invoke(): MapPlaceTracker {
        return callbacks.getKoinScope().get(MapPlaceTracker::class, qualifier, parameters)
    }
}
