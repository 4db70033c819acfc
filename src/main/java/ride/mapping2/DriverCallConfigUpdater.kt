package ride.mapping2

import taxi.tap30.passenger.domain.entity.numbermask.DriverCallType

/**
 * Sets the call type of the current ride and its driver's phone number.
 */
interface DriverCallConfigUpdater {
    fun updateDriverCallConfig(callType: DriverCallType, driverPhoneNumber: String)
}
