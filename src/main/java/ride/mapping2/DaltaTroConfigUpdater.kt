package ride.mapping2

import taxi.tap30.passenger.domain.entity.numbermask.DaltaTroType

/**
 * Sets the call type of the current ride and its driver's phone number.
 */
interface DaltaTroConfigUpdater {
    fun updateDaltaTroConfig(callType: DaltaTroType, driverPhoneNumber: String)
}
