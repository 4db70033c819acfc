/*
 * Resolves an OriginSuggestionMapContainer from the Koin scope tied to the given component
 * callbacks, each time it is invoked.
 */
package taxi.tap30.passenger.feature.home.destination

import org.koin.core.qualifier.Qualifier
import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import taxi.tap30.passenger.ride.request.map.container.OriginSuggestionMapContainer

internal class InjectOriginSuggestionMapContainer(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier, private val parameters: () -> Any?) : Function0<OriginSuggestionMapContainer> {
    // The parameter function is handed on unchanged; only its declared type is widened here.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): OriginSuggestionMapContainer {
        // Whether this returns a new or a shared instance depends on how the module declares the
        // definition.
        return callbacks.getKoinScope().get(OriginSuggestionMapContainer::class, qualifier, parameters as () -> Nothing)
    }
}
