/*
 * Models one referral reward: a required amount with its unit string, plus nullable upToAmount and
 * numberOfUsagePerUser values.
 */
package feature.referral.api.dto

import com.google.gson.annotations.SerializedName

data class ReferralRewardDto(
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("unit")
    val unit: String,
    @SerializedName("upToAmount")
    val upToAmount: Int?,
    @SerializedName("numberOfUsagePerUser")
    val numberOfUsagePerUser: Int?
)
