/*
 * Builds GetEnhancedBearingUseCase from two location sources resolved from the scope: the
 * matched-location use case that ReaderFactory constructs and the on-route matched-location use
 * case. Both are fetched by class with no qualifier.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.navigation.format.GetEnhancedBearingUseCase
import app.navigation.format.GetMatchedLocationUseCase
import app.navigation.format.GetOnRouteMatchedLocationUseCase

internal class PairProviderFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(
        p1: Scope,
        _p2: ParametersHolder,
    ): Any {
        val getMatchedLocationUseCase = p1.get<Any>(GetMatchedLocationUseCase::class, null, null) as GetMatchedLocationUseCase
        val getOnRouteMatchedLocationUseCase = p1.get<Any>(GetOnRouteMatchedLocationUseCase::class, null, null) as GetOnRouteMatchedLocationUseCase
        return GetEnhancedBearingUseCase(getMatchedLocationUseCase, getOnRouteMatchedLocationUseCase)
    }
}
