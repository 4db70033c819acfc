package app.tip

import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Tip
import taxi.tap30.passenger.domain.entity.TippingInfo

import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.passenger.domain.entity.RideId

interface TippingDataSource {
    /**
     * Keyed by service type and ride id. A StateFlow always holds a current value, so a new
     * collector gets the latest TippingInfo at once.
     */
    fun tippingInfoFlow(appServiceType: AppServiceType, rideId: RideId): StateFlow<TippingInfo?>

    fun updateRideTip(appServiceType: AppServiceType, rideId: RideId, tip: Tip)

    /**
     * Uses the same service type and ride id key that the flow above is read by.
     */
    fun addRideTippingInfo(appServiceType: AppServiceType, rideId: RideId, tippingInfo: TippingInfo)
}
