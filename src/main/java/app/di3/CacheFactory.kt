/*
 * Builds a GetOnRouteMatchedLocationUseCase for Koin, fetching its routingRepository from the
 * calling scope each time the lambda runs.
 */
package app.di3

import app.navigation.format.GetOnRouteMatchedLocationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val GetOnRouteMatchedLocationUseCaseFactory: Scope.(ParametersHolder) -> Any = { GetOnRouteMatchedLocationUseCase(routingRepository = get()) }
