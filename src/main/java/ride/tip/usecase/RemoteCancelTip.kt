/*
 * Cancels a ride's tip through the tip API, stores the tip that comes back, pauses briefly, and
 * then refreshes the ride.
 */
package ride.tip.usecase

import app.service.AppServiceProvider
import app.tip.TipApi
import app.tip.TippingDataSource
import kotlinx.coroutines.delay
import ride.mapping2.FetchRideUseCase
import ride.tip.CancelTipRemote
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.RideId

class RemoteCancelTip(
    private val tipRepository: TipApi,
    private val tipDataStore: TippingDataSource,
    private val fetchRideUseCase: FetchRideUseCase,
    private val getApplicationServiceTypeUseCase: AppServiceProvider
) : CancelTipRemote {

    override suspend fun execute(appServiceType: AppServiceType?, rideId: String) {
        // A null argument falls back to the provider's current service type.
        val serviceType = appServiceType
            ?: getApplicationServiceTypeUseCase.statedInFlow.value

        // cancelTip runs before the store update, so if it throws, nothing is stored and the
        // refresh is skipped.
        tipDataStore.updateRideTip(
            serviceType, RideId(rideId),
            tipRepository.cancelTip(
                rideId
            )
        )
        delay(250)
        // A refresh failure is only printed, so the completed cancel is not undone.
        try {

            fetchRideUseCase.execute()
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }

    companion object
}
