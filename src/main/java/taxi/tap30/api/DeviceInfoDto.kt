/*
 * Gson model describing the client device and app build, wrapped by DeviceInfoRequestDto under the
 * key deviceInfo.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * deviceToken is the only nullable field; by default Gson leaves null fields out when writing
 * JSON.
 */
data class DeviceInfoDto(
    @SerializedName("platform") val platform: PlatformDto,
    @SerializedName("osVersion") val osVersion: String,
    @SerializedName("deviceVendor") val deviceVendor: String,
    @SerializedName("deviceModel") val deviceModel: String,
    @SerializedName("operator") val operator: String,
    @SerializedName("appVersion") val appVersion: String,
    @SerializedName("deviceToken") val deviceToken: String?,
    @SerializedName("deviceType") val deviceType: DeviceTypeDto,
    @SerializedName("vendorId") val vendorId: String
)
