package app.location.mapmovement

import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place

/** Looks up the address (place) at the given coordinates. */
interface GetLocationAddressUseCase {
    suspend fun execute(coordinates: Coordinates): Result<Place>
}
