/*
 * Builds a ReturnRideNotifier for Koin from the context, the return-ride notification use case and
 * the return-ride notification repository, all resolved from the scope.
 */
package app.di8

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import returnride.ReturnRideNotifier

class NavigationDefinition : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, it: ParametersHolder): Any =

        ReturnRideNotifier(

            context = scope.get(),

            getReturnRideNotificationUseCase = scope.get(),

            returnRideNotificationRepository = scope.get(),
        )
}
