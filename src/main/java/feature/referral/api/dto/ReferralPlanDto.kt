/*
 * Holds the referral plan payload that Gson deserializes, with each property's JSON key taken from
 * its SerializedName annotation. The passenger texts, rules, link and flags are non-null in the
 * type. The two reward objects and their texts are nullable and default to null.
 */
package feature.referral.api.dto

import com.google.gson.annotations.SerializedName

/**
 * The refereeQuest property reads the "refereeReward" JSON key, so its Kotlin name differs from
 * the wire name. Both reward fields use ReferralRewardDto.
 */
data class ReferralPlanDto(
    @SerializedName("passengerReferralTitle")
    val passengerReferralTitle: String,
    @SerializedName("passengerReferralMessage")
    val passengerReferralMessage: String,
    @SerializedName("passengerReferralImageText")
    val passengerReferralImageText: String,
    @SerializedName("passengerShareReferralMessage")
    val passengerShareReferralMessage: String,
    @SerializedName("passengerReferralShowInNotification")
    val passengerReferralShowInNotification: Boolean,
    @SerializedName("referralRules")
    val referralRules: List<String>,
    @SerializedName("referralLink")
    val referralLink: String,
    @SerializedName("hasReferralPlan")
    val hasReferralPlan: Boolean,
    @SerializedName("referrerReward")
    val referrerReward: ReferralRewardDto? = null,
    @SerializedName("refereeReward")
    val refereeQuest: ReferralRewardDto? = null,
    @SerializedName("referrerRewardText")
    val referrerRewardText: String? = null,
    @SerializedName("refereeRegistrationRewardText")
    val refereeRegistrationRewardText: String? = null
)
