/*
 * Gson wrapper that maps the JSON key userRewards to allRewards for getAllRewards.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class GetAllRewardsResponseDto(
    @SerializedName("userRewards") val allRewards: List<RewardDto>
)
