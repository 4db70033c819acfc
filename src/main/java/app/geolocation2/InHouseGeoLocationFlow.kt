/*
 * A cold flow that emits one nullable location for each access-point list the upstream flow
 * produces.
 */
package app.geolocation2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.passenger.domain.entity.UserLocation

class InHouseGeoLocationFlow(
    private val accessPointsListFlow: Flow<List<*>>,
    private val useCase: InHouseGeoLocationFlowUseCase,
) : Flow<UserLocation?> {
    override suspend fun collect(collector: FlowCollector<UserLocation?>) {

        accessPointsListFlow.collect {
            collector.emit(
                if (useCase.userGeoLocationRepository.getInHouseNetworkLocationFlow().value == null && it.isNotEmpty()) {
                    useCase.getInHouseGeoLocationUseCase.execute()
                } else {
                    null
                }
            )
        }
    }
}
