/*
 * Carries the client device and app details as a Serializable value.
 */
package taxi.tap30.passenger.domain.entity

import java.io.Serializable

/**
 * platform and deviceType both default to "ANDROID", and deviceToken is the only nullable field.
 */
data class DeviceInfo(
    val platform: String = "ANDROID",
    val deviceType: String = "ANDROID",
    val osVersion: String,
    val deviceVendor: String,
    val deviceModel: String,
    val operator: String,
    val appVersion: String,
    val deviceToken : String?,
    val deviceId : String
) : Serializable
