/*
 * Gson-mapped wrapper whose userRewards key holds the list of RewardDto entries.
 */
package discount.api.dto

import com.google.gson.annotations.SerializedName

data class RewardsDto(
    @SerializedName("userRewards") val userRewards: List<RewardDto>
)
