package app.data.sync

import taxi.tap30.passenger.feature.superapp.oldLannoDor.domain.Discount

/**
 * Pairs the category list with old-domain Discount items.
 */
data class LannoDorData(
    val categories: List<DiscountCategory>,
    val discounts: List<Discount>,
)
