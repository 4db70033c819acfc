/*
 * Wraps the incentive reward list that Gson reads from the "rewards" key.
 */
package taxi.tap30.passenger.ridepreview.data.api.dto

import com.google.gson.annotations.SerializedName

data class IncentiveStripDto(
    @SerializedName("rewards")
    val rewards: List<IncentiveStripRewardDto>,
)
