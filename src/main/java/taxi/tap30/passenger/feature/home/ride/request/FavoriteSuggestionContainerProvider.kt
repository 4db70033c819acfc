/*
 * Supplies a FavoriteSuggestionContainer by looking it up in the component's Koin scope on every
 * invoke, passing the optional qualifier and parameters through.
 */
package taxi.tap30.passenger.feature.home.ride.request

import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersDefinition
import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import taxi.tap30.passenger.feature.home.favoritesuggestion.FavoriteSuggestionContainer

class FavoriteSuggestionContainerProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: Function0<*>?) : Function0<FavoriteSuggestionContainer> {
    /**
     * The cast is unchecked, so a parameters lambda of the wrong type fails only when Koin calls
     * it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): FavoriteSuggestionContainer = callbacks.getKoinScope().get(FavoriteSuggestionContainer::class, qualifier, parameters as ParametersDefinition?)
}
