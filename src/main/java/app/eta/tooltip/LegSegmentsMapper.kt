package app.eta.tooltip

import app.flags.LatLng as LatLng2
import app.geo.decodePolylineToLatLng
import navigation.guidance.StepWithSegmentDistance

open class LegSegmentsMapper {
    /**
     * Correlates leg segment distances with step geometries to create decoded segments.
     *
     * This operation assumes that the route geometry exists across all the steps and that the
     * correlation between annotations and step geometry gives back the same geometry of the original
     * leg route so that we can have the leg annotation + its distance
     */
    open fun execute(
        stepsGeometry: List<String>,
        legSegmentDistances: List<Double>,
    ): List<StepWithSegmentDistance> =
        try {
            // Each step is decoded separately, so a boundary point shared by two steps appears in
            // both lists.
            val legGeometries = stepsGeometry.map(::decodeGeometry)

            if (!hasValidSegmentDistances(legGeometries, legSegmentDistances)) {
                emptyList()
            } else {
                buildLegSegments(legGeometries, legSegmentDistances)
            }
        } catch (exception: IndexOutOfBoundsException) {
            emptyList()
        }

    private fun buildLegSegments(
        legGeometries: List<List<LatLng2>>,
        legSegmentDistances: List<Double>,
    ): List<StepWithSegmentDistance> {
        // Each step covers size - 1 segments, and the next step starts at this step's last point.
        var distanceIndex = 0
        return legGeometries.map { geometry ->
            val startIndex = distanceIndex
            // For steps of 3 and 4 points this gives subList(0, 2) and subList(2, 5).
            val endIndex = startIndex + geometry.size - 1
            distanceIndex = startIndex + geometry.size - 1

            StepWithSegmentDistance(
                points = geometry,
                segmentDistances =
                    legSegmentDistances.subList(
                        fromIndex = startIndex,
                        toIndex = endIndex,
                    ),
            )
        }
    }

    private fun decodeGeometry(geometry: String): List<LatLng2> = decodePolylineToLatLng(geometry, 6)

    private fun hasValidSegmentDistances(
        legGeometries: List<List<LatLng2>>,
        legSegmentDistances: List<Double>,
    ): Boolean {
        // total distinct position = number of segment distance + 1
        val totalLegGeometryPoints = legGeometries.flatten().distinct().size - 1

        return legSegmentDistances.size == totalLegGeometryPoints
    }
}
