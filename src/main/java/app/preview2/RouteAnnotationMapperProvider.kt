/*
 * Koin definition for RouteAnnotationMapper. It gets a segment-annotator setter and an annotation
 * step-notification extractor, both resolved from the scope by inferred type without a qualifier.
 */
package app.preview2

import app.eta.tooltip.RouteAnnotationMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RouteAnnotationMapperProvider : Function2<Scope, ParametersHolder, RouteAnnotationMapper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): RouteAnnotationMapper {
        return RouteAnnotationMapper(
            setSegmentAnnotatorsUseCase = p1.get(
                qualifier = null,
                parameters = null
            ),
            extractAnnotationStepNotification = p1.get(
                qualifier = null,
                parameters = null
            )
        )
    }
}
