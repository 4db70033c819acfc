/*
 * Builds a GetRoutingLocationStatusUseCase for Koin, with routingRepository resolved from the
 * scope on each call.
 */
package app.di3

import app.navigation.format.GetRoutingLocationStatusUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val GetRoutingLocationStatusUseCaseFactory: Scope.(ParametersHolder) -> Any = { GetRoutingLocationStatusUseCase(routingRepository = get()) }
