/*
 * Holds spoof-cancellation settings that Gson reads from JSON, with each property bound by
 * @SerializedName to the key of the same name; all five are non-null and have no default value.
 */
package taxi.tap30.api.appconfigdto.geolocation

import com.google.gson.annotations.SerializedName

data class SpoofCancellationConfigDto(
    @SerializedName("spoofDistanceTriggerMeters")
    val spoofDistanceTriggerMeters: Long,
    @SerializedName("locationInvalidationTimeMs")
    val locationInvalidationTimeMs: Long,
    @SerializedName("useNetworkLocation")
    val useNetworkLocation: Boolean,
    @SerializedName("fetchNetworkLocationIntervalMs")
    val fetchNetworkLocationIntervalMs: Long,
    @SerializedName("useInHouseNetworkLocation")
    val useInHouseNetworkLocation: Boolean
)
