/*
 * Pairs one maneuver with the distance data of its step.
 */
package app.map2

data class RouteManeuver(
    val primaryManeuver: PrimaryManeuver,
    val stepDistance: StepDistance
) {
    companion object {
        /**
         * Built from the other two mocks, so it holds those same instances.
         */
        val mock = RouteManeuver(
            primaryManeuver = PrimaryManeuver.mock,
            stepDistance = StepDistance.mock
        )
    }
}
