/*
 * Maps the API's destination-change result into the domain model: each place DTO goes through
 * mapToPlace in list order, and the price and waiting-time fields are copied as is.
 */
package app.changedestination.mapping

import ride.RideDestinationChangeResult
import ride.notification.mapToPlace
import taxi.tap30.passenger.api.dto.changedestination.ChangeDestinationResultDto

fun ChangeDestinationResultDto.toRideDestinationChangeResult(): RideDestinationChangeResult {
    return RideDestinationChangeResult(
        destinations = this.destinations.map { placeDto -> mapToPlace(placeDto = placeDto) },
        waitingTime = this.waitingTime,
        passengerShare = this.passengerShare,
        passengerPrice = this.passengerPrice,
        price = this.price,
        fare = this.fare,
        discountAmount = this.discountAmount,
    )
}
