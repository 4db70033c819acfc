/*
 * Lazily looks up a FavoriteSuggestionContainer in the Koin scope of the given component
 * callbacks, passing through the optional qualifier and parameters captured at construction.
 */
package taxi.tap30.passenger.feature.home.origin

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import taxi.tap30.passenger.feature.home.favoritesuggestion.FavoriteSuggestionContainer

final class FavoriteSuggestionResolver(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> FavoriteSuggestionContainer {
    override fun invoke(): FavoriteSuggestionContainer {
        // The scope is queried on every call, so whether the same instance comes back depends on
        // how the container is declared in Koin.
        return callbacks.getKoinScope().get(FavoriteSuggestionContainer::class, qualifier, parameters)
    }
}
