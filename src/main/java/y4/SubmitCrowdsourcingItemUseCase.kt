/*
 * Submits a crowdsourcing item with its location, attaching the navigation request id and active
 * route geometry taken from the current values of the route flows at call time.
 */
package y4

import app.navigation.format.GetActiveRouteIndexUseCase as GetActiveRouteIndexFlowUseCase
import app.navigation.format.GetRoutesUseCase as GetRoutesFlowUseCase
import crowdsourcing.CrowdsourcingRepository
import app.flags.LatLng

open class SubmitCrowdsourcingItemUseCase(
    private val getRoutesFlowUseCase: GetRoutesFlowUseCase,
    private val getActiveRouteIndexFlowUseCase: GetActiveRouteIndexFlowUseCase,
    private val crowdsourcingRepository: CrowdsourcingRepository,
) {
    open suspend fun execute(itemId: String, location: LatLng) {
        val routes = getRoutesFlowUseCase.execute().value
        // An index outside the route list, such as 2 with two routes, gives null geometry through
        // getOrNull; missing routes give nulls for both extras.
        val activeRouteIndex = getActiveRouteIndexFlowUseCase.execute().value.toInt()
        crowdsourcingRepository.submitCrowdsourcingItem(
            itemId,
            location,
            routes?.navigationRequestId.orEmpty(),
            routes?.routes?.getOrNull(activeRouteIndex)?.geometry,
        )
    }
}
