/*
 * Holds a step's total distance and a remaining distance that may be null.
 */
package app.map2

data class StepDistance(
    val totalDistance: Double,
    var distanceRemaining: Double?

) {
    companion object {
        /**
         * One shared instance; since distanceRemaining is a var, changing it here also shows
         * through RouteManeuver.mock.
         */
        val mock = StepDistance(
            totalDistance = 0.0,
            distanceRemaining = 0.0
        )
    }
}
