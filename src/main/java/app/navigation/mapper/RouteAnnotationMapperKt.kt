package app.navigation.mapper

import app.navigation10.AnnotationCongestion
import app.navigation10.LegAnnotation
import app.navigation10.MaxSpeed
import app.navigation10.RoadAlert
import app.navigation10.RouteAlert
import fendavio.v1.RouteResponse

internal fun RouteResponse.Annotation.toAnnotation(): LegAnnotation {
    return LegAnnotation(
        maxspeed = maxspeed.map { maxSpeed ->
            MaxSpeed(
                speed = maxSpeed.speed,
                unknown = maxSpeed.unknown,
            )
        },
        speedsOnSegmentStart = buildList {
            // The three alert groups are always added in this order: speed bumps, speed cameras,
            // police. A group may hold an empty list but is never left out.
            add(
                RouteAlert.SpeedBumpAlert(speed_bump.map { speedBumpItem ->
                    RoadAlert.SpeedBump(
                        exists = speedBumpItem.exists,
                        offset = speedBumpItem.offset.toInt(),
                        eventId = speedBumpItem.event_id,
                        needsConfirmation = speedBumpItem.needs_confirmation,
                    )
                })
            )
            add(
                RouteAlert.SpeedCameraAlert(speed_camera.map { speedCameraItem ->
                    RoadAlert.SpeedCamera(
                        possibleFalse = speedCameraItem.exists,
                        offset = speedCameraItem.offset.toInt(),
                    )
                })
            )
            add(
                RouteAlert.PoliceAlert(police.map { policeItem ->
                    RoadAlert.Police(
                        possibleFalse = policeItem.exists,
                        offset = policeItem.offset.toInt(),
                        eventId = policeItem.event_id,
                        needsConfirmation = policeItem.needs_confirmation,
                    )
                })
            )
        },
        distances = distance.map { it.toDouble() },
        congestion = congestion.map { AnnotationCongestion((it)) },
    )
}
