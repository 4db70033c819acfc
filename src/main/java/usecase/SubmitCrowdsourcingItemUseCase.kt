/*
 * Submits a crowdsourcing item with the current navigation context, snapshotting routes and active
 * route index before handing both to the repository.
 */
package usecase

import app.flags.LatLng
import app.navigation.format.GetActiveRouteIndexUseCase
import app.navigation.format.GetRoutesUseCase
import crowdsourcing.CrowdsourcingRepository

open class SubmitCrowdsourcingItemUseCase(
    private val getRoutesFlowUseCase: GetRoutesUseCase,
    private val getActiveRouteIndexFlowUseCase: GetActiveRouteIndexUseCase,
    private val crowdsourcingRepository: CrowdsourcingRepository,
) {
    open suspend fun execute(itemId: String, location: LatLng) {
        val currentRoutes = getRoutesFlowUseCase.execute().value
        // An out-of-range index, such as 2 with two routes, gives null geometry via getOrNull
        // rather than throwing.
        val activeRouteIndex = getActiveRouteIndexFlowUseCase.execute().value.toInt()
        // With no routes, the request id is sent as an empty string.
        crowdsourcingRepository.submitCrowdsourcingItem(
            submissionId = itemId,
            submitLocation = location,
            routeRequestId = currentRoutes?.navigationRequestId.orEmpty(),
            routeGeometry = currentRoutes?.routes?.getOrNull(activeRouteIndex)?.geometry,
        )
    }
}
