/*
 * Creates ObserveNavigationLocation around the RoutingRepository resolved from the scope, and as
 * in the other single-repository factories here, the parameters argument is unused.
 */
package app.di3

import app.navigation.repository.RoutingRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.navigation.format.ObserveNavigationLocation

internal class UseCaseFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(
        p1: Scope,
        _p2: ParametersHolder,
    ): Any {
        val routingRepository = p1.get<Any>(RoutingRepository::class, null, null) as RoutingRepository
        return ObserveNavigationLocation(routingRepository)
    }
}
