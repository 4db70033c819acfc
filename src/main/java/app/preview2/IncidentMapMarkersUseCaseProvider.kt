/*
 * Koin definition that builds IncidentMapMarkersUseCase from three flow use cases: segment
 * annotators, active route index and routes.
 */
package app.preview2

import app.eta.tooltip.IncidentMapMarkersUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class IncidentMapMarkersUseCaseProvider : Function2<Scope, ParametersHolder, IncidentMapMarkersUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): IncidentMapMarkersUseCase {
        // Each get infers its type from the constructor parameter and throws if the scope has no
        // definition for it. All three dependencies must be registered before this factory runs.
        return IncidentMapMarkersUseCase(
            getSegmentAnnotatorsFlowUseCase = p1.get(
                qualifier = null,
                parameters = null
            ),
            getActiveRouteIndexFlowUseCase = p1.get(
                qualifier = null,
                parameters = null
            ),
            getRoutesFlowUseCase = p1.get(
                qualifier = null,
                parameters = null
            )
        )
    }
}
