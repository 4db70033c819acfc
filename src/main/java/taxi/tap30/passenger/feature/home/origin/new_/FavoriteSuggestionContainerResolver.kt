/*
 * Looks up a FavoriteSuggestionContainer from the Koin scope of the given component on every call.
 * It uses the optional qualifier and parameter supplier, and returns the definition that scope
 * provides.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import android.content.ComponentCallbacks
import org.koin.core.qualifier.Qualifier as a_2
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import taxi.tap30.passenger.feature.home.favoritesuggestion.FavoriteSuggestionContainer

class FavoriteSuggestionContainerResolver(
    val callbacks: ComponentCallbacks,
    val qualifier: a_2?,
    val parameters: (() -> Any)?
) : () -> FavoriteSuggestionContainer {
    override fun invoke(): FavoriteSuggestionContainer {
        // The supplier is cast to ParametersDefinition without a check. It must really return Koin
        // parameters, or the mismatch surfaces only when Koin invokes it.
        @Suppress("UNCHECKED_CAST")
        return callbacks.getKoinScope().get(FavoriteSuggestionContainer::class, qualifier, parameters as ParametersDefinition?);
    }
}
