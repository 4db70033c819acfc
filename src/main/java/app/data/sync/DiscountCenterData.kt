package app.data.sync

import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.Discount

/**
 * Pairs the category list with old-domain Discount items.
 */
data class DiscountCenterData(
    val categories: List<DiscountCategory>,
    val discounts: List<Discount>,
)
