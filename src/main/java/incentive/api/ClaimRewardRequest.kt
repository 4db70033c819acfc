package incentive.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Request model for claiming a reward.
 * 
 * @property rewardId Identifier of the reward to claim
 */
@Keep
data class ClaimRewardRequest(
    @SerializedName("id") val rewardId: String
)
