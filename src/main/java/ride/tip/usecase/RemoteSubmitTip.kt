/*
 * Submits a tip amount for a ride to the tip API, optionally refreshes the ride, writes the
 * returned tip into the data source under the current service type, and returns the whole
 * response.
 */
package ride.tip.usecase

import app.service.AppServiceProvider
import app.tip.TipApi
import app.tip.TippingDataSource
import kotlinx.coroutines.delay
import ride.mapping2.FetchRideUseCase
import app.tip.SubmitTipUseCase
import taxi.tap30.passenger.datastore.feature.tip.SubmittedTipResponse
import taxi.tap30.passenger.domain.entity.SubmitTipRequest
import taxi.tap30.passenger.domain.entity.RideId

class RemoteSubmitTip(
    private val tipRepository: TipApi,
    private val tipDataStore: TippingDataSource,
    private val getRideStatus: FetchRideUseCase,
    private val getApplicationServiceTypeUseCase: AppServiceProvider
) : SubmitTipUseCase {


    override suspend fun execute(
        tipAmount: Int?,
        rideId: RideId,
        shouldGetRideStatus: Boolean
    ): SubmittedTipResponse {
        val submittedTipResponse = tipRepository.submitTip(
            SubmitTipRequest(tipAmount, rideId)
        )
        // Both paths wait 250 ms after submitting, before any refresh or store update.
        delay(250)

        // Without a refresh, the tip is stored and the response is returned at once. With a
        // refresh, the same store update runs only after the refresh attempt.
        if (!shouldGetRideStatus) {
            tipDataStore.updateRideTip(
                appServiceType = getApplicationServiceTypeUseCase.statedInFlow.value,
                rideId = rideId,
                submittedTipResponse.tip
            )
            return submittedTipResponse
        }
        // A failed refresh is only printed, so the tip is still stored and the response is still
        // returned.
        try {
            getRideStatus.execute()
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
        tipDataStore.updateRideTip(
            appServiceType = getApplicationServiceTypeUseCase.statedInFlow.value,
            rideId = rideId,
            submittedTipResponse.tip
        )
        return submittedTipResponse
    }

    companion object
}
