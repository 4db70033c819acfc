/*
 * Holds a step's polyline points together with a list of segment distances.
 */
package navigation.guidance

import app.flags.LatLng as LatLng2

data class StepWithSegmentDistance(
    val points: List<LatLng2>,
    val segmentDistances: List<Double>
) {
    companion object {
        /**
         * An empty mock with no points and no distances.
         */
        val mock = StepWithSegmentDistance(
            listOf(),
            listOf()
        )
    }
}
