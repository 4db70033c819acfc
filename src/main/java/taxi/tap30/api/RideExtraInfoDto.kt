/*
 * Carries a ride's checkpoint list and next checkpoint step from JSON; either may be null.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class RideExtraInfoDto(
    @SerializedName("nextCheckpointStep") val nextCheckpointStep: Int?,
    @SerializedName("checkpoints") val checkpoints: List<CheckPointDto>?
)
