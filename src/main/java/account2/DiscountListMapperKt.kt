/*
 * Maps each reward to a card model, keeping their order, inside an immutable list model.
 */
package account2

import feature.reward.model.Reward
import kotlinx.collections.immutable.toImmutableList

internal fun List<Reward>.toDiscountListUiModel() = DiscountListUiModel(
    discounts = this
        .map(Reward::toDiscountCardUiModel)
        .toImmutableList(),
)
