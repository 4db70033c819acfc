/*
 * Turns the road alerts of one leg into per-step notification events, each carrying a map point
 * and a distance from the start of the leg. Step geometries are decoded and joined into one list
 * of distinct leg points, and each existing alert is tied to the leg segment at its own index. The
 * segments of each step are matched against those annotated segments by their end points. Matched
 * segments are then located using the per-step segment distances from LegSegmentsMapper, and only
 * steps with at least one event are returned.
 */
package app.eta.tooltip

import app.flags.LatLng as LatLng2
import app.geo.decodePolylineToLatLng
import app.navigation10.LegStep
import app.navigation10.RoadAlert
import app.navigation6.LegAnnotationMapSegment
import app.navigation6.MapSegment
import app.navigation6.NotificationEvent
import app.navigation6.SegmentNotification
import navigation.guidance.StepNotification
import navigation.guidance.StepWithSegmentDistance

open class RouteIncidentMapper(
    private val legAnnotationDistanceToStepSegmentDistanceMapper: LegSegmentsMapper,
    private val calculateSegmentMiddlePointByPercentage: GeoPointInterpolator,
) {
    open fun execute(
        steps: List<LegStep>,
        annotationIncidents: List<RoadAlert>,
        legDistances: List<Double>,
    ): List<StepNotification> {
        // Each step gets the leg distances of its own segments. When the distances do not fit the
        // geometry, this list is empty and every step is later skipped.
        val stepsWithSegmentDistance =
            legAnnotationDistanceToStepSegmentDistanceMapper.execute(
                steps.map { it.geometry },
                legDistances,
            )
        // Distinct drops any repeated point, such as a point shared where one step ends and the
        // next begins, so that points i and i + 1 bound leg segment i.
        val decodedLegPoints = decodeDistinctPoints(steps)
        val legSegmentsWithIncidents =
            buildAnnotationIncidents(
                annotationIncidents,
                decodedLegPoints,
            )
        return buildStepIncidents(steps, legSegmentsWithIncidents, stepsWithSegmentDistance)
    }

    // Each annotation index refers to the leg segment starting at the point with the same index.
    private fun buildAnnotationIncidents(roadAlerts: List<RoadAlert>, legPoints: List<LatLng2>): List<LegAnnotationMapSegment> {
        return roadAlerts.mapIndexedNotNull { legSegmentIndex, annotation ->
            if (!annotation.exists) {
                null
            } else {
                createAnnotationIncident(legPoints, legSegmentIndex, annotation)
            }
        }
    }

    private fun createAnnotationIncident(
        legPoints: List<LatLng2>,
        legSegmentIndex: Int,
        annotation: RoadAlert,
    ): LegAnnotationMapSegment? {
        // An alert whose index has no following point, such as one at the last point of the leg,
        // gets no segment and is dropped.
        val startPoint = legPoints.getOrNull(legSegmentIndex) ?: return null
        val endPoint = legPoints.getOrNull(legSegmentIndex + 1) ?: return null
        return LegAnnotationMapSegment(
            segment = MapSegment(startPoint, endPoint),
            legSegmentIndex = legSegmentIndex,
            distanceOffset = annotation.offset,
            id = annotation.id,
            needsConfirmation = annotation.needsConfirmation,
        )
    }

    private fun buildStepIncidents(
        steps: List<LegStep>,
        legSegmentsWithIncidents: List<LegAnnotationMapSegment>,
        stepsWithSegmentDistance: List<StepWithSegmentDistance>,
    ): List<StepNotification> {
        return steps.mapIndexedNotNull { stepIndex, step ->
            val decodedStepPoints = decodeGeometry(step.geometry)
            val stepSegmentsWithIncidents =
                matchIncidentSegments(
                    decodedStepPoints,
                    legSegmentsWithIncidents,
                )
            // A step with no distance entry returns null here, before its events are computed.
            val segmentIncidents =
                mapIncidentPoints(
                    stepSegmentsWithIncidents,
                    stepsWithSegmentDistance.getOrNull(stepIndex) ?: return@mapIndexedNotNull null,
                    distanceFromBeginningOfLeg(stepIndex, steps),
                )
            // Steps without events are left out, so each stepIndex in the result is the step's
            // position in the input, not in this list.
            if (segmentIncidents.isEmpty()) {
                null
            } else {
                StepNotification(stepIndex, segmentIncidents)
            }
        }
    }

    private fun decodeGeometry(geometry: String): List<LatLng2> {
        return decodePolylineToLatLng(geometry, 6)
    }

    private fun decodeDistinctPoints(steps: List<LegStep>): List<LatLng2> {
        return steps
            .flatMap { step -> decodeGeometry(step.geometry) }
            .distinct()
    }

    // Keeps the step segments whose start and end points match an annotated leg segment.
    private fun matchIncidentSegments(
        points: List<LatLng2>,
        legSegmentsWithIncidents: List<LegAnnotationMapSegment>,
    ): List<SegmentNotification> {
        // indexOf gives the first occurrence of the start point in this step. That is the
        // step-local index later used to look up segment distances.
        return points.zipWithNext().mapNotNull { segment ->
            val incident =
                legSegmentsWithIncidents.firstOrNull { leg ->
                    leg.segment.startPoint == segment.first &&
                        leg.segment.endPoint == segment.second
                } ?: return@mapNotNull null
            SegmentNotification(
                index = points.indexOf(segment.first),
                segment = incident.segment,
                offset = incident.distanceOffset,
                id = incident.id,
                needsConfirmation = incident.needsConfirmation,
            )
        }
    }

    /**
     * Sums the distances of all steps before stepIndex. For stepIndex 0 the sublist is empty and
     * the result is 0.0; with step distances 100, 250 and 40, step 2 starts at 350.
     */
    private fun distanceFromBeginningOfLeg(
        stepIndex: Int,
        steps: List<LegStep>,
    ): Double {
        return steps
            .subList(0, stepIndex)
            .fold(0.0) { acc, stp -> acc + stp.distance }
    }

    private fun mapIncidentPoints(
        segments: List<SegmentNotification>,
        stepWithSegmentDistance: StepWithSegmentDistance,
        distanceFromBeginningOfLeg: Double,
    ): List<NotificationEvent> {
        // With step segment distances 10, 20 and 30, a match at index 2 with offset 5 lies 35 into
        // the step. The interpolator receives 5 / 30 as the fraction of that segment at which to
        // place the point.
        return segments.map { segment ->
            val distanceInStep = stepWithSegmentDistance.segmentDistances.subList(0, segment.index).sum() + segment.offset
            val segmentLength = stepWithSegmentDistance.segmentDistances[segment.index]
            val point = calculateSegmentMiddlePointByPercentage.execute(segment.segment.startPoint, segment.segment.endPoint, segment.offset / segmentLength)
            NotificationEvent(
                distanceFromBeginningRoute = distanceFromBeginningOfLeg + distanceInStep,
                point = point,
                id = segment.id,
                needsConfirmation = segment.needsConfirmation,
            )
        }
    }
}
