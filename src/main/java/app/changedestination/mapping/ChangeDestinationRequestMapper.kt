/*
 * Translates each RideDestinationChange variant into the one request DTO the API takes, with a
 * type tag that tells which of the other fields carries the payload.
 */
package app.changedestination.mapping

import ride.RideDestinationChange
import taxi.tap30.passenger.api.dto.changedestination.ChangeDestinationRequestDto
import taxi.tap30.passenger.api.dto.changedestination.ChangeDestinationTypeDto

fun RideDestinationChange.toChangeDestinationRequestDto(): ChangeDestinationRequestDto {
    // This when is used as a value with no else branch, so it compiles only while the three
    // branches cover every subtype.
    return when (this) {
        is RideDestinationChange.AddDestination -> {
            ChangeDestinationRequestDto(
                type = ChangeDestinationTypeDto.Add,
                destination = this.place.toChangeDestinationPlaceDto(),
            )
        }

        is RideDestinationChange.ChangeDestination -> {
            ChangeDestinationRequestDto(
                type = ChangeDestinationTypeDto.Change,
                destination = this.place.toChangeDestinationPlaceDto(),
            )
        }

        is RideDestinationChange.UpdateWaitingTime -> {
            // Only the minutes are sent, and destination is left to the DTO's default.
            ChangeDestinationRequestDto(
                type = ChangeDestinationTypeDto.WaitingTime,
                waitingTime = this.minutes,
            )
        }
    }
}
