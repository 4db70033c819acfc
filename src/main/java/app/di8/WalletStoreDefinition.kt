/*
 * Wraps the scope's ride-request location suggestion repository in a new
 * UpdateOriginSuggestionsUseCase each time Koin invokes this definition.
 */
package app.di8

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.UpdateOriginSuggestionsUseCase

class WalletStoreDefinition :

    Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, it: ParametersHolder): Any =

        UpdateOriginSuggestionsUseCase(
            rideRequestLocationSuggestionRepository = scope.get(),
        )
}
