/*
 * Returns a state flow of one ride's tipping info from the tip data source, using the service type
 * that is current when execute is called.
 */
package ride.tip.usecase

import app.service.AppServiceProvider
import app.tip.TippingDataSource
import kotlinx.coroutines.flow.StateFlow
import ride.mapping2.GetTippingInfoFlow
import taxi.tap30.passenger.domain.entity.TippingInfo
import taxi.tap30.passenger.domain.entity.RideId

class GetTippingInfoFlowUseCase(
    private val tipDataStore: TippingDataSource,
    private val getApplicationServiceTypeUseCase: AppServiceProvider
) : GetTippingInfoFlow {

    /**
     * The flow may hold null, and the service type used for the lookup is fixed at the time of
     * this call.
     */
    override fun execute(rideId: RideId): StateFlow<TippingInfo?> {
        return tipDataStore.tippingInfoFlow(
            getApplicationServiceTypeUseCase.statedInFlow.value,
            rideId
        )
    }
}
