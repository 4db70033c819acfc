/*
 * Request body that nests the device description under the key deviceInfo.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class DeviceInfoRequestDto(@SerializedName("deviceInfo") val deviceInfo: DeviceInfoDto)
