package app.data.sync

import taxi.tap30.passenger.feature.superapp.oldLannoDor.domain.BaseDiscount

/**
 * Same shape as LannoDorData, but holds BaseDiscount items instead of Discount.
 */
data class NewLannoDorData(
    val categories: List<DiscountCategory>,
    val discounts: List<BaseDiscount>,
)
