/*
 * Builds an UpdateOriginSuggestionsWithFavoriteChangesUseCase for Koin from a favorite-change
 * repository, the user location store and the origin-suggestion update use case, all resolved from
 * the scope.
 */
package app.di8

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pd1.UpdateOriginSuggestionsWithFavoriteChangesUseCase

class RideRequestDefinition :

    Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, it: ParametersHolder): Any =

        UpdateOriginSuggestionsWithFavoriteChangesUseCase(

            favoriteChangeRepository = scope.get(),

            userLocationDataStore = scope.get(),

            updateOriginSuggestionsUseCase = scope.get(),
        )
}
