/*
 * Converts a decoded AnnotationDto into a navigation LegAnnotation by copying speed limits,
 * distances and congestion, and wrapping each alert list in its own group.
 */
package app.domain.enums

import app.navigation10.AnnotationCongestion
import app.navigation10.AnnotationMaxSpeed
import app.navigation10.LegAnnotation
import app.navigation10.RoadAlert
import app.navigation10.RouteAlert

fun AnnotationDto.toAnnotation(): LegAnnotation {
    return LegAnnotation(
        maxSpeed = maxSpeed.map { AnnotationMaxSpeed(speed = it.speed, isUnknown = it.isUnknown) },
        distance = distance,
        incidentGroups = buildList {
            // incidentGroups always holds three groups in a fixed order (speed bumps, speed
            // cameras, police), even when a source list is empty.
            add(RouteAlert.SpeedBump(speedBump.map {
                RoadAlert.SpeedBump(
                    exists = it.exists,
                    offset = it.offset,
                    needsConfirmation = it.needsConfirmation,
                    id = it.eventId
                )
            }))
            // Camera alerts carry only exists and offset, so confirmation and event id are not
            // mapped.
            add(RouteAlert.SpeedCamera(speedCamera.map {
                RoadAlert.SpeedCamera(
                    exists = it.exists,
                    offset = it.offset
                )
            }))
            // Police entries map eventId to id, the same as speed bumps.
            add(RouteAlert.Police(police.map {
                RoadAlert.Police(
                    exists = it.exists,
                    offset = it.offset,
                    needsConfirmation = it.needsConfirmation,
                    id = it.eventId
                )
            }))
        },
        congestion = congestion.map { AnnotationCongestion(it) }
    )

}
