/*
 * Gson-mapped form of the network-based location denoising settings; each SerializedName fixes the
 * JSON key, so renaming a property leaves the wire format unchanged.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class DenoiseLocationByNetworkConfigDto(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("spoofDetectionDistanceThresholdMeters")
    val spoofDetectionDistanceThresholdMeters: Long,
    @SerializedName("locationInvalidationTimeMs")
    val locationInvalidationTimeMs: Long,
    @SerializedName("fetchNetworkLocationIntervalMs")
    val fetchNetworkLocationIntervalMs: Long
)
