package app.data.sync

import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.BaseDiscount

/**
 * Same shape as DiscountCenterData, but holds BaseDiscount items instead of Discount.
 */
data class NewDiscountCenterData(
    val categories: List<DiscountCategory>,
    val discounts: List<BaseDiscount>,
)
