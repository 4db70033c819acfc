/*
 * Creates a GetRoutesUseCase, with routingRepository taken from the resolving Koin scope.
 */
package app.di3

import app.navigation.format.GetRoutesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val GetRoutesUseCaseFactory: Scope.(ParametersHolder) -> Any = { GetRoutesUseCase(routingRepository = get()) }
