/*
 * Fetches the drivers near a map point by converting the point into the request's coordinate
 * format and calling the near-drivers API; the driver list is then taken from the response's data.
 */
package app.nearby.api

import com.zalrerex.cartographer.LatLng
import origin.OriginCarsRepository
import taxi.tap30.api.NearDriverDto
import taxi.tap30.api.NearDriverRequestDto
import taxi.tap30.api.toCoordinatesDto
import taxi.tap30.passenger.domain.entity.toLatLng

class RemoteOriginCarsRepository(
    private val originCarsAPI: NearDriversApi
) : OriginCarsRepository {
    override suspend fun getNearCars(lng: LatLng): List<NearDriverDto> {
        // Nothing here catches errors, so any failure from the API call propagates to the caller.
        return originCarsAPI.getNearDrivers(
            NearDriverRequestDto(
                lng.toLatLng().toCoordinatesDto()
            )
        ).data.nearDrivers
    }
}
