package app.di8

import app.ride8.GetEvraLioNotificationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DriverProfileDefinition :

    Function2<Scope, ParametersHolder, Any> {

    /**
     * Its three dependencies resolve from the scope, and the passed parameters go unused.
     */
    override fun invoke(

        scope: Scope,

        it: ParametersHolder,

    ): Any =

        GetEvraLioNotificationUseCase(

            getSelectedServiceUseCase = scope.get(),

            getAppConfigUseCase = scope.get(),

            evraLioNotificationRepository = scope.get(),
        )
}
