/*
 * Collects incident annotations from every leg of every route into one flat list of segment
 * annotator entries and passes it to the annotator use case in a single call. For each annotated
 * leg, each incident group goes to the incident mapper along with the leg's steps and distances.
 * The mapper returns per-step notification events, and each event becomes one entry tagged with
 * its route, step and leg index.
 */
package app.eta.tooltip

import annotation.usecase.SetSegmentAnnotatorsUseCase
import app.navigation10.LegAnnotation
import app.navigation10.NavigationRoute
import app.navigation10.RouteLeg2 as RouteLeg
import navigation.guidance.SegmentAnnotatorData
import navigation.guidance.SegmentAnnotatorDataWithIdentifier

class RouteAnnotationMapper(
    private val setSegmentAnnotatorsUseCase: SetSegmentAnnotatorsUseCase,
    private val extractAnnotationStepNotification: RouteIncidentMapper,
) {
    fun execute(routes: List<NavigationRoute>) {
        // Route and leg indices are list positions, so the second leg of the first route gets
        // routeIndex 0 and legIndex 1. Legs without an annotation are dropped by filterNotNull,
        // and the two flatten calls collapse route, leg and entry levels into one list.
        val segmentAnnotatorDataWithIdentifier = routes.mapIndexed { routeIndex, navigationRoute ->
            navigationRoute.legs.mapIndexed { legIndex, routeLeg ->
                routeLeg.annotation?.let {
                    buildLegAnnotations(
                        routeIndex = routeIndex,
                        legIndex = legIndex,
                        legAnnotation = it,
                        leg = routeLeg
                    )
                }
            }.filterNotNull()
        }.flatten().flatten()

        // The use case is called exactly once per execute, even with an empty list when no leg
        // carries an annotation.
        setSegmentAnnotatorsUseCase.execute(segmentAnnotatorDataWithIdentifier)
    }

    /**
     * Builds [SegmentAnnotatorDataWithIdentifier] for the incident annotations of a given leg.
     */
    private fun buildLegAnnotations(
        routeIndex: Int,
        legIndex: Int,
        legAnnotation: LegAnnotation,
        leg: RouteLeg
    ): List<SegmentAnnotatorDataWithIdentifier> {
        // Groups are processed in order, and each may yield several entries for the same step.
        return legAnnotation.incidentGroups.flatMap { incidentsGroup ->
            val stepIncidents = extractAnnotationStepNotification.execute(
                steps = leg.steps,
                annotationIncidents = incidentsGroup.incidents,
                legDistances = legAnnotation.distance
            )
            stepIncidents.flatMap {
                // Each event gives one entry that takes its id and needsConfirmation from the
                // event and always starts with isTriggered false.
                it.notificationEvent.map { notificationEvent ->
                    SegmentAnnotatorDataWithIdentifier(
                        routeIndex, it.stepIndex, legIndex,
                        SegmentAnnotatorData(
                            notificationType = incidentsGroup.notificationType,
                            notificationEvent = notificationEvent,
                            trigger = incidentsGroup.notificationTrigger,
                            id = notificationEvent.id,
                            needsConfirmation = notificationEvent.needsConfirmation,
                            isTriggered = false,
                        )
                    )
                }
            }
        }
    }
}
