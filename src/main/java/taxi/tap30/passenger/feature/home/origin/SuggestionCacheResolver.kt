/*
 * Looks up a SuggestionCache in the Koin scope of the given component callbacks on every call,
 * passing through the optional qualifier and parameters captured when this resolver was built.
 */
package taxi.tap30.passenger.feature.home.origin

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import suggestion.SuggestionCache

final class SuggestionCacheResolver(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SuggestionCache {
    override fun invoke(): SuggestionCache {
        return callbacks.getKoinScope().get(SuggestionCache::class, qualifier, parameters)
    }
}
