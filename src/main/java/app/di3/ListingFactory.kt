package app.di3

import app.navigation.format.SetOnRouteMatchedLocationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * SetOnRouteMatchedLocationUseCaseFactory creates a new instance of SetOnRouteMatchedLocationUseCase with its constructor dependencies
 * */
val SetOnRouteMatchedLocationUseCaseFactory: Scope.(ParametersHolder) -> Any = { SetOnRouteMatchedLocationUseCase(repository = get()) }
