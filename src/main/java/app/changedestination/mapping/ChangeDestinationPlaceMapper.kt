/*
 * Converts a domain ChangeDestinationPlace into its API DTO by copying location and address
 * unchanged.
 */
package app.changedestination.mapping

import ride.ChangeDestinationPlace
import taxi.tap30.passenger.api.dto.changedestination.ChangeDestinationPlaceDto

fun ChangeDestinationPlace.toChangeDestinationPlaceDto(): ChangeDestinationPlaceDto {
    return ChangeDestinationPlaceDto(
        location = this.location,
        address = this.address,
    )
}
