/*
 * Defines the analytics events sent during sign-in and sign-up. The two fixed events carry only a
 * key. The two factory functions build a fresh event on each call, with user params and a
 * timestamp taken from the device clock synced to server time. Only the factory events set
 * webEngageTrack to true.
 */
package app.auth

import analytics4.AnalyticsEvent
import app.datetime.format.syncDeviceTimeWithServer
import app.datetime.format.toJavaDate
import taxi.tap30.passenger.domain.entity.TimeEpoch

val changeDigitPhoneNumberEvent = AnalyticsEvent(
    key = "auth_phone_number_type"
)

val confirmUserSignUpEvent = AnalyticsEvent(
    key = "signup_info_confirm"
)

fun confirmCodeEvent(userId: Int, isRegistrationCompleted: Boolean) = AnalyticsEvent(
    key = "auth_otp_complete",
    params = mutableMapOf(
        "userId" to userId.toString(),
        "role" to "PASSENGER",
        "isRegistrationComplete" to isRegistrationCompleted,
        "time" to syncDeviceTimeWithServer(TimeEpoch.now()).toJavaDate()
    )
).apply { webEngageTrack = true }

fun completeRegistrationEvent(userId: Int?, firstName: String, lastName: String) =
    AnalyticsEvent(
        key = "auth_registration_complete",
        params = mutableMapOf(
            "userId" to (userId?.toString() ?: "not set"),
            "firstName" to firstName,
            "lastName" to lastName,
            "time" to syncDeviceTimeWithServer(TimeEpoch.now()).toJavaDate()
        )
    ).apply { webEngageTrack = true }
