/*
 * Holds a reward's amount and unit, plus nullable upToAmount and numberOfUsagePerUser values.
 */
package referral4

data class ReferralReward(
    val amount: Int,
    val unit: String,
    val upToAmount: Int?,
    val numberOfUsagePerUser: Int?,
)
