/*
 * Creates a GetAllStepsVoicesUseCase from routeVoiceRepository, which it resolves from the Koin
 * scope.
 */
package app.di3

import app.navigation.voice.GetAllStepsVoicesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val GetAllStepsVoicesUseCaseFactory: Scope.(ParametersHolder) -> Any = { GetAllStepsVoicesUseCase(routeVoiceRepository = get()) }
