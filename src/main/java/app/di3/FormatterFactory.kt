/*
 * Produces a GetRemainingRouteGeometryUseCase for Koin, with routingRepository taken from the
 * scope at each resolution.
 */
package app.di3

import app.navigation.format.GetRemainingRouteGeometryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val GetRemainingRouteGeometryUseCaseFactory: Scope.(ParametersHolder) -> Any = { GetRemainingRouteGeometryUseCase(routingRepository = get()) }
