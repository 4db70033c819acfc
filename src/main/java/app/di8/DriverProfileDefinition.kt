/*
 * Builds a GetReturnRideNotificationUseCase for Koin from three scope lookups: the
 * selected-service use case, the app-config use case and the return-ride notification repository.
 */
package app.di8

import app.ride8.GetReturnRideNotificationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DriverProfileDefinition :

    Function2<Scope, ParametersHolder, Any> {

    override fun invoke(

        scope: Scope,

        it: ParametersHolder,

    ): Any =

        GetReturnRideNotificationUseCase(

            getSelectedServiceUseCase = scope.get(),

            getAppConfigUseCase = scope.get(),

            returnRideNotificationRepository = scope.get(),
        )
}
