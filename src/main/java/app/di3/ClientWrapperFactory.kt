/*
 * Creates a SwapOriginAndDestinationUseCase around the scope's RoutingRepository, and each
 * invocation does a fresh lookup, so it receives whichever repository instance the scope resolves
 * at that moment.
 */
package app.di3

import app.navigation.repository.RoutingRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.navigation.format.SwapOriginAndDestinationUseCase

internal class ClientWrapperFactory :
    Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(
        p1: Scope,
        _p2: ParametersHolder,
    ): Any {
        val routingRepository = p1.get<Any>(RoutingRepository::class, null, null) as RoutingRepository
        return SwapOriginAndDestinationUseCase(routingRepository)
    }
}
