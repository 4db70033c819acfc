/*
 * Logs a navigation reroute event when the last app logs config enables it, then asks the combined
 * settings plans use case which traffic and air-pollution plans apply. It rewrites the request's
 * avoid flags from those plans and returns the routing repository's fetch result unchanged.
 * Logging always runs first and uses the caller's original request, so the logged reason and
 * origin are never affected by the plan lookup.
 */
package app.navigation.format

import app.analytics8.ActionLogType
import app.analytics8.ClientSideData2 as ClientSideData
import app.analytics9.toAnalyticsLocation
import app.payment.usecase.ActionExecutor
import app.payment.usecase.ValueLoader
import app.settings3.SettingsPlans
import app.navigation.repository.RoutingRepository
import navigation.reroute2.RoutesRequest
import navigation.reroute2.toNavigationRerouteDataReason
import app.bellaza.returntonavigation.NavigationRerouteData
import app.settings.usecase.GetCombinedPlansFlowUseCase

open class FetchRoutesUseCase(
    private val routingRepository: RoutingRepository,
    private val getSettingsPlansUseCase: GetCombinedPlansFlowUseCase,
    private val addLogActionLoggerUseCase: ActionExecutor,
    private val getLastAppLogsConfigUseCase: ValueLoader
) {
    /**
     * Example: avoidTrafficZone = true becomes a plan request of false; if the settings use case
     * still reports trafficPlanEnable = true, the request sent has avoidTrafficZone = false. The
     * revised flags are never null, even when the caller passed null.
     */
    open suspend fun execute(routesRequest: RoutesRequest): Result<Unit> {
        logRouteRequest(routesRequest)
        val plans = getSettingsPlans(
            routesRequest.avoidTrafficZone,
            routesRequest.avoidOddEvenZone
        )
        // The avoid flags are replaced by the plans that are actually enabled
        val revisedRoutesRequest = routesRequest.copy(
            avoidTrafficZone = !plans.trafficPlanEnable,
            avoidOddEvenZone = !plans.airPollutionPlanEnable
        )
        return routingRepository.fetchRoutes(revisedRoutesRequest)
    }

    private suspend fun getSettingsPlans(
        avoidTrafficZone: Boolean?,
        avoidOddEvenZone: Boolean?
    ): SettingsPlans {
        // Avoiding a zone means its plan is not requested
        val trafficPlanRequest = avoidTrafficZone?.not()
        // A null flag stays null through ?.not(), leaving that plan's choice to the settings use
        // case.
        val airPollutionPlanRequest = avoidOddEvenZone?.not()
        val plans = getSettingsPlansUseCase.execute(trafficPlanRequest, airPollutionPlanRequest)
        return plans
    }

    private suspend fun logRouteRequest(routesRequest: RoutesRequest) {
        // Returns without logging when the config, its navigationReroute entry or its enable flag
        // is missing or false.
        if (!canLogNavigationReroute()) return
        addLogActionLoggerUseCase.execute(
            ClientSideData(
                actionLogType = ActionLogType.TYPE_NAVIGATION_REROUTE,
                navigationRerouteData = NavigationRerouteData(
                    tripId = routesRequest.tripId,
                    location = routesRequest.origin.toAnalyticsLocation(),
                    reason = routesRequest.reason.toNavigationRerouteDataReason()
                )
            )
        )
    }

    /**
     * A missing config defaults to false, so logging is opt-in.
     */
    private suspend fun canLogNavigationReroute(): Boolean =
        getLastAppLogsConfigUseCase.execute()?.navigationReroute?.enable ?: false
}
