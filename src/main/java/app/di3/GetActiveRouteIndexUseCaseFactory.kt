/*
 * Creates a GetActiveRouteIndexUseCase on each call, passing the RoutingRepository that the given
 * Koin scope resolves by class alone, with no qualifier or parameters.
 */
package app.di3

import app.navigation.format.GetActiveRouteIndexUseCase
import app.navigation.repository.RoutingRepository
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as b_2
import kotlin.Function2 as n

class GetActiveRouteIndexUseCaseFactory : n<b_2, a_2, Any> {
    override fun invoke(p1: b_2, p2: a_2): Any {
        return GetActiveRouteIndexUseCase(
            routingRepository = p1.get<RoutingRepository>(RoutingRepository::class, null, null),
        )
    }
}
