/*
 * Maps the preview DTO to the domain preview, converting origin and each destination to location
 * pins and the service through toSmartCommuteService.
 */
package app.smartcommutemapper

import taxi.tap30.passenger.ridepreview.smartcommute.data.dto.SmartCommutePreviewDto
import app.smartcommute.SmartCommutePreview

internal fun SmartCommutePreviewDto.toSmartCommutePreview(): SmartCommutePreview {
    // Destinations keep their order; every other field passes through unchanged.
    return SmartCommutePreview(
        origin = origin.toLocationPin(),
        destinations = destinations.map { it.toLocationPin() },
        commutePreviewToken = commutePreviewToken,
        title = title,
        description = description,
        snoozeMinutes = snoozeMinutes,
        ttl = ttl,
        service = service.toSmartCommuteService(),
    )
}
