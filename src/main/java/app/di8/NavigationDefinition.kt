package app.di8

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import evralio.EvraLioNotifier

class NavigationDefinition : Function2<Scope, ParametersHolder, Any> {

    /**
     * The return-ride notification use case and its settings must both be bound in this scope.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): Any =

        EvraLioNotifier(

            context = scope.get(),

            getEvraLioNotificationUseCase = scope.get(),

            evraLioNotificationRepository = scope.get(),
        )
}
