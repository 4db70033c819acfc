package app.garrevel

import kotlinx.coroutines.flow.Flow
import taxi.tap30.passenger.RidePreviewRequestData

/**
 * Kotlin form of RidePreviewParamsHolder.java (same members): holds the parameters of the current
 * ride preview request.
 */
interface RidePreviewParamsHolder {
    fun getRidePreviewParams(): Flow<RidePreviewRequestData>

    fun setRidePreviewParams(ridePreviewRequestData: RidePreviewRequestData)
}
