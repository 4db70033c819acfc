package app.galvenix

import taxi.tap30.passenger.ridepreview.draveto.data.dto.DraveToPriceDto
import app.draveto.DraveToPrice

/**
 * Copies the fields one for one, with no conversion or defaults.
 */
internal fun DraveToPriceDto.toDraveToPrice(): DraveToPrice {
    return DraveToPrice(
        type = type,
        passengerShare = passengerShare,
        discount = discount,
    )
}
