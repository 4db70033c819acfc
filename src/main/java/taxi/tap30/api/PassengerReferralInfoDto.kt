/*
 * Holds a passenger's referral details; Gson fills the referredRevenue property from the JSON key
 * "referrerRevenue".
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class PassengerReferralInfoDto(
    @SerializedName("referrerRevenue")
    val referredRevenue: ReferrerRevenueDto,
    @SerializedName("referrerMenuTitle")
    val referrerMenuTitle: String,
    @SerializedName("isPromoted")
    val isPromoted: Boolean
)
