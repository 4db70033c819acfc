/*
 * Builds GetActiveRouteGeometryUseCase by resolving the routing-state, active-route-index and
 * routes use cases from the scope, then passing them positionally in that order.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.navigation.format.GetActiveRouteGeometryUseCase
import app.navigation.format.GetActiveRouteIndexUseCase
import app.navigation.format.GetRoutesUseCase
import app.navigation.format.GetRoutingStateUseCase

internal class BindingsFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(
        p1: Scope,
        _p2: ParametersHolder,
    ): Any {
        // A null qualifier and null parameters select the unqualified definition, and the cast
        // fails straight away if that definition is some other type.
        val getRoutingStateUseCase = p1.get<Any>(GetRoutingStateUseCase::class, null, null) as GetRoutingStateUseCase
        val getActiveRouteIndexUseCase = p1.get<Any>(GetActiveRouteIndexUseCase::class, null, null) as GetActiveRouteIndexUseCase
        val getRoutesUseCase = p1.get<Any>(GetRoutesUseCase::class, null, null) as GetRoutesUseCase
        return GetActiveRouteGeometryUseCase(getRoutingStateUseCase, getActiveRouteIndexUseCase, getRoutesUseCase)
    }
}
