/*
 * Fetches a PlaceSuggestionStore from the Koin scope of the given component callbacks each time it
 * is invoked, forwarding the qualifier and parameter definition captured at construction
 * unchanged.
 */
package taxi.tap30.passenger.feature.home.origin

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import suggestion.PlaceSuggestionStore

final class PlaceSuggestionStoreResolver(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> PlaceSuggestionStore {
    override fun invoke(): PlaceSuggestionStore {
        return callbacks.getKoinScope().get(PlaceSuggestionStore::class, qualifier, parameters)
    }
}
