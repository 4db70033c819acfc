/*
 * Immutable UI data for a referral plan: a drawable id, wrapped texts, the link, share message,
 * reward items and rules.
 */
package app.referral

import app.architecture.StringResource
import kotlinx.collections.immutable.ImmutableList

data class ReferralPlanUiModel(
    val image: Int,
    val title: StringResource,
    val description: StringResource,
    val referralLink: String,
    val shareMessage: String,
    val rewards: ImmutableList<ReferralRewardItemUiModel>,
    val rules: ImmutableList<StringResource>,
)
