/*
 * Wraps a single device token string under the JSON key fcmDeviceToken.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class FcmDeviceTokenDto(@SerializedName("fcmDeviceToken") val fcmDeviceToken: String)
