package app.preview2

import app.eta.tooltip.RouteEtaTooltipsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * All five dependencies are factories, so one lookup builds a converter, four midpoint use cases
 * and four separate PolylineDecoder instances.
 */
class RouteEtaTooltipsUseCaseProvider :
    Function2<Scope, ParametersHolder, RouteEtaTooltipsUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): RouteEtaTooltipsUseCase {
        return RouteEtaTooltipsUseCase(
            secondsToMinutesConverter = p1.get(
                qualifier = null,
                parameters = null
            ),
            singleRouteMidpointUseCase = p1.get(
                qualifier = null,
                parameters = null
            ),
            routeDifferenceMidpointsUseCase = p1.get(
                qualifier = null,
                parameters = null
            ),
            threeRouteMidpointsUseCase = p1.get(
                qualifier = null,
                parameters = null
            ),
            fourRouteDifferenceMidpointsUseCase = p1.get(
                qualifier = null,
                parameters = null
            )
        )
    }
}
