/*
 * Maps the service DTO to the domain service, keeping a single price.
 */
package app.smartcommutemapper

import taxi.tap30.passenger.ridepreview.smartcommute.data.dto.SmartCommuteServiceDto
import app.smartcommute.SmartCommuteService

internal fun SmartCommuteServiceDto.toSmartCommuteService(): SmartCommuteService {
    // Only the first price is kept, and an empty prices list makes first() throw
    // NoSuchElementException.
    return SmartCommuteService(
        key = key,
        disclaimer = disclaimer,
        subtitle = subtitle,
        prices = prices.first().toSmartCommutePrice(),
    )
}
