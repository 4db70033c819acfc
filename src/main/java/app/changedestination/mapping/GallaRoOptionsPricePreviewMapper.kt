package app.changedestination.mapping

import taxi.tap30.passenger.api.dto.changedestination.ChangeDestinationPricePreviewDto
import taxi.tap30.passenger.domain.entity.GallaRoOptionsPricePreview

/**
 * Plain field-for-field copy: ttl is passed through as is, with no unit conversion.
 */
fun ChangeDestinationPricePreviewDto.toGallaRoOptionsPricePreview(): GallaRoOptionsPricePreview {
    return GallaRoOptionsPricePreview(
        passengerShare = this.passengerShare,
        ttlSeconds = this.ttl,
    )
}
