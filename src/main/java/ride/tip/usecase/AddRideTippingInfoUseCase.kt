/*
 * Stores tipping info for a ride in the tip data source, keyed by the ride id and the service type
 * current at call time.
 */
package ride.tip.usecase

import app.service.AppServiceProvider
import app.tip.TippingDataSource
import ride.mapping2.AddTippingInfo
import taxi.tap30.passenger.domain.entity.TippingInfo
import taxi.tap30.passenger.domain.entity.RideId

class AddRideTippingInfoUseCase(
    private val tipDataStore: TippingDataSource,
    private val getApplicationServiceTypeUseCase: AppServiceProvider
) : AddTippingInfo {


    override fun execute(rideId: RideId, tippingInfo: TippingInfo) {
        // The service type is read from the provider's state value on each call rather than being
        // collected as a flow.
        tipDataStore.addRideTippingInfo(
            getApplicationServiceTypeUseCase.statedInFlow.value,
            rideId,
            tippingInfo
        )
    }
}
