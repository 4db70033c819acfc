/*
 * Exposes the in-house location as a UserLocationSource by building an InHouseGeoLocationFlow over
 * the data source's access-point list flow. It passes itself, so the flow can reach both the data
 * source and the single-shot use case.
 */
package app.geolocation2

import app.location.source.UserLocationSource
import app.location14.LocationDataSource
import kotlinx.coroutines.flow.Flow
import taxi.tap30.passenger.domain.entity.UserLocation

/**
 * provides user location
 * use this if you need user location flow
 */
class InHouseGeoLocationFlowUseCase(
    val userGeoLocationRepository: LocationDataSource,
    val getInHouseGeoLocationUseCase: GetInHouseGeoLocationUseCase
) : UserLocationSource {
    /**
     * Each call creates a new flow, and no work starts until that flow is collected.
     */
    override fun execute(): Flow<UserLocation?> =

        InHouseGeoLocationFlow(
            userGeoLocationRepository.getAccessPointsListFlow(),
            this
        )

}
