package app.smartcommutemapper

import taxi.tap30.passenger.ridepreview.smartcommute.data.dto.SmartCommutePriceDto
import app.smartcommute.SmartCommutePrice

/**
 * Copies the fields one for one, with no conversion or defaults.
 */
internal fun SmartCommutePriceDto.toSmartCommutePrice(): SmartCommutePrice {
    return SmartCommutePrice(
        type = type,
        passengerShare = passengerShare,
        discount = discount,
    )
}
