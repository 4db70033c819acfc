package account2

import kotlinx.collections.immutable.ImmutableList

/**
 * Wraps the discount cards in an immutable list for the UI layer.
 */
internal data class DiscountListUiModel(
    val discounts: ImmutableList<DiscountCardUiModel>,
)
