package app.changedestination.mapping

import taxi.tap30.passenger.api.dto.changedestination.ChangeDestinationPricePreviewDto
import taxi.tap30.passenger.domain.entity.InRideOptionsPricePreview

/**
 * Plain field-for-field copy: ttl is passed through as is, with no unit conversion.
 */
fun ChangeDestinationPricePreviewDto.toInRideOptionsPricePreview(): InRideOptionsPricePreview {
    return InRideOptionsPricePreview(
        passengerShare = this.passengerShare,
        ttlSeconds = this.ttl,
    )
}
