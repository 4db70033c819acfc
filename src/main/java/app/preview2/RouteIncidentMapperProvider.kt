/*
 * Koin definition for RouteIncidentMapper. It is built from a
 * leg-annotation-distance-to-step-segment-distance mapper and a segment middle-point-by-percentage
 * calculator, both resolved from the scope by inferred type without a qualifier.
 */
package app.preview2

import app.eta.tooltip.RouteIncidentMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RouteIncidentMapperProvider :
    Function2<Scope, ParametersHolder, RouteIncidentMapper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): RouteIncidentMapper {
        return RouteIncidentMapper(
            legAnnotationDistanceToStepSegmentDistanceMapper = p1.get(
                qualifier = null,
                parameters = null
            ),
            calculateSegmentMiddlePointByPercentage = p1.get(
                qualifier = null,
                parameters = null
            )
        )
    }
}
