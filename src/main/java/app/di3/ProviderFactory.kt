/*
 * Creates GetRouteDistanceUseCase from the RoutingRepository, an ActionExecutor and a ValueLoader,
 * each resolved from the calling scope without a qualifier.
 */
package app.di3

import app.navigation.repository.RoutingRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.payment.usecase.ActionExecutor
import app.payment.usecase.ValueLoader
import app.navigation.format.GetRouteDistanceUseCase

internal class ProviderFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(
        p1: Scope,
        _p2: ParametersHolder,
    ): Any {
        val routingRepository = p1.get<Any>(RoutingRepository::class, null, null) as RoutingRepository
        val actionExecutor = p1.get<Any>(ActionExecutor::class, null, null) as ActionExecutor
        val valueLoader = p1.get<Any>(ValueLoader::class, null, null) as ValueLoader
        // The three dependencies are passed positionally, repository first, to match the
        // constructor.
        return GetRouteDistanceUseCase(routingRepository, actionExecutor, valueLoader)
    }
}
