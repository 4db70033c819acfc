/*
 * Carries a referral plan's texts, rules, link and hasReferralPlan flag, with nullable rewards and
 * reward texts for referrer and referee.
 */
package referral4

data class ReferralPlan(
    val title: String,
    val description: String,
    val shareMessage: String,
    val referralRules: List<String>,
    val referralLink: String,
    val hasReferralPlan: Boolean,
    val referrerReward: ReferralReward?,
    val refereeReward: ReferralReward?,
    val referrerRewardText: String?,
    val refereeRegistrationRewardText: String?,
)
