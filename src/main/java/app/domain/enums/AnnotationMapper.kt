package app.domain.enums

fun AnnotationDto.toAnnotation(): LegAnnotation {
    return LegAnnotation(
        maxspeed = maxSpeed.map { MaxSpeed(speed = it.speed, unknown = it.isUnknown) },
        distance = distance,
        routeAlert = buildList {
            add(SpeedBumpAlert(speedBump.map {
                SpeedBump(
                    exists = it.exists,
                    offset = it.offset,
                    needsConfirmation = it.needsConfirmation,
                    eventId = it.eventId
                )
            }))
            // Camera entries carry only exists and offset.
            add(SpeedCameraAlert(speedCamera.map {
                SpeedCamera(
                    exists = it.exists,
                    offset = it.offset
                )
            }))
            add(PoliceAlert(police.map {
                Police(
                    exists = it.exists,
                    offset = it.offset,
                    needsConfirmation = it.needsConfirmation,
                    eventId = it.eventId
                )
            }))
        },
        congestion = congestion.map { AnnotationCongestion(it) }
    )

}
