/*
 * Packs an origin and a destination, either possibly null, into the Pair that RouteInputsCollector
 * consumes.
 */
package bottomsheetscaffold

import navigation.guidance.RoutingLocation

class RouteInputsPairLambda {
    suspend fun invoke(origin: RoutingLocation?, destination: RoutingLocation?): Pair<RoutingLocation?, RoutingLocation?> {
        return Pair(origin, destination)
    }
}
