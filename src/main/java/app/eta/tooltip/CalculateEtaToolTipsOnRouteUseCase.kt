/*
 * Turns a stream of route sets and the selected route index into ETA tooltips for the map.
 * Whenever either input flow emits, the latest routes are dispatched by count to a builder. Each
 * builder converts every route's duration to minutes and asks a count-specific anchor use case for
 * one optional position per route, using all route geometries in a single call. It then emits one
 * tooltip per non-null anchor, in route order. The selected index only decides which tooltip is
 * flagged primary, and a null routes model or an empty route list yields an empty list.
 */
package app.eta.tooltip

import app.navigation6.EtaMapTooltipData
import app.navigation10.NavigationRoute
import app.navigation10.RoutesModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class CalculateEtaToolTipsOnRouteUseCase(
    private val extractRouteDurationMinutesUseCase: SecondsToMinutesConverter,
    private val extractSingleRouteEtaTooltipAnchorsUseCase: SingleRouteMidpointUseCase,
    private val extractDoubleRouteEtaTooltipAnchorsUseCase: RouteDifferenceMidpointsUseCase,
    private val extractTripleRouteEtaTooltipAnchorsUseCase: ThreeRouteMidpointsUseCase,
    private val extractQuadrupleRouteEtaTooltipAnchorsUseCase: FourRouteDifferenceMidpointsUseCase,
) {
    companion object {
        const val ROUTE_POLYLINE_PRECISION = 6
    }

    /**
     * Picks the builder by route count. Three routes and any count of five or more both take the
     * else branch, so with five routes only routes 0 to 2 are read and get tooltips.
     */
    private fun buildEtaTooltips(
        routes: List<NavigationRoute>,
        currentRouteIndex: Int
    ): List<EtaMapTooltipData> {
        return when (routes.count()) {
            0 -> emptyList()
            1 -> buildSingleRouteEtaTooltips(routes)
            2 -> buildTwoRouteEtaTooltips(routes, currentRouteIndex)
            4 -> buildFourRouteEtaTooltips(routes, currentRouteIndex)
            else -> buildThreeRouteEtaTooltips(routes, currentRouteIndex)
        }
    }

    /**
     * Needs at least three routes, since indices 0 to 2 are read directly. All three geometries go
     * to the anchor use case together, so each anchor is computed with the other routes in view.
     */
    private fun buildThreeRouteEtaTooltips(routes: List<NavigationRoute>, currentRouteIndex: Int): List<EtaMapTooltipData> {
        val duration1 = extractRouteDurationMinutesUseCase.execute(routes[0].duration)
        val duration2 = extractRouteDurationMinutesUseCase.execute(routes[1].duration)
        val duration3 = extractRouteDurationMinutesUseCase.execute(routes[2].duration)
        // The result is destructured, so it must provide at least three components, and each one
        // may be null.
        val (tooltipAnchor1, tooltipAnchor2, tooltipAnchor3) = extractTripleRouteEtaTooltipAnchorsUseCase.execute(
            routes[0].geometry,
            routes[1].geometry,
            routes[2].geometry,
        )

        val tooltips = mutableListOf<EtaMapTooltipData>()

        // A route without an anchor is skipped. The list then stops lining up with route indices:
        // if only anchor 2 is null, the list holds the tooltips for routes 0 and 2 at positions 0
        // and 1.
        if (tooltipAnchor1 != null) {
            tooltips.add(
                EtaMapTooltipData(
                    duration = duration1,
                    latLng = tooltipAnchor1,
                    isPrimary = currentRouteIndex == 0,
                )
            )
        }

        if (tooltipAnchor2 != null) {
            tooltips.add(
                EtaMapTooltipData(
                    duration = duration2,
                    latLng = tooltipAnchor2,
                    isPrimary = currentRouteIndex == 1,
                )
            )
        }

        if (tooltipAnchor3 != null) {
            tooltips.add(
                EtaMapTooltipData(
                    duration = duration3,
                    latLng = tooltipAnchor3,
                    isPrimary = currentRouteIndex == 2,
                )
            )
        }

        return tooltips
    }

    /**
     * Same pattern as the three-route builder, with two durations and the two-route anchor use
     * case. Needs at least two routes.
     */
    private fun buildTwoRouteEtaTooltips(
        routes: List<NavigationRoute>,
        currentRouteIndex: Int
    ): List<EtaMapTooltipData> {
        val duration1 = extractRouteDurationMinutesUseCase.execute(routes[0].duration)
        val duration2 = extractRouteDurationMinutesUseCase.execute(routes[1].duration)
        val (tooltipAnchor1, tooltipAnchor2) = extractDoubleRouteEtaTooltipAnchorsUseCase.execute(
            routes[0].geometry,
            routes[1].geometry
        )

        val tooltips = mutableListOf<EtaMapTooltipData>()

        // A null anchor drops that route's tooltip, so the result may hold zero, one or two
        // entries.
        if (tooltipAnchor1 != null) {
            tooltips.add(
                EtaMapTooltipData(
                    duration = duration1,
                    latLng = tooltipAnchor1,
                    isPrimary = currentRouteIndex == 0,
                )
            )
        }

        if (tooltipAnchor2 != null) {
            tooltips.add(
                EtaMapTooltipData(
                    duration = duration2,
                    latLng = tooltipAnchor2,
                    isPrimary = currentRouteIndex == 1,
                )
            )
        }

        return tooltips
    }

    /**
     * Same pattern with four routes and the four-route anchor use case. Reached only when the list
     * has exactly four routes.
     */
    private fun buildFourRouteEtaTooltips(
        routes: List<NavigationRoute>,
        currentRouteIndex: Int
    ): List<EtaMapTooltipData> {
        val duration1 = extractRouteDurationMinutesUseCase.execute(routes[0].duration)
        val duration2 = extractRouteDurationMinutesUseCase.execute(routes[1].duration)
        val duration3 = extractRouteDurationMinutesUseCase.execute(routes[2].duration)
        val duration4 = extractRouteDurationMinutesUseCase.execute(routes[3].duration)
        // Destructured into four components, which requires the result to supply at least four.
        // Each anchor is checked for null on its own below.
        val (tooltipAnchor1, tooltipAnchor2, tooltipAnchor3, tooltipAnchor4) = extractQuadrupleRouteEtaTooltipAnchorsUseCase.execute(
            routes[0].geometry,
            routes[1].geometry,
            routes[2].geometry,
            routes[3].geometry,
        )

        val tooltips = mutableListOf<EtaMapTooltipData>()

        if (tooltipAnchor1 != null) {
            tooltips.add(
                EtaMapTooltipData(
                    duration = duration1,
                    latLng = tooltipAnchor1,
                    isPrimary = currentRouteIndex == 0,
                )
            )
        }

        if (tooltipAnchor2 != null) {
            tooltips.add(
                EtaMapTooltipData(
                    duration = duration2,
                    latLng = tooltipAnchor2,
                    isPrimary = currentRouteIndex == 1,
                )
            )
        }

        if (tooltipAnchor3 != null) {
            tooltips.add(
                EtaMapTooltipData(
                    duration = duration3,
                    latLng = tooltipAnchor3,
                    isPrimary = currentRouteIndex == 2,
                )
            )
        }

        if (tooltipAnchor4 != null) {
            tooltips.add(
                EtaMapTooltipData(
                    duration = duration4,
                    latLng = tooltipAnchor4,
                    isPrimary = currentRouteIndex == 3,
                )
            )
        }

        return tooltips
    }

    /**
     * The only builder that does not take the selected index. Its single tooltip is always
     * primary, whatever index the flow holds.
     */
    private fun buildSingleRouteEtaTooltips(routes: List<NavigationRoute>): List<EtaMapTooltipData> {
        val route = routes.first()

        val tooltipAnchor = extractSingleRouteEtaTooltipAnchorsUseCase.execute(
            route.geometry,
        )
        val duration = extractRouteDurationMinutesUseCase.execute(route.duration)

        val tooltips = mutableListOf<EtaMapTooltipData>()

        // With no anchor for the lone route, the result is an empty list.
        if (tooltipAnchor != null) {
            tooltips.add(
                EtaMapTooltipData(
                    duration = duration,
                    latLng = tooltipAnchor,
                    isPrimary = true,
                )
            )
        }

        return tooltips
    }

    /**
     * combine waits until both flows have emitted at least once. After that it recomputes from the
     * latest pair on every emission of either flow, so a change of only the selected index still
     * recalculates all durations and anchors.
     */
    fun execute(
        routesFlow: Flow<RoutesModel?>,
        currentRouteIndexFlow: Flow<Int>,
    ): Flow<List<EtaMapTooltipData>> = combine(
        routesFlow,
        currentRouteIndexFlow,
    ) { routesModel, currentRouteIndex ->
        if (routesModel == null) {
            // A missing routes model clears the tooltips instead of keeping the previous ones.
            return@combine emptyList<EtaMapTooltipData>()
        }
        return@combine buildEtaTooltips(
            routes = routesModel.routes,
            currentRouteIndex = currentRouteIndex,
        )
    }
}
