/*
 * Navigation arguments for the discount list: a required source, plus goToAddDiscount, which is
 * false unless set.
 */
package app.navigation.args

import taxi.tap30.passenger.domain.discount.DiscountSourceArgs

data class DiscountListScreenRoute(
    val source: DiscountSourceArgs,
    val goToAddDiscount: Boolean = false
) {
    companion object
}
