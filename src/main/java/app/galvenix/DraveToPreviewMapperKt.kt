package app.galvenix

import taxi.tap30.passenger.ridepreview.draveto.data.dto.DraveToPreviewDto
import app.draveto.DraveToPreview

internal fun DraveToPreviewDto.toDraveToPreview(): DraveToPreview {
    return DraveToPreview(
        origin = origin.toLocationPin(),
        destinations = destinations.map { it.toLocationPin() },
        commutePreviewToken = commutePreviewToken,
        title = title,
        description = description,
        snoozeMinutes = snoozeMinutes,
        ttl = ttl,
        service = service.toDraveToService(),
    )
}
