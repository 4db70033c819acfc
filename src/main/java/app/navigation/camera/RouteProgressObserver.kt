/*
 * Adapts the navigator's progress callbacks into two app listeners. Each update flattens every
 * leg's steps into one list and finds the current step's index in it. It reports time, distances,
 * street name, indices and a tracking state, then a maneuver list in which only the current step
 * has a remaining distance. getPreviewManeuvers builds the same kind of maneuvers for an undriven
 * route, using each step's full length.
 */
package app.navigation.camera

import android.content.Context
import app.map2.PrimaryManeuver
import app.map2.RouteManeuver
import app.map2.StepDistance
import app.navigation11.ManeuverListener
import app.navigation11.RouteProgressListener
import app.routeprogress.RouteWaypoint
import app.routing.PreviewRoute
import app.tracking.TrackingState
import com.mapbox.api.directions.v5.models.LegStep
import com.mapbox.navigation.core.trip.session.RouteProgressObserver as NavigatorRouteProgressObserver

/**
 * Turns each progress update of the navigator into the app's route progress and maneuver events.
 */
class RouteProgressObserver(
    private val context: Context,
    private val onRouteProgressChange: RouteProgressListener,
    private val onManeuversUpdate: ManeuverListener,
) : NavigatorRouteProgressObserver {

    override fun onRouteProgressChanged(routeProgress: RouteWaypoint) {
        val steps = routeSteps(routeProgress.navigationRoute)
        val stepIndex = globalStepIndex(routeProgress)
        // If the index is past the list (for example, a route with no legs), step is null and the
        // street name is sent as "".
        val step = steps.getOrNull(stepIndex)
        // The first three values in the order the routing screen reads them (HandleRouteProgress into
        // RoutingViewModel.routeProgressChanged): seconds remaining, metres remaining, metres travelled.
        onRouteProgressChange.onRouteProgressChanged(
            routeProgress.durationRemaining,
            routeProgress.distanceRemaining,
            routeProgress.distanceTraveled,
            step?.name().orEmpty(),
            routeProgress.currentLegIndex,
            routeProgress.currentStepIndex,
            routeProgress.navigationRoute.routeIndex,
            trackingState(routeProgress),
        )
        val stepRemaining = stepRemainingDistance(steps, stepIndex, routeProgress.distanceTraveled.toDouble())
        // Maneuver ids are global step indices, so the same step keeps the same id across updates.
        val maneuvers = steps.mapIndexed { index, legStep ->
            legStep.toRouteManeuver(index, if (index == stepIndex) stepRemaining else null)
        }
        // The next index is null on the last step. With steps of sizes 3 and 4, index 6 gives
        // null.
        onManeuversUpdate.onManeuversUpdate(
            stepIndex,
            (stepIndex + 1).takeIf { it < steps.size },
            maneuvers,
            stepRemaining,
        )
    }

    /**
     * All maneuvers of [route] before it is driven: each step's remaining distance is its whole
     * length.
     */
    fun getPreviewManeuvers(route: PreviewRoute): List<RouteManeuver> =
        routeSteps(route).mapIndexed { index, step -> step.toRouteManeuver(index, step.distance()) }

    /**
     * Null legs or steps lists count as empty, so a route without them yields no maneuvers.
     */
    private fun routeSteps(route: PreviewRoute): List<LegStep> =
        route.directionsRoute.legs().orEmpty().flatMap { it.steps().orEmpty() }

    // Index of the current step counted over all legs.
    private fun globalStepIndex(routeProgress: RouteWaypoint): Int {
        val legs = routeProgress.navigationRoute.directionsRoute.legs().orEmpty()
        // Legs with 3 and 4 steps, current leg 1, step 2: 3 + 2 = 5.
        val before = legs.take(routeProgress.currentLegIndex).sumOf { it.steps().orEmpty().size }
        return before + routeProgress.currentStepIndex
    }

    private fun stepRemainingDistance(steps: List<LegStep>, stepIndex: Int, distanceTraveled: Double): Double {
        // An out-of-range index, such as one into an empty step list, reports 0 m remaining.
        if (stepIndex !in steps.indices) return 0.0
        val stepEnd = steps.take(stepIndex + 1).sumOf { it.distance() }
        // Steps of 100, 200 and 150 m with index 1 give stepEnd 300. After travelling 180 m, 120 m
        // remain; the result is clamped to 0..200.
        return (stepEnd - distanceTraveled).coerceIn(0.0, steps[stepIndex].distance())
    }

    private fun trackingState(routeProgress: RouteWaypoint): TrackingState = when {
        // This check comes first, so a route with nothing travelled counts as INITIALIZED even if
        // 20 m or less remain.
        routeProgress.distanceTraveled <= 0f -> TrackingState.INITIALIZED
        routeProgress.distanceRemaining <= ARRIVAL_DISTANCE_METERS -> TrackingState.COMPLETE
        else -> TrackingState.TRACKING
    }

    private fun LegStep.toRouteManeuver(index: Int, distanceRemaining: Double?): RouteManeuver {
        val maneuver = maneuver()
        return RouteManeuver(
            primaryManeuver = PrimaryManeuver(
                id = index.toString(),
                text = maneuver.instruction().orEmpty(),
                type = maneuver.type(),
                degrees = maneuver.bearingAfter(),
                modifier = maneuver.modifier(),
                exit = maneuver.exit(),
                drivingSide = drivingSide(),
            ),
            stepDistance = StepDistance(totalDistance = distance(), distanceRemaining = distanceRemaining),
        )
    }

    private companion object {
        /**
         * Within 20 m of the end, the route counts as COMPLETE.
         */
        const val ARRIVAL_DISTANCE_METERS = 20f
    }
}
