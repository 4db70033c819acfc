/*
 * Builds a PaymentRepository for Koin once per invocation, from the scope's GPS user location
 * store and its app-config use case.
 */
package app.di8

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import payment.PaymentRepository

class PaymentRepositoryDefinition :

    Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, it: ParametersHolder): Any =

        PaymentRepository(

            gpsUserLocationDataStore = scope.get(),

            getAppConfigUseCase = scope.get(),
        )
}
