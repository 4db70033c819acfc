/*
 * Koin definition for CalculateEtaToolTipsOnRouteUseCase, imported under the local alias
 * RouteEtaTooltipsUseCase. The alias renames the class only inside this file, so Koin registers
 * the original class and callers must request that type.
 */
package app.preview2

import app.eta.tooltip.CalculateEtaToolTipsOnRouteUseCase as RouteEtaTooltipsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RouteEtaTooltipsUseCaseProvider :
    Function2<Scope, ParametersHolder, RouteEtaTooltipsUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): RouteEtaTooltipsUseCase {
        // Builds the use case from a route-duration extractor plus one tooltip-anchor extractor
        // for each route count from one to four. Each of these dependencies is resolved by
        // inferred type.
        return RouteEtaTooltipsUseCase(
            extractRouteDurationMinutesUseCase = p1.get(
                qualifier = null,
                parameters = null
            ),
            extractSingleRouteEtaTooltipAnchorsUseCase = p1.get(
                qualifier = null,
                parameters = null
            ),
            extractDoubleRouteEtaTooltipAnchorsUseCase = p1.get(
                qualifier = null,
                parameters = null
            ),
            extractTripleRouteEtaTooltipAnchorsUseCase = p1.get(
                qualifier = null,
                parameters = null
            ),
            extractQuadrupleRouteEtaTooltipAnchorsUseCase = p1.get(
                qualifier = null,
                parameters = null
            )
        )
    }
}
