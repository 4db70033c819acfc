/*
 * Converts a response annotation into a LegAnnotation for one leg. Max speeds, distances and
 * congestion values are mapped one to one, in response order. Speed bumps, speed cameras and
 * police reports become three RouteAlert groups, and each alert keeps its exists flag and an Int
 * offset.
 */
package app.navigation.mapper

import app.navigation10.AnnotationCongestion
import app.navigation10.LegAnnotation
import app.navigation10.AnnotationMaxSpeed as MaxSpeed
import app.navigation10.RoadAlert
import app.navigation10.RouteAlert
import fendavio.v1.RouteResponse

internal fun RouteResponse.Annotation.toAnnotation(): LegAnnotation {
    return LegAnnotation(
        maxSpeed = maxspeed.map { maxSpeed ->
            MaxSpeed(
                speed = maxSpeed.speed,
                isUnknown = maxSpeed.unknown,
            )
        },
        incidentGroups = buildList {
            // The list always holds exactly three groups, in the order speed bumps, cameras,
            // police. A group is added even when its source list is empty.
            add(
                RouteAlert.SpeedBump(speed_bump.map { speedBumpItem ->
                    RoadAlert.SpeedBump(
                        exists = speedBumpItem.exists,
                        offset = speedBumpItem.offset.toInt(),
                        id = speedBumpItem.event_id,
                        needsConfirmation = speedBumpItem.needs_confirmation,
                    )
                })
            )
            // Camera alerts carry only exists and offset. Unlike bumps and police, they get no id
            // and no needsConfirmation.
            add(
                RouteAlert.SpeedCamera(speed_camera.map { speedCameraItem ->
                    RoadAlert.SpeedCamera(
                        exists = speedCameraItem.exists,
                        offset = speedCameraItem.offset.toInt(),
                    )
                })
            )
            add(
                RouteAlert.Police(police.map { policeItem ->
                    RoadAlert.Police(
                        exists = policeItem.exists,
                        offset = policeItem.offset.toInt(),
                        id = policeItem.event_id,
                        needsConfirmation = policeItem.needs_confirmation,
                    )
                })
            )
        },
        distance = distance.map { it.toDouble() },
        congestion = congestion.map { AnnotationCongestion((it)) },
    )
}
