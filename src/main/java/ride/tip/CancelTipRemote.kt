package ride.tip

import taxi.tap30.passenger.domain.entity.AppServiceType

/**
 * Cancels the tip of a ride on the server; a null [appServiceType] means the selected service.
 */
interface CancelTipRemote {
    suspend fun execute(appServiceType: AppServiceType? = null, rideId: String)
}
