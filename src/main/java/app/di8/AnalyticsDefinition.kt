/*
 * Builds a new RideRequestNavigator each time Koin invokes this definition, without looking
 * anything up in the scope.
 */
package app.di8

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ride.notification.RideRequestNavigator

class AnalyticsDefinition :

    Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, it: ParametersHolder): Any =

        RideRequestNavigator()
}
