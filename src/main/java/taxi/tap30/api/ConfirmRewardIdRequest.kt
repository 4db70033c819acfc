/*
 * Request body carrying a nullable reward id under the "rewardId" key.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ConfirmRewardIdRequest(
    @SerializedName("rewardId")
    val rewardId: String?
)
