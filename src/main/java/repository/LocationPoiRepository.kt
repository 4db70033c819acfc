package repository

import app.ride.ui.PointOfInterest
import app.ridepreview.api.PolygonLookupApi
import taxi.tap30.api.toCoordinatesDto
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.ridepreview.data.model.LocationLookupBodyDto
import ridepreview.mapper2.toPointOfInterest

/**
 * Looks up the server's polygons of interest (airports, terminals ...) that the given locations
 * fall in.
 */
class LocationPoiRepository(
    private val polygonLookupApi: PolygonLookupApi,
) {
    /**
     * The locations are sent in the given order; the result lists the points of interest found
     * for them, in the server's order.
     */
    suspend fun lookup(locations: List<Coordinates>): List<PointOfInterest> =
        polygonLookupApi.lookup(LocationLookupBodyDto(locations.map { it.toCoordinatesDto() }))
            .pointOfInterests
            .map { it.toPointOfInterest() }
}
