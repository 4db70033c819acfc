/*
 * Builds a new FavoriteRideNotifier for Koin on each invocation, passing in the scope's context
 * and its ride-fetching use case.
 */
package app.di8

import notification.favorite.FavoriteRideNotifier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LocationProviderDefinition :

    Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, it: ParametersHolder): Any =

        FavoriteRideNotifier(

            context = scope.get(),

            getRideUseCase = scope.get(),
        )
}
