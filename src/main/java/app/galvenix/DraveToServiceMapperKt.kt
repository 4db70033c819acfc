package app.galvenix

import taxi.tap30.passenger.ridepreview.draveto.data.dto.DraveToServiceDto
import app.draveto.DraveToService

internal fun DraveToServiceDto.toDraveToService(): DraveToService {
    return DraveToService(
        key = key,
        disclaimer = disclaimer,
        subtitle = subtitle,
        prices = prices.first().toDraveToPrice(),
    )
}
