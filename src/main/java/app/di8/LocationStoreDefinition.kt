/*
 * Wraps the scope's ride-request location suggestion repository in a new RideLocationStatusChecker
 * each time Koin invokes this definition.
 */
package app.di8

import app.location2.RideLocationStatusChecker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LocationStoreDefinition :

    Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, it: ParametersHolder): Any =

        RideLocationStatusChecker(

            rideRequestLocationSuggestionRepository = scope.get(),
        )
}
