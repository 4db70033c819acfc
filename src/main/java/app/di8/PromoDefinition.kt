/*
 * Builds a UserLocationUpdater for Koin from a city repository and the origin-suggestion location
 * use case, both resolved from the scope.
 */
package app.di8

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import user.location.UserLocationUpdater

class PromoDefinition : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, it: ParametersHolder): Any =

        UserLocationUpdater(

            userCityRepository = scope.get(),

            provideLocationForOriginSuggestionsUseCase = scope.get(),
        )
}
