/*
 * Fetches destination details for a coordinate from the location API and turns the response into a
 * domain Place, with API failures kept in the returned Result.
 */
package destination.search

import taxi.tap30.api.toCoordinatesDto
import ride.notification.mapToPlace
import taxi.tap30.api.DestinationInfoRequestDto
import taxi.tap30.api.LocationApi
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place

internal class RemoteLocationRepository(val api: LocationApi) :
    DestinationInfoSource {
    private fun Coordinates.toDestinationInfoRequest(): DestinationInfoRequestDto {
        return DestinationInfoRequestDto(location = toCoordinatesDto())
    }

    override suspend fun getDestinationInfo(coordinates: Coordinates): Result<Place> {
        // Result.map converts only a success, and an exception thrown inside mapToPlace is not
        // caught here.
        return api.destinationInfo(coordinates.toDestinationInfoRequest())
            .map { mapToPlace(it.data.place) }
    }
}
