/*
 * Returns the geometry of the route being followed by reading the current values of the
 * routing-state, active-index and routes flows, or null unless tracking is Active.
 */
package app.navigation.format

import navigation.guidance.TrackingState

open class GetActiveRouteGeometryUseCase(
    private val getRoutingStateFlowUseCase: GetRoutingStateUseCase,
    private val getActiveRouteIndexFlowUseCase: GetActiveRouteIndexUseCase,
    private val getRoutesFlowUseCase: GetRoutesUseCase
) {
    open fun execute(): String? {
        val routingState = getRoutingStateFlowUseCase.execute().value
        val isNavigationActive = routingState == TrackingState.Active
        if (!isNavigationActive)
            return null

        val activeRouteIndex = getActiveRouteIndexFlowUseCase.execute().value
        // getOrNull makes an out-of-range index or missing routes yield null instead of throwing.
        return getRoutesFlowUseCase.execute().value?.routes?.getOrNull(activeRouteIndex)?.geometry
    }
}
