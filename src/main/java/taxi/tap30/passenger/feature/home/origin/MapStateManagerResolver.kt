/*
 * Looks up a MapStateManager in the component's Koin scope on every invocation; the qualifier and
 * parameters captured at construction select and configure the definition and may be null.
 */
package taxi.tap30.passenger.feature.home.origin

import android.content.ComponentCallbacks
import mapstate.MapStateManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

final class MapStateManagerResolver(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> MapStateManager {
    override fun invoke(): MapStateManager {
        return callbacks.getKoinScope().get(MapStateManager::class, qualifier, parameters)
    }
}
