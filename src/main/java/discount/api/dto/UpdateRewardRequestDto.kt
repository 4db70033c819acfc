/*
 * Gson-mapped request body that sends a new status string for a reward.
 */
package discount.api.dto

import com.google.gson.annotations.SerializedName

data class UpdateRewardRequestDto(
    @SerializedName("status") val status: String
)
