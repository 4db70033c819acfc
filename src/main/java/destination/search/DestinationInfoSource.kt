package destination.search

import kotlin.Result

import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place

interface DestinationInfoSource {
    /**
     * Follows the Kotlin suspend convention: the Object returned is either the final value or the
     * coroutine-suspended marker.
     */
    suspend fun getDestinationInfo(coordinates: Coordinates): Result<Place>
}
