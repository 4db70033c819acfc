/*
 * Describes one incentive reward that Gson reads from JSON, tied to a service by its key.
 */
package taxi.tap30.passenger.ridepreview.data.api.dto

import com.google.gson.annotations.SerializedName

data class IncentiveStripRewardDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("serviceKey")
    val serviceKey: String,
    @SerializedName("isClaimable")
    val isClaimable: Boolean,
    @SerializedName("description")
    val description: String,
    @SerializedName("incentiveType")
    val incentiveType: IncentiveTypeDto? = null,
)
