/*
 * Supplies GetMatchedLocationUseCase over the scope's RoutingRepository. PairProviderFactory
 * resolves this use case from the scope as one input of GetEnhancedBearingUseCase.
 */
package app.di3

import app.navigation.repository.RoutingRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.navigation.format.GetMatchedLocationUseCase

internal class ReaderFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(
        p1: Scope,
        _p2: ParametersHolder,
    ): Any {
        val routingRepository = p1.get<Any>(RoutingRepository::class, null, null) as RoutingRepository
        return GetMatchedLocationUseCase(routingRepository)
    }
}
