package app.di3

import app.navigation.format.GetActiveTripIdUseCase
import repository.RoutingRepository
import n70.a_2
import scope.b_2
import compose.n

/**
 * Takes RoutingRepository under the parameter name routingRepository, not repository.
 */
class GetActiveTripIdUseCaseFactory : n<b_2, a_2, Any> {
    override fun invoke(p1: b_2, p2: a_2): Any {
        return GetActiveTripIdUseCase(
            routingRepository = p1.get<RoutingRepository>(RoutingRepository::class, null, null),
        )
    }
}
