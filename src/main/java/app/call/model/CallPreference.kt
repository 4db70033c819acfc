package app.call.model

import taxi.tap30.passenger.domain.entity.numbermask.DriverCallType

/**
 * The ride's call type after the passenger changed the call preference, and the driver's number.
 */
data class CallPreference(
    val callType: DriverCallType,
    val driverProfilePhoneNumber: String,
)
