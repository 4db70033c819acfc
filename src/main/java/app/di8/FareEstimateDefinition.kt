/*
 * Builds a ProvideLocationForOriginSuggestionsUseCase for Koin from a ride-request location
 * suggestion repository and a user location store, both resolved from the given scope.
 */
package app.di8

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pd1.ProvideLocationForOriginSuggestionsUseCase

class FareEstimateDefinition :

    Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, it: ParametersHolder): Any =

        ProvideLocationForOriginSuggestionsUseCase(

            rideRequestLocationSuggestionRepository = scope.get(),

            userLocationDataStore = scope.get(),
        )
}
