/*
 * Creates a SetRemainingRouteGeometryUseCase whose repository argument is resolved from the Koin
 * scope.
 */
package app.di3

import app.navigation.format.SetRemainingRouteGeometryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SetRemainingRouteGeometryUseCaseFactory: Scope.(ParametersHolder) -> Any = { SetRemainingRouteGeometryUseCase(repository = get()) }
