package referral.mapper

import feature.referral.api.dto.ReferralPlanDto
import feature.referral.api.dto.ReferralRewardDto
import referral4.ReferralPlan
import referral4.ReferralReward

/**
 * The referee reward comes from the response's refereeQuest field, converted the same way as the
 * referrer reward; either stays null when absent.
 */
fun ReferralPlanDto.toReferralPlan(): ReferralPlan = ReferralPlan(
    title = passengerReferralTitle,
    description = passengerReferralMessage,
    shareMessage = passengerShareReferralMessage,
    referralRules = referralRules,
    referralLink = referralLink,
    hasReferralPlan = hasReferralPlan,
    referrerReward = referrerReward?.toReferralReward(),
    refereeReward = refereeQuest?.toReferralReward(),
    referrerRewardText = referrerRewardText,
    refereeRegistrationRewardText = refereeRegistrationRewardText,
)

/**
 * Copies the four reward fields unchanged.
 */
fun ReferralRewardDto.toReferralReward(): ReferralReward = ReferralReward(
    amount = amount,
    unit = unit,
    upToAmount = upToAmount,
    numberOfUsagePerUser = numberOfUsagePerUser,
)
