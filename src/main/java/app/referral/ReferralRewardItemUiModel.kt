/*
 * One reward row: a drawable icon id with its title.
 */
package app.referral

import app.architecture.StringResource

data class ReferralRewardItemUiModel(
    val icon: Int,
    val title: StringResource,
)
