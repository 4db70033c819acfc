/*
 * Maps a referral plan to its UI model, wrapping texts as string resources and optional reward
 * texts as reward items.
 */
package app.referral

import app.architecture.StringResource
import kotlinx.collections.immutable.toPersistentList
import referral4.ReferralPlan
import taxi.tap30.R

fun ReferralPlan.toReferralPlanUiModel() = ReferralPlanUiModel(
    image = R.drawable.referral,
    title = StringResource.Text(title),
    description = StringResource.Text(description),
    referralLink = referralLink,
    shareMessage = shareMessage,
    rewards = getRewardsTitle().toPersistentList(),
    rules = referralRules.map { StringResource.Text(it.trim()) }.toPersistentList()
)

fun ReferralPlan.getRewardsTitle(): List<ReferralRewardItemUiModel> {
    // Gift item first, envelope second; each entry is null when its text is null.
    val list: List<ReferralRewardItemUiModel?> = listOf(
        referrerRewardText?.let {
            ReferralRewardItemUiModel(
                icon = R.drawable.ic_referral_gift,
                title = StringResource.Text(it)
            )
        },
        refereeRegistrationRewardText?.let {
            ReferralRewardItemUiModel(
                icon = R.drawable.ic_envelope_open,
                title = StringResource.Text(it)
            )
        }
    )
    // With only the referee text set, one envelope item remains.
    return list.filterNotNull()
}
