/*
 * Koin definition that constructs GetActiveTripIdUseCase around the RoutingRepository found in the
 * calling scope; the result is typed Any, so callers rely on the class it was registered under.
 */
package app.di3

import app.navigation.format.GetActiveTripIdUseCase
import app.navigation.repository.RoutingRepository
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as b_2
import kotlin.Function2 as n

class GetActiveTripIdUseCaseFactory : n<b_2, a_2, Any> {
    override fun invoke(p1: b_2, p2: a_2): Any {
        return GetActiveTripIdUseCase(
            routingRepository = p1.get<RoutingRepository>(RoutingRepository::class, null, null),
        )
    }
}
