package discountmodel

import feature.reward.model.Reward

/**
 * The reward that is active now, as shown beside the ride preview.
 */
data class AppliedDiscount(
    val id: String,
    val title: String,
    val description: String,
)

fun Reward.toDiscount(): AppliedDiscount = AppliedDiscount(id = id, title = title, description = description)
