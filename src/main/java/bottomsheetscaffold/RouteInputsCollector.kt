/*
 * Turns each collected origin and destination pair into route slots and hands them to the view
 * model to resolve the route endpoints.
 */
package bottomsheetscaffold

import kotlinx.coroutines.flow.FlowCollector
import navigation.guidance.RoutingLocation

class RouteInputsCollector(
    private val vm: PreviewViewModel
) : FlowCollector<Pair<RoutingLocation?, RoutingLocation?>> {
    override suspend fun emit(value: Pair<RoutingLocation?, RoutingLocation?>) {
        // Either side may be null; the pair is passed on unchanged, so resolution is requested
        // even when an endpoint is missing.
        val (origin, destination) = value
        vm.resolveRouteEndpoints(
            PreviewViewModel.RouteSlots(origin, destination)
        )
    }
}
