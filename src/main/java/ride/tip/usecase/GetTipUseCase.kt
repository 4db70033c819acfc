/*
 * Fetches a ride's tip from the tip API, caches it in the tip data source, and then returns it.
 */
package ride.tip.usecase

import app.service.AppServiceProvider
import app.tip.TipApi
import app.tip.TippingDataSource
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.Tip

class GetTipUseCase(
    private val tipRepository: TipApi,
    private val tipDataStore: TippingDataSource,
    private val getApplicationServiceTypeUseCase: AppServiceProvider
) {

    /**
     * The default service type is evaluated on each call, and only when the caller omits it.
     */
    suspend fun execute(
        appServiceType: AppServiceType = getApplicationServiceTypeUseCase.statedInFlow.value,
        rideId: String
    ): Tip {
        return tipRepository.getTip(
            rideId
        ).also {
            // This runs only after getTip returns, so if the API call throws, nothing is cached.
            tipDataStore.updateRideTip(appServiceType, RideId(rideId), it)
        }
    }
}
