/*
 * Creates SetActiveRouteIndexUseCase with the RoutingRepository from the Koin scope, passed
 * through the constructor's repository parameter rather than the routingRepository name the getter
 * use cases take.
 */
package app.di3

import app.navigation.format.SetActiveRouteIndexUseCase
import app.navigation.repository.RoutingRepository
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as b_2
import kotlin.Function2 as n

class SetActiveRouteIndexUseCaseFactory : n<b_2, a_2, Any> {
    override fun invoke(p1: b_2, p2: a_2): Any {
        return SetActiveRouteIndexUseCase(
            repository = p1.get<RoutingRepository>(RoutingRepository::class, null, null),
        )
    }
}
