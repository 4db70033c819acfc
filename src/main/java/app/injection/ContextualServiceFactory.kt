/*
 * Builds a ContextualService around the RideLocationRepository held by the scope.
 * ConnectionFactory and RideRequestHandlerFactory request the same repository type, so all three
 * see one repository when the scope returns a single instance.
 */
package app.injection

import contextual.ContextualService
import kotlin.Function2 as TwoArgFunction
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import passenger.repository.RideLocationRepository
import org.koin.core.scope.Scope as KoinScope

class ContextualServiceFactory : TwoArgFunction<KoinScope, InjectionParameters, ContextualService> {
    override fun invoke(scope: KoinScope, parameters: InjectionParameters): ContextualService {
        return ContextualService(
            rideLocationRepository = scope.get(
                RideLocationRepository::class, null, null)
        )
    }
}
